// Stand-in for Minecraft's Entity: a box standing on its position, with eyes at 0.85 of its height.
package net.minecraft;

public class class_1297 {
	private final class_243 pos;
	private final double width;
	private final double height;
	protected double eyeHeight;

	public class_1297(class_243 pos, double width, double height) {
		this.pos = pos;
		this.width = width;
		this.height = height;
		this.eyeHeight = height * 0.85;
	}

	public class_238 method_5829() {
		return new class_238(pos.field_1352 - width / 2, pos.field_1351, pos.field_1350 - width / 2, pos.field_1352 + width / 2, pos.field_1351 + height, pos.field_1350 + width / 2);
	}

	public class_243 method_33571() {
		return new class_243(pos.field_1352, pos.field_1351 + eyeHeight, pos.field_1350);
	}

	// Plays the sound at this entity through the client's sound manager.
	public void method_5783(class_3414 sound, float volume, float pitch) {
		// Plays even for a silent entity, unlike Minecraft's.
		class_310.method_1551().method_1483().method_4873(new class_1109(sound, volume, pitch));
	}
}
