// Stand-in for Minecraft's PositionedSoundInstance.
package net.minecraft;

public class class_1109 {
	public final class_3414 sound;
	public final float volume;
	public final float pitch;

	/**
	 * Keeps only sound, volume and pitch; Minecraft's constructor also takes a category, a random
	 * source and a position.
	 */
	public class_1109(class_3414 sound, float volume, float pitch) {
		this.sound = sound;
		this.volume = volume;
		this.pitch = pitch;
	}

	public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
		return new class_1109(sound, volume, pitch);
	}

	public static class_1109 method_4758(class_3414 sound, float pitch) {
		return method_4757(sound, pitch, 0.25F);
	}

	@Override
	public String toString() {
		return String.format("%s volume %.2f pitch %.2f", sound.id(), volume, pitch);
	}
}
