// Stand-in for Minecraft's SliderWidget: moving it applies its value and updates its message.
package net.minecraft;

public abstract class class_357 extends class_339 {
	protected double field_22753;

	public class_357(int x, int y, int width, int height, class_2561 text, double value) {
		super(x, y, width, height, text);
		this.field_22753 = value;
	}

	public void method_25347(double value) {
		// Public here; Minecraft's setValue is private.
		double old = field_22753;
		field_22753 = class_3532.method_15350(value, 0.0, 1.0);
		if (old != field_22753) {
			method_25344();
		}
		method_25346();
	}

	protected abstract void method_25346();

	protected abstract void method_25344();
}
