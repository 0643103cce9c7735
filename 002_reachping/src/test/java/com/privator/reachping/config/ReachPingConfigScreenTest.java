/*
 * Drives the settings screen, where every control is found without switching tabs, on a fresh
 * default config: toggles, the sound cycle, the test button, sliders, and the Defaults and Done
 * buttons.
 */
package com.privator.reachping.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.privator.reachping.Game.press;
import static com.privator.reachping.Game.widget;

import com.privator.reachping.Game;

import java.nio.file.Files;

import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReachPingConfigScreenTest {
	private final class_437 parent = new class_437(class_2561.method_43470("Mods")) {
	};
	private ReachPingConfig config;

	@BeforeEach
	void open() throws Exception {
		config = Game.start(null);
		Game.CLIENT.method_1507(new ReachPingModMenu().getModConfigScreenFactory().create(parent));
	}

	@Test
	void buttonsToggleCycleAndTest() {
		press("Enabled: ON");
		assertFalse(config.enabled);
		assertNotNull(widget("Enabled: OFF"));

		class_4185 soft = (class_4185) widget("Soft Sound");
		// Eleven presses from Pling reach Snare; the twelfth wraps back to Pling.
		for (int i = 0; i < 11; i++) {
			soft.method_25306();
		}
		assertEquals("Soft Sound: Snare", soft.method_25369().getString());
		soft.method_25306();
		assertEquals(PingSoundType.PLING, config.softSoundType);

		press("Test");
		class_1109 played = Game.CLIENT.method_1483().played.get(0);
		assertEquals("block.note_block.pling", played.sound.id());
		// Test plays the soft sound at pitch 0.85 and the default volume 0.7.
		assertEquals(0.85F, played.pitch);
		assertEquals(0.7F, played.volume);
	}

	@Test
	void slidersSetTheValuesAndSoftPushesSharpUp() {
		((class_357) widget("Volume")).method_25347(0.25);
		assertEquals(0.5F, config.volume);
		assertNotNull(widget("Volume: 50%"));

		((class_357) widget("Soft Distance")).method_25347(0.75);
		assertEquals(3.5, config.softDistance);
		assertEquals(3.5, config.sharpDistance);
		((class_357) widget("Sharp Distance")).method_25347(0.0);
		assertEquals(3.5, config.sharpDistance);
	}

	@Test
	void defaultsThenDoneSavesAndShowsTheParent() throws Exception {
		((class_357) widget("Volume")).method_25347(1.0);
		// Defaults undoes the slider at 1.0, so the volume slider shows the default 70% again.
		press("Defaults");
		assertNotNull(widget("Volume: 70%"));
		// Enabled starts ON, so one press turns it off before Done saves.
		press("Enabled");
		press("Done");
		assertTrue(Files.readString(Game.CONFIG).contains("\"enabled\": false"));
		assertSame(parent, Game.CLIENT.field_1755);
	}
}
