/*
 * Checks the attack handler's ping choice using Game.attack, where the target's near side and the
 * crosshair point each lie exactly the given distance from the player's eyes.
 */
package com.privator.reachping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privator.reachping.config.ReachPingConfig;

import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_1657;
import net.minecraft.class_243;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReachPingAttackHandlerTest {
	private ReachPingConfig config;

	@BeforeEach
	void start() throws Exception {
		config = Game.start(null);
	}

	@Test
	void pingsBySoftAndSharpDistance() {
		// With soft 2.8 and sharp 2.9, 2.5 is silent, 2.85 gives the soft pling at pitch 0.85 and
		// 3.2 the sharp chime at 1.45.
		assertTrue(Game.attack(Game.CLIENT.field_1724, 2.5, 2.5).isEmpty());

		config.volume = 1.5F;
		Game.attack(Game.CLIENT.field_1724, 2.85, 2.85);
		List<class_1109> played = Game.attack(Game.CLIENT.field_1724, 3.2, 3.2);
		// Only Game.start clears the played list, so both sounds of this test are in it.
		assertEquals(2, played.size());
		assertPlayed(played.get(0), "block.note_block.pling", 1.5F, 0.85F);
		assertPlayed(played.get(1), "block.note_block.chime", 1.5F, 1.45F);
	}

	@Test
	void staysSilentWhenDisabledForOtherPlayersAndWithoutWorld() {
		Game.attack(new class_1657(new class_243(0, 0, 0)), 3.2, 3.2);
		config.enabled = false;
		Game.attack(Game.CLIENT.field_1724, 3.2, 3.2);
		config.enabled = true;
		Game.CLIENT.field_1687 = null;
		// The list is not cleared between the three attacks, so empty means none of them played.
		assertTrue(Game.attack(Game.CLIENT.field_1724, 3.2, 3.2).isEmpty());
	}

	@Test
	void measuresToTheCrosshairOnTheTargetElseToItsBox() {
		assertEquals("block.note_block.chime", Game.attack(Game.CLIENT.field_1724, 2.85, 3.2).get(0).sound.id());
		// Index 1 because the first attack's chime stays in the list; with no crosshair the box's
		// 2.85 gives pling.
		assertEquals("block.note_block.pling", Game.attack(Game.CLIENT.field_1724, 2.85, null).get(1).sound.id());
	}

	static void assertPlayed(class_1109 sound, String id, float volume, float pitch) {
		assertEquals(id, sound.sound.id());
		assertEquals(volume, sound.volume);
		assertEquals(pitch, sound.pitch);
	}
}
