/*
 * Names the two ways the attack distance can be measured, each with a translation key for its
 * label, a tooltip key built from it and a toggle to the other mode.
 */
package com.privator.reachping.config;

import com.google.gson.annotations.SerializedName;

public enum SoundRenderMode {
	/**
	 * The alternate names let Gson read config files that stored POSITION or LOOK_POSITION.
	 */
	@SerializedName(value = "PLAYER_POSITION", alternate = "POSITION")
	PLAYER_POSITION("option.reach_ping.sound_render.player_position"),
	@SerializedName(value = "CROSSHAIR_POSITION", alternate = "LOOK_POSITION")
	CROSSHAIR_POSITION("option.reach_ping.sound_render.crosshair_position");

	private final String translationKey;

	SoundRenderMode(String translationKey) {
		this.translationKey = translationKey;
	}

	public String translationKey() {
		return this.translationKey;
	}

	public String tooltipKey() {
		return this.translationKey + ".tooltip";
	}

	public SoundRenderMode next() {
		return this == PLAYER_POSITION ? CROSSHAIR_POSITION : PLAYER_POSITION;
	}
}
