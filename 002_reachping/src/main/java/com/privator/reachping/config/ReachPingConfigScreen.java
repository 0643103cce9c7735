/*
 * Builds a settings screen that writes straight into the config object taken from
 * ReachPingConfig.get(). Buttons toggle the enabled flag and cycle the two sound types. Test
 * buttons play a sound at the same pitches the attack handler uses. Three sliders map their 0..1
 * position onto volume and the two distances, keeping sharpDistance no lower than softDistance.
 * Nothing is persisted until method_25419 calls ReachPingConfig.save() and returns to the parent
 * screen.
 */
package com.privator.reachping.config;

import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class ReachPingConfigScreen extends class_437 {
	private final class_437 parent;
	/**
	 * Widget callbacks write directly to this object, so edits are live before the save on close.
	 */
	private final ReachPingConfig config;

	private ReachPingConfigScreen(class_437 parent) {
		super(class_2561.method_43471("title.reach_ping.config"));
		this.parent = parent;
		this.config = ReachPingConfig.get();
	}

	public static class_437 create(class_437 parent) {
		return new ReachPingConfigScreen(parent);
	}

	@Override
	protected void method_25426() {
		int centerX = field_22789 / 2;
		// Rows start 112 pixels above the vertical center and step by 28; the title is drawn
		// higher, 144 above center.
		int y = field_22790 / 2 - 112;

		method_37063(class_4185.method_46430(enabledText(), button -> {
					// The label is built from config when it is created, so it has to be rebuilt
					// after each toggle to show the new state.
					config.enabled = !config.enabled;
					button.method_25355(enabledText());
				})
				.method_46434(centerX - 102, y, 204, 20)
				.method_46431());
		y += 28;

		method_37063(class_4185.method_46430(soundText("option.reach_ping.soft_sound_type", config.softSoundType), button -> {
					config.softSoundType = nextSound(config.softSoundType);
					button.method_25355(soundText("option.reach_ping.soft_sound_type", config.softSoundType));
				})
				.method_46434(centerX - 102, y, 124, 20)
				.method_46431());
		// The pitch 0.85 matches the soft ping in onAttack, so the test sounds like a real soft
		// ping.
		method_37063(class_4185.method_46430(class_2561.method_43471("button.reach_ping.test_soft"), button -> playTest(config.softSoundType, 0.85f))
				.method_46434(centerX + 28, y, 74, 20)
				.method_46431());
		y += 28;

		method_37063(class_4185.method_46430(soundText("option.reach_ping.sharp_sound_type", config.sharpSoundType), button -> {
					config.sharpSoundType = nextSound(config.sharpSoundType);
					button.method_25355(soundText("option.reach_ping.sharp_sound_type", config.sharpSoundType));
				})
				.method_46434(centerX - 102, y, 124, 20)
				.method_46431());
		// The pitch 1.45 matches the sharp ping in onAttack.
		method_37063(class_4185.method_46430(class_2561.method_43471("button.reach_ping.test_sharp"), button -> playTest(config.sharpSoundType, 1.45f))
				.method_46434(centerX + 28, y, 74, 20)
				.method_46431());
		y += 28;

		method_37063(new VolumeSlider(centerX - 102, y, 204, 20, config.volume));
		y += 28;

		method_37063(new SoftDistanceSlider(centerX - 102, y, 204, 20, config.softDistance));
		y += 28;

		method_37063(new SharpDistanceSlider(centerX - 102, y, 204, 20, config.sharpDistance));
		y += 36;

		method_37063(class_4185.method_46430(class_2561.method_43471("button.reach_ping.defaults"), button -> {
					config.resetToDefaults();
					// The sliders took their starting positions from config when built, which is
					// why method_41843 follows the reset.
					method_41843();
				})
				.method_46434(centerX - 102, y, 98, 20)
				.method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
				.method_46434(centerX + 4, y, 98, 20)
				.method_46431());
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		context.method_27534(field_22793, field_22785, field_22789 / 2, field_22790 / 2 - 144, 0xFFFFFF);
	}

	@Override
	public void method_25419() {
		// Saving here covers both the Done button and any other path that closes the screen.
		ReachPingConfig.save();
		if (field_22787 != null) {
			field_22787.method_1507(parent);
		}
	}

	private class_2561 enabledText() {
		return class_2561.method_43471("option.reach_ping.enabled").method_27693(": ").method_10852(class_2561.method_43471(config.enabled ? "options.on" : "options.off"));
	}

	private static class_2561 soundText(String key, PingSoundType soundType) {
		return class_2561.method_43471(key).method_27693(": ").method_10852(class_2561.method_43470(soundType.label()));
	}

	private static PingSoundType nextSound(PingSoundType current) {
		PingSoundType[] values = PingSoundType.values();
		// Cycling wraps at the end: from SNARE, the last of 12 constants, (11 + 1) % 12 = 0 gives
		// PLING.
		return values[(current.ordinal() + 1) % values.length];
	}

	private void playTest(PingSoundType soundType, float pitch) {
		class_310 minecraftClient = class_310.method_1551();
		class_3414 sound = soundType.sound();
		// Volume is read at click time, so a test reflects the current slider position.
		minecraftClient.method_1483().method_4873(class_1109.method_4757(sound, pitch, this.config.volume));
	}

	// Slider 0..1 maps to volume 0..2.
	private final class VolumeSlider extends class_357 {
		private VolumeSlider(int x, int y, int width, int height, float volume) {
			// A stored volume of 1.0 starts the slider at 0.5; values above 2.0 clamp to the right
			// end.
			super(x, y, width, height, class_2561.method_43473(), class_3532.method_15350(volume / 2.0, 0.0, 1.0));
			// Called once here so the label shows the value before the slider is first moved.
			method_25346();
		}

		@Override
		protected void method_25346() {
			method_25355(class_2561.method_43471("option.reach_ping.volume").method_27693(": ").method_10852(class_2561.method_43470(String.format("%.0f%%", config.volume * 100.0f))));
		}

		@Override
		protected void method_25344() {
			// A slider position of 0.75 stores volume 1.5, and the label then shows "150%".
			config.volume = (float) (field_22753 * 2.0);
		}
	}

	// Slider 0..1 maps to 2..4 blocks.
	private final class SoftDistanceSlider extends class_357 {
		private SoftDistanceSlider(int x, int y, int width, int height, double distance) {
			// A stored distance of 3.0 places the slider at (3.0 - 2.0) / 2.0 = 0.5.
			super(x, y, width, height, class_2561.method_43473(), class_3532.method_15350((distance - 2.0) / 2.0, 0.0, 1.0));
			method_25346();
		}

		@Override
		protected void method_25346() {
			method_25355(class_2561.method_43471("option.reach_ping.soft_distance").method_27693(": ").method_10852(class_2561.method_43470(String.format("%.2f blocks", config.softDistance))));
		}

		@Override
		protected void method_25344() {
			// Position 0.25 gives 2.5 blocks; if sharpDistance was 2.3, it is raised to 2.5 so the
			// sharp threshold never drops below the soft one.
			config.softDistance = 2.0 + field_22753 * 2.0;
			if (config.sharpDistance < config.softDistance) {
				config.sharpDistance = config.softDistance;
			}
		}
	}

	/**
	 * Uses the same 2..4 block mapping as the soft slider.
	 */
	private final class SharpDistanceSlider extends class_357 {
		private SharpDistanceSlider(int x, int y, int width, int height, double distance) {
			super(x, y, width, height, class_2561.method_43473(), class_3532.method_15350((distance - 2.0) / 2.0, 0.0, 1.0));
			method_25346();
		}

		@Override
		protected void method_25346() {
			method_25355(class_2561.method_43471("option.reach_ping.sharp_distance").method_27693(": ").method_10852(class_2561.method_43470(String.format("%.2f blocks", config.sharpDistance))));
		}

		@Override
		protected void method_25344() {
			// The soft value acts as a floor: with softDistance 3.2, a position of 0.5 would give
			// 3.0 but stores 3.2.
			config.sharpDistance = Math.max(config.softDistance, 2.0 + field_22753 * 2.0);
		}
	}
}
