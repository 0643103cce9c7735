/*
 * Runs Launcher.main end to end on three hit distances and checks the printed attacks, sounds for
 * 2.85 and 3.2 but none for 2.5, then the settings screen.
 */
package com.privator.reachping;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import net.fabricmc.loader.impl.Launcher;

import org.junit.jupiter.api.Test;

class LaunchTest {
	@Test
	void hostStartPingsThroughTheWovenMixinAndShowsTheSettings() throws Exception {
		// With no file the start uses the defaults, soft 2.8 and sharp 2.9.
		Files.deleteIfExists(Game.CONFIG);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Launcher.main(new String[] {"2.5", "2.85", "3.2"});
		} finally {
			System.setOut(out);
		}
		String pings = """
				attack at 2.5 blocks
				attack at 2.85 blocks
				sound block.note_block.pling volume 0.70 pitch 0.85
				attack at 3.2 blocks
				sound block.note_block.chime volume 0.70 pitch 1.45

				Reach Ping
				""";
		assertTrue(printed.toString().startsWith(pings) && printed.toString().contains("[Enabled: ON]"), printed::toString);
	}
}
