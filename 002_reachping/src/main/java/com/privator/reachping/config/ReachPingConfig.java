/*
 * Keeps one shared, mutable set of reach-ping settings and stores it as pretty-printed JSON in the
 * Fabric config directory. load replaces the shared instance with the parsed file, keeps defaults
 * when no file exists, or falls back to fresh defaults on a read or parse error, then rewrites the
 * file. Until load runs, get returns defaults.
 */
package com.privator.reachping.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ReachPingConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("reach_ping.json");
	public static final boolean DEFAULT_ENABLED = true;
	public static final PingSoundType DEFAULT_SOFT_SOUND_TYPE = PingSoundType.PLING;
	public static final PingSoundType DEFAULT_SHARP_SOUND_TYPE = PingSoundType.CHIME;
	public static final float DEFAULT_VOLUME = 0.7F;
	public static final double DEFAULT_SOFT_DISTANCE = 2.8D;
	public static final double DEFAULT_SHARP_DISTANCE = 2.9D;

	private static ReachPingConfig instance = new ReachPingConfig();

	public boolean enabled = DEFAULT_ENABLED;
	/**
	 * Only read by sanitize, as the fallback when a loaded file leaves softSoundType null.
	 */
	public PingSoundType soundType = DEFAULT_SOFT_SOUND_TYPE;
	public PingSoundType softSoundType = DEFAULT_SOFT_SOUND_TYPE;
	public PingSoundType sharpSoundType = DEFAULT_SHARP_SOUND_TYPE;
	public float volume = DEFAULT_VOLUME;
	public double softDistance = DEFAULT_SOFT_DISTANCE;
	public double sharpDistance = DEFAULT_SHARP_DISTANCE;

	public static ReachPingConfig get() {
		return instance;
	}

	public static void load() {
		if (!Files.exists(CONFIG_PATH)) {
			save();
			return;
		}

		try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
			// Keys missing from the file keep their field defaults; an empty file yields null,
			// leaving the current instance.
			ReachPingConfig loaded = GSON.fromJson(reader, ReachPingConfig.class);
			if (loaded != null) {
				instance = loaded;
				instance.sanitize();
			}
		} catch (IOException | RuntimeException ignored) {
			instance = new ReachPingConfig();
		}

		// Rewriting stores the clamped values and adds any missing keys to the file.
		save();
	}

	public static void save() {
		// Clamping here also corrects out-of-range values set in memory before they reach the
		// file.
		instance.sanitize();

		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(instance, writer);
			}
		} catch (IOException ignored) {
			// Config persistence is best-effort. The in-memory config still works.
		}
	}

	public void resetToDefaults() {
		enabled = DEFAULT_ENABLED;
		softSoundType = DEFAULT_SOFT_SOUND_TYPE;
		sharpSoundType = DEFAULT_SHARP_SOUND_TYPE;
		volume = DEFAULT_VOLUME;
		softDistance = DEFAULT_SOFT_DISTANCE;
		sharpDistance = DEFAULT_SHARP_DISTANCE;
	}

	private void sanitize() {
		if (soundType == null) {
			soundType = PingSoundType.PLING;
		}

		if (softSoundType == null) {
			softSoundType = soundType;
		}

		if (sharpSoundType == null) {
			sharpSoundType = PingSoundType.CHIME;
		}

		volume = Math.max(0.0F, Math.min(2.0F, volume));
		softDistance = Math.max(0.0D, Math.min(6.0D, softDistance));
		// softDistance is clamped first because it is the lower bound here: soft 3.0 with sharp
		// 2.5 gives sharp 3.0, and sharp 7.0 becomes 6.0.
		sharpDistance = Math.max(softDistance, Math.min(6.0D, sharpDistance));
	}

}
