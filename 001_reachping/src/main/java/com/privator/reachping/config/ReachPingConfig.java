/*
 * Holds the mod's settings as one shared instance that other code reads through get and edits in
 * place. The settings persist as pretty-printed JSON named reach_ping.json in the loader's config
 * directory. load replaces the instance from that file, or keeps defaults when the file is missing
 * or unreadable, and then writes it back. save runs sanitize first, so what it writes holds
 * clamped values and the current version.
 */
package com.privator.reachping.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ReachPingConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("reach_ping.json");
	private static final int CURRENT_CONFIG_VERSION = 2;

	public static final boolean DEFAULT_ENABLED = true;
	public static final PingSoundType DEFAULT_SOFT_SOUND_TYPE = PingSoundType.PLING;
	public static final PingSoundType DEFAULT_SHARP_SOUND_TYPE = PingSoundType.CHIME;
	public static final float DEFAULT_VOLUME = 0.7F;
	public static final double DEFAULT_SOFT_DISTANCE = 2.8;
	public static final double DEFAULT_SHARP_DISTANCE = 2.9;
	public static final SoundRenderMode DEFAULT_SOUND_RENDER = SoundRenderMode.CROSSHAIR_POSITION;

	public static final double MIN_DISTANCE = 2.0;
	public static final double MAX_DISTANCE = 3.0;

	private static ReachPingConfig instance = new ReachPingConfig();

	public boolean enabled = DEFAULT_ENABLED;
	/**
	 * sanitize uses this to fill a missing softSoundType.
	 */
	public PingSoundType soundType = PingSoundType.PLING;
	public PingSoundType softSoundType = DEFAULT_SOFT_SOUND_TYPE;
	public PingSoundType sharpSoundType = DEFAULT_SHARP_SOUND_TYPE;
	public float volume = DEFAULT_VOLUME;
	public double softDistance = DEFAULT_SOFT_DISTANCE;
	public double sharpDistance = DEFAULT_SHARP_DISTANCE;
	public SoundRenderMode soundRender = DEFAULT_SOUND_RENDER;
	/**
	 * Left at 0 on construction, so a file without this field reads as older than
	 * CURRENT_CONFIG_VERSION.
	 */
	public int configVersion;

	public static ReachPingConfig get() {
		return instance;
	}

	public static void load() {
		if (!Files.exists(CONFIG_PATH)) {
			save();
			return;
		}

		try (BufferedReader reader = Files.newBufferedReader(CONFIG_PATH)) {
			ReachPingConfig loaded = GSON.fromJson(reader, ReachPingConfig.class);
			// Gson gives null for an empty file, in which case the existing instance is kept.
			if (loaded != null) {
				instance = loaded;
				instance.sanitize();
			}
		} catch (IOException | RuntimeException ignored) {
			instance = new ReachPingConfig();
		}

		save();
	}

	public static void save() {
		try {
			instance.sanitize();
			Files.createDirectories(CONFIG_PATH.getParent());
			try (BufferedWriter writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(instance, writer);
			}
		} catch (IOException ignored) {
		}
	}

	public void resetToDefaults() {
		configVersion = CURRENT_CONFIG_VERSION;
		enabled = DEFAULT_ENABLED;
		soundType = DEFAULT_SOFT_SOUND_TYPE;
		softSoundType = DEFAULT_SOFT_SOUND_TYPE;
		sharpSoundType = DEFAULT_SHARP_SOUND_TYPE;
		volume = DEFAULT_VOLUME;
		softDistance = DEFAULT_SOFT_DISTANCE;
		sharpDistance = DEFAULT_SHARP_DISTANCE;
		soundRender = DEFAULT_SOUND_RENDER;
	}

	private void sanitize() {
		if (soundType == null) soundType = PingSoundType.PLING;
		if (softSoundType == null) softSoundType = soundType;
		if (sharpSoundType == null) sharpSoundType = DEFAULT_SHARP_SOUND_TYPE;
		if (soundRender == null) soundRender = DEFAULT_SOUND_RENDER;
		// Migration step: a config older than version 2 that chose PLAYER_POSITION is moved to the
		// default. Once the version is stamped below, a later PLAYER_POSITION choice is kept.
		if (configVersion < CURRENT_CONFIG_VERSION && soundRender == SoundRenderMode.PLAYER_POSITION) {
			soundRender = DEFAULT_SOUND_RENDER;
		}

		configVersion = CURRENT_CONFIG_VERSION;
		// Volume is clamped to 0..2 and softDistance to 2.0..3.0, and sharpDistance is kept
		// between softDistance and 3.0. For example, soft 3.5 with sharp 2.5 becomes 3.0 and 3.0.
		volume = Math.max(0F, Math.min(2F, volume));
		softDistance = Math.max(MIN_DISTANCE, Math.min(MAX_DISTANCE, softDistance));
		sharpDistance = Math.max(softDistance, Math.min(MAX_DISTANCE, sharpDistance));
	}
}
