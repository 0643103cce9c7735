/*
 * Decides whether an attack should give an audible distance cue and plays it. onAttack filters out
 * null targets, players other than the one in client.field_1724, and cases with no world or a
 * disabled config. It then measures the attack distance and compares it with the two configured
 * thresholds. The result picks the soft or sharp sound and its pitch.
 */
package com.privator.reachping;

import com.privator.reachping.config.PingSoundType;
import com.privator.reachping.config.ReachPingConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3966;

public final class ReachPingAttackHandler {
	private ReachPingAttackHandler() {
	}

	public static void onAttack(class_1657 player, class_1297 target) {
		class_310 client = class_310.method_1551();
		// Only attacks by the player held in client.field_1724 are measured, and only while
		// field_1687 is set.
		if (target == null || player != client.field_1724 || client.field_1687 == null) {
			return;
		}

		ReachPingConfig config = ReachPingConfig.get();
		if (!config.enabled) {
			return;
		}

		double distance = getAttackDistance(client, player, target);
		// Attacks closer than softDistance stay silent. With softDistance 3.0 and sharpDistance
		// 3.5, a distance of 2.8 plays nothing, 3.2 plays the soft sound at pitch 0.85, and 3.6
		// plays the sharp sound at 1.45.
		if (distance < config.softDistance) {
			return;
		}

		boolean sharp = distance >= config.sharpDistance;
		PingSoundType soundType = sharp ? config.sharpSoundType : config.softSoundType;
		float pitch = sharp ? 1.45f : 0.85f;
		playPing(player, soundType.sound(), config.volume, pitch);
	}

	private static double getAttackDistance(class_310 client, class_1657 player, class_1297 target) {
		class_239 hitResult = client.field_1765;
		// The exact hit point from field_1765 is used only when that hit result names this same
		// target; otherwise the target's box is measured instead.
		if (hitResult instanceof class_3966 entityHitResult && entityHitResult.method_17782() == target) {
			return player.method_33571().method_1022(entityHitResult.method_17784());
		}

		class_243 eyePos = player.method_33571();
		// The box fallback measures to the nearest surface point, so a point inside the box gives
		// distance zero.
		class_243 targetPos = closestPoint(eyePos, target.method_5829());
		return eyePos.method_1022(targetPos);
	}

	// Clamps the point onto the box on each axis.
	private static class_243 closestPoint(class_243 point, class_238 box) {
		// On an axis where the box spans 0 to 2, a coordinate of 5 becomes 2, -1 becomes 0, and 1
		// stays 1.
		return new class_243(
				Math.max(box.field_1323, Math.min(point.field_1352, box.field_1320)),
				Math.max(box.field_1322, Math.min(point.field_1351, box.field_1325)),
				Math.max(box.field_1321, Math.min(point.field_1350, box.field_1324))
		);
	}

	private static void playPing(class_1657 player, class_3414 sound, float volume, float pitch) {
		player.method_5783(sound, volume, pitch);
	}
}
