/*
 * Builds a three-tab settings screen whose widgets edit the shared ReachPingConfig object
 * directly. A tab button stores the chosen tab and calls method_41843, after which method_25426
 * lays out the widgets for that tab; the same call follows a reset or a render-mode change so that
 * labels and tooltips show the new values. Sliders convert between config values and a 0..1
 * position. Closing through method_25419 writes the config to disk and returns to the parent
 * screen.
 */
package com.privator.reachping.config;

import net.minecraft.class_1109;
import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

public final class ReachPingConfigScreen extends class_437 {
	private final class_437 parent;
	private final ReachPingConfig config;

	/**
	 * Kept as a field so that a rebuild reopens the same tab.
	 */
	private Tab tab = Tab.GENERAL;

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
		int center = this.field_22789 / 2;
		int y = 30;

		// The three 70-wide tabs span center-108..-38, -35..35 and 38..108, leaving 3-pixel gaps
		// and a 216-pixel row centred on the screen.
		this.addTab(center - 108, y, 70, "tab.reach_ping.general", Tab.GENERAL);
		this.addTab(center - 35, y, 70, "tab.reach_ping.hit", Tab.HIT);
		this.addTab(center + 38, y, 70, "tab.reach_ping.sound", Tab.SOUND);

		y += 34;

		if (this.tab == Tab.GENERAL) this.initGeneral(center, y);
		else if (this.tab == Tab.HIT) this.initHit(center, y);
		else this.initSound(center, y);
	}

	/**
	 * The label ends in " *" when target is the tab currently open.
	 */
	private void addTab(int x, int y, int width, String key, Tab target) {
		this.method_37063(class_4185.method_46430(this.tabText(key, target), button -> {
			this.tab = target;
			this.method_41843();
		}).method_46434(x, y, width, 20).method_46431());
	}

	private void initGeneral(int center, int y) {
		this.method_37063(this.button(this.enabledText(), center - 102, y, 204, b -> {
			this.config.enabled = !this.config.enabled;
			// Only this button's label is refreshed, since nothing else on the tab shows enabled.
			b.method_25355(this.enabledText());
		}));

		y += 34;
		this.method_37063(this.button(class_2561.method_43471("button.reach_ping.reset_to_default"), center - 102, y, 204, b -> {
			// Reset changes the shared instance without saving; the values reach the file when the
			// screen closes.
			this.config.resetToDefaults();
			this.method_41843();
		}));

		y += 34;
		this.method_37063(this.button(class_2561.method_43471("gui.done"), center - 102, y, 204, b -> this.method_25419()));
	}

	private void initHit(int center, int y) {
		// The tooltip is fixed when the button is built, so cycling the mode rebuilds the screen
		// to show the new mode's tooltip.
		this.method_37063(this.buttonWithTooltip(this.soundRenderText(), this.soundRenderTooltip(), center - 102, y, 204, b -> {
			this.config.soundRender = this.config.soundRender.next();
			this.method_41843();
		}));

		y += 34;
		this.method_37063(new SoftDistanceSlider(center - 102, y, 204, 20, this.config.softDistance));

		y += 28;
		this.method_37063(new SharpDistanceSlider(center - 102, y, 204, 20, this.config.sharpDistance));
	}

	private void initSound(int center, int y) {
		// Width 124 ends at center+22, leaving a 6-pixel gap before the 74-wide test button at
		// center+28, which ends at center+102 in line with the full-width rows.
		this.method_37063(this.button(this.soundText("option.reach_ping.soft_sound_type", this.config.softSoundType), center - 102, y, 124, b -> {
			this.config.softSoundType = nextSound(this.config.softSoundType);
			b.method_25355(this.soundText("option.reach_ping.soft_sound_type", this.config.softSoundType));
		}));

		this.method_37063(this.button(class_2561.method_43471("button.reach_ping.test_soft"), center + 28, y, 74, b -> {
			// The test pitches 0.85 and 1.45 match the ones onAttack uses for soft and sharp
			// pings.
			this.playTest(this.config.softSoundType, 0.85F);
		}));

		y += 28;
		this.method_37063(this.button(this.soundText("option.reach_ping.sharp_sound_type", this.config.sharpSoundType), center - 102, y, 124, b -> {
			this.config.sharpSoundType = nextSound(this.config.sharpSoundType);
			b.method_25355(this.soundText("option.reach_ping.sharp_sound_type", this.config.sharpSoundType));
		}));

		this.method_37063(this.button(class_2561.method_43471("button.reach_ping.test_sharp"), center + 28, y, 74, b -> {
			this.playTest(this.config.sharpSoundType, 1.45F);
		}));

		y += 28;
		this.method_37063(new VolumeSlider(center - 102, y, 204, 20, this.config.volume));
	}

	private class_4185 button(class_2561 text, int x, int y, int width, class_4185.class_4241 action) {
		return class_4185.method_46430(text, action).method_46434(x, y, width, 20).method_46431();
	}

	private class_4185 buttonWithTooltip(class_2561 text, class_2561 tooltip, int x, int y, int width, class_4185.class_4241 action) {
		return class_4185.method_46430(text, action)
			.method_46434(x, y, width, 20)
			.method_46436(class_7919.method_47408(tooltip, tooltip))
			.method_46431();
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		// The title is drawn after super so that it sits on top, centred at y 12.
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 12, 0xFFFFFF);
	}

	@Override
	public void method_25419() {
		// Edits are already in the shared config; this is where they are written to disk.
		ReachPingConfig.save();
		if (this.field_22787 != null) this.field_22787.method_1507(this.parent);
	}

	private class_2561 enabledText() {
		return class_2561.method_43471("option.reach_ping.enabled")
			.method_27693(": ")
			.method_10852(class_2561.method_43471(this.config.enabled ? "options.on" : "options.off"));
	}

	private class_2561 soundRenderText() {
		return class_2561.method_43471("option.reach_ping.sound_render")
			.method_27693(": ")
			.method_10852(class_2561.method_43471(this.config.soundRender.translationKey()));
	}

	private class_2561 soundRenderTooltip() {
		return class_2561.method_43471(this.config.soundRender.tooltipKey());
	}

	private class_2561 tabText(String key, Tab target) {
		return class_2561.method_43471(key).method_27693(this.tab == target ? " *" : "");
	}

	private static class_2561 soundText(String key, PingSoundType type) {
		return class_2561.method_43471(key)
			.method_27693(": ")
			.method_10852(class_2561.method_43470(type.label()));
	}

	private static PingSoundType nextSound(PingSoundType current) {
		PingSoundType[] values = PingSoundType.values();
		// Wraps past the last constant, so SNARE goes back to PLING.
		return values[(current.ordinal() + 1) % values.length];
	}

	private void playTest(PingSoundType type, float pitch) {
		class_310 minecraftClient = class_310.method_1551();
		class_3414 sound = type.sound();

		// With field_1724 set, the sound plays through it at the configured volume. Otherwise it
		// goes straight to the sound manager with only the pitch passed.
		if (minecraftClient.field_1724 != null) {
			minecraftClient.field_1724.method_5783(sound, this.config.volume, pitch);
			return;
		}

		class_1144 soundManager = minecraftClient.method_1483();
		soundManager.method_4873(class_1109.method_4758(sound, pitch));
	}

	/**
	 * Maps 2.0..3.0 blocks onto 0..1 and clamps the result, so 2.8 gives 0.8 and 3.5 gives 1.0.
	 */
	private static double distanceToSlider(double distance) {
		return class_3532.method_15350((distance - ReachPingConfig.MIN_DISTANCE) / (ReachPingConfig.MAX_DISTANCE - ReachPingConfig.MIN_DISTANCE), 0.0, 1.0);
	}

	/**
	 * Reverse of distanceToSlider, without clamping: 0.8 gives 2.8.
	 */
	private static double sliderToDistance(double value) {
		return ReachPingConfig.MIN_DISTANCE + value * (ReachPingConfig.MAX_DISTANCE - ReachPingConfig.MIN_DISTANCE);
	}

	/**
	 * The slider covers volume 0..2, so its position is volume / 2. A volume of 0.7 starts at 0.35
	 * and is shown as 70%.
	 */
	private final class VolumeSlider extends class_357 {
		private VolumeSlider(int x, int y, int width, int height, float volume) {
			super(x, y, width, height, class_2561.method_43473(), class_3532.method_15350(volume / 2.0, 0.0, 1.0));
			this.method_25346();
		}

		@Override
		protected void method_25346() {
			this.method_25355(class_2561.method_43471("option.reach_ping.volume")
				.method_27693(": ")
				.method_10852(class_2561.method_43470(String.format("%.0f%%", config.volume * 100F))));
		}

		@Override
		protected void method_25344() {
			// Writes into the shared config on each change; a position of 0.5 gives volume 1.0.
			config.volume = (float) (this.field_22753 * 2.0);
		}
	}

	private final class SoftDistanceSlider extends class_357 {
		private SoftDistanceSlider(int x, int y, int width, int height, double distance) {
			super(x, y, width, height, class_2561.method_43473(), distanceToSlider(distance));
			this.method_25346();
		}

		@Override
		protected void method_25346() {
			this.method_25355(class_2561.method_43471("option.reach_ping.soft_distance")
				.method_27693(": ")
				.method_10852(class_2561.method_43470(String.format("%.2f blocks", config.softDistance))));
		}

		@Override
		protected void method_25344() {
			config.softDistance = sliderToDistance(this.field_22753);
			// Moving soft above sharp pushes sharpDistance up to match, which keeps the same order
			// that sanitize enforces.
			if (config.sharpDistance < config.softDistance) {
				config.sharpDistance = config.softDistance;
			}
		}
	}

	private final class SharpDistanceSlider extends class_357 {
		private SharpDistanceSlider(int x, int y, int width, int height, double distance) {
			super(x, y, width, height, class_2561.method_43473(), distanceToSlider(distance));
			this.method_25346();
		}

		@Override
		protected void method_25346() {
			this.method_25355(class_2561.method_43471("option.reach_ping.sharp_distance")
				.method_27693(": ")
				.method_10852(class_2561.method_43470(String.format("%.2f blocks", config.sharpDistance))));
		}

		@Override
		protected void method_25344() {
			// Sharp cannot fall below soft: with soft at 2.8, a slider value of 2.5 stores 2.8.
			config.sharpDistance = Math.max(config.softDistance, sliderToDistance(this.field_22753));
		}
	}

	private enum Tab {
		GENERAL,
		HIT,
		SOUND
	}
}
