/*
 * Lists the sounds a ping can use, each constant holding the sound it plays, and derives a
 * readable label from the constant name for the settings screen.
 */
package com.privator.reachping.config;

import net.minecraft.class_3414;
import net.minecraft.class_3417;

public enum PingSoundType {
	PLING(class_3417.field_14622.comp_349()),
	CHIME(class_3417.field_14725.comp_349()),
	BELL(class_3417.field_14793.comp_349()),
	HARP(class_3417.field_15114.comp_349()),
	FLUTE(class_3417.field_14989.comp_349()),
	BIT(class_3417.field_18311.comp_349()),
	XYLOPHONE(class_3417.field_14776.comp_349()),
	IRON_XYLOPHONE(class_3417.field_18308.comp_349()),
	COW_BELL(class_3417.field_18309.comp_349()),
	BANJO(class_3417.field_18312.comp_349()),
	HAT(class_3417.field_15204.comp_349()),
	SNARE(class_3417.field_14708.comp_349());

	private final class_3414 sound;

	PingSoundType(class_3414 sound) {
		this.sound = sound;
	}

	public class_3414 sound() {
		return sound;
	}

	/**
	 * Lowercases the name, splits it on underscores and capitalises each word, joining the words
	 * with spaces. IRON_XYLOPHONE becomes "Iron Xylophone" and PLING becomes "Pling".
	 */
	public String label() {
		String[] words = this.name().toLowerCase().split("_");
		StringBuilder label = new StringBuilder();
		for (String word : words) {
			if (!label.isEmpty()) label.append(' ');
			label.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}

		return label.toString();
	}
}
