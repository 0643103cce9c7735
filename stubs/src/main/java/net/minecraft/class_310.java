// Stand-in for Minecraft's MinecraftClient: its player, world, crosshair target, sound manager and screen.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	private final class_1144 soundManager = new class_1144();
	public class_746 field_1724;
	public class_638 field_1687;
	public class_239 field_1765;
	public class_437 field_1755;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_1144 method_1483() {
		return soundManager;
	}

	// Shows the screen, laid out at the default window size.
	public void method_1507(class_437 screen) {
		// Old screen's removed() isn't called; Minecraft's setScreen calls it.
		field_1755 = screen;
		if (screen != null) {
			screen.method_25423(this, 854, 480);
		}
	}
}
