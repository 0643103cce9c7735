/*
 * Checks how starting migrates and clamps a saved sound render setting, and that player position
 * mode measures hits to the target box.
 */
package com.privator.reachping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privator.reachping.config.ReachPingConfig;
import com.privator.reachping.config.SoundRenderMode;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class SoundRenderTest {
	@Test
	void startMovesVersionOnePlayerPositionToCrosshairAndClampsDistances() throws Exception {
		// A version-1 file should switch to crosshair mode, clamp soft 1.0 up to 2.0 and sharp 4.0
		// down to 3.0, and be rewritten as version 2.
		ReachPingConfig config = Game.start("{\"soundRender\": \"PLAYER_POSITION\", \"configVersion\": 1, \"softDistance\": 1.0, \"sharpDistance\": 4.0}");
		assertEquals(SoundRenderMode.CROSSHAIR_POSITION, config.soundRender);
		assertEquals(2.0, config.softDistance);
		assertEquals(3.0, config.sharpDistance);
		assertTrue(Files.readString(Game.CONFIG).contains("\"configVersion\": 2"));

		assertEquals(SoundRenderMode.PLAYER_POSITION, Game.start("{\"soundRender\": \"POSITION\", \"configVersion\": 2}").soundRender);
	}

	@Test
	void playerPositionMeasuresToTheTargetBoxNotTheCrosshair() throws Exception {
		Game.start(null).soundRender = SoundRenderMode.PLAYER_POSITION;
		// The box's near side at 2.85 is under the default sharp 2.9, so this gives pling; the
		// crosshair at 3.2 would give chime.
		assertEquals("block.note_block.pling", Game.attack(Game.CLIENT.field_1724, 2.85, 3.2).get(0).sound.id());
	}
}
