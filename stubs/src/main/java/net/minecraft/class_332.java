// Stand-in for Minecraft's DrawContext: draws text into rows, printed top to bottom, left to right.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_332 {
	private final Map<Long, String> drawn = new TreeMap<>();

	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
		// Not centred on centerX, unlike Minecraft; color ignored.
		draw(text.getString(), centerX, y);
	}

	public void draw(String text, int x, int y) {
		drawn.put(((long) y << 32) + x, text);
	}

	@Override
	public String toString() {
		StringBuilder screen = new StringBuilder();
		long row = Long.MIN_VALUE;
		for (Map.Entry<Long, String> text : drawn.entrySet()) {
			screen.append(text.getKey() >> 32 == row ? "  " : "\n").append(text.getValue());
			row = text.getKey() >> 32;
		}
		return screen.toString();
	}
}
