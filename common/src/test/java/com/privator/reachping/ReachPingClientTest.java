/*
 * Checks what starting the client does with the config file: defaults when there is none, clamping
 * and rewriting of out-of-range values, and defaults again on unparseable content.
 */
package com.privator.reachping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privator.reachping.config.PingSoundType;
import com.privator.reachping.config.ReachPingConfig;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ReachPingClientTest {
	@Test
	void startCreatesTheConfigFileWithDefaults() throws Exception {
		ReachPingConfig config = Game.start(null);
		assertTrue(config.enabled);
		assertEquals(PingSoundType.PLING, config.softSoundType);
		assertEquals(PingSoundType.CHIME, config.sharpSoundType);
		assertEquals(0.7F, config.volume);
		assertEquals(2.8, config.softDistance);
		assertEquals(2.9, config.sharpDistance);
		assertTrue(Files.readString(Game.CONFIG).contains("\"sharpDistance\": 2.9"));
	}

	@Test
	void startClampsOutOfRangeValuesAndRewritesTheFile() throws Exception {
		// Volume 5 is clamped to 2.0, sharp 2.0 is raised to soft's 2.5, and a null sound type
		// falls back to chime.
		ReachPingConfig config = Game.start("{\"volume\": 5, \"softDistance\": 2.5, \"sharpDistance\": 2.0, \"sharpSoundType\": null}");
		assertEquals(2.0F, config.volume);
		assertEquals(2.5, config.sharpDistance);
		assertEquals(PingSoundType.CHIME, config.sharpSoundType);
		assertTrue(Files.readString(Game.CONFIG).contains("\"volume\": 2.0"));
	}

	@Test
	void startOnABrokenFileFallsBackToDefaults() throws Exception {
		// The first start leaves volume 1.5 in memory, so the later 0.7 shows the broken file
		// gives defaults, not the previous values.
		Game.start("{\"volume\": 1.5}");
		ReachPingConfig config = Game.start("{\"volume\": ");
		assertEquals(0.7F, config.volume);
		assertTrue(Files.readString(Game.CONFIG).contains("\"volume\": 0.7"));
	}
}
