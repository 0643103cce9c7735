// Stand-in for Minecraft's PlayerEntity: 0.6 wide, 1.8 high, eyes at 1.62.
package net.minecraft;

/**
 * Its attack does nothing here, unlike Minecraft's.
 */
public class class_1657 extends class_1297 {
	public class_1657(class_243 pos) {
		super(pos, 0.6, 1.8);
		this.eyeHeight = 1.62;
	}

	// Attacks the target; the damage itself is the server's part.
	public void method_7324(class_1297 target) {
	}
}
