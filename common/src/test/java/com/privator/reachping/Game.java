package com.privator.reachping;

import com.privator.reachping.config.ReachPingConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_3966;
import net.minecraft.class_4185;
import net.minecraft.class_638;
import net.minecraft.class_746;

// Starts the mod and sets the client up as the game does, for the tests; the working directory is target/.
public final class Game {
	public static final Path CONFIG = Path.of("config", "reach_ping.json");
	public static final class_310 CLIENT = class_310.method_1551();

	// Starts the mod on this config file content, or on none as in a new game.
	public static ReachPingConfig start(String json) throws IOException {
		Files.createDirectories(CONFIG.getParent());
		if (json == null) {
			// Resets the shared config in memory too, so an earlier test's values don't outlive
			// the deleted file.
			ReachPingConfig.get().resetToDefaults();
			Files.deleteIfExists(CONFIG);
		} else {
			Files.writeString(CONFIG, json);
		}
		new ReachPingClient().onInitializeClient();
		CLIENT.field_1687 = new class_638();
		CLIENT.field_1724 = new class_746(new class_243(0, 0, 0));
		// One sound manager serves all tests; only this clears it, so sounds within a test
		// accumulate.
		CLIENT.method_1483().played.clear();
		return ReachPingConfig.get();
	}

	// The player hits a target whose near side is the distance ahead of its eyes, the crosshair resting on it at
	// crosshair, or on nothing.
	public static List<class_1109> attack(class_1657 player, double distance, Double crosshair) {
		// Centred at distance + 0.3 and 0.6 wide, the near face is at distance; 0.72 to 2.52
		// centres it on eyes at 1.62.
		class_1297 target = new class_1297(new class_243(distance + 0.3, 0.72, 0), 0.6, 1.8);
		// At eye height, so its distance from the eyes is crosshair.
		CLIENT.field_1765 = crosshair == null ? null : new class_3966(target, new class_243(crosshair, 1.62, 0));
		ReachPingAttackHandler.onAttack(player, target);
		return CLIENT.method_1483().played;
	}

	// The first widget of the screen shown whose message starts so.
	public static class_339 widget(String prefix) {
		for (class_339 widget : CLIENT.field_1755.children) {
			if (widget.method_25369().getString().startsWith(prefix)) {
				return widget;
			}
		}
		return null;
	}

	public static void press(String prefix) {
		((class_4185) widget(prefix)).method_25306();
	}
}
