// Stand-in for Minecraft's MutableText: a literal or translatable text with appended texts.
// Translations come from assets/<namespace>/lang/en_us.json of Minecraft and of each mod on the classpath.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
	private static Map<String, String> language;
	private final String content;
	private final boolean translatable;
	private final List<class_2561> siblings = new ArrayList<>();

	class_5250(String content, boolean translatable) {
		this.content = content;
		this.translatable = translatable;
	}

	public class_5250 method_27693(String string) {
		return method_10852(class_2561.method_43470(string));
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	@Override
	public String getString() {
		StringBuilder string = new StringBuilder(translatable ? language().getOrDefault(content, content) : content);
		siblings.forEach(sibling -> string.append(sibling.getString()));
		return string.toString();
	}

	/**
	 * Loaded once for the whole run, whereas Minecraft swaps its language on every resource
	 * reload.
	 */
	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			ClassLoader loader = class_5250.class.getClassLoader();
			try {
				List<String> namespaces = new ArrayList<>(List.of("minecraft"));
				for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
					try (InputStream in = mod.openStream()) {
						namespaces.add(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().get("id").getAsString());
					}
				}
				for (String namespace : namespaces) {
					try (InputStream in = loader.getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
						if (in != null) {
							language.putAll(new Gson().fromJson(new InputStreamReader(in), new TypeToken<Map<String, String>>() {}.getType()));
						}
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return language;
	}
}
