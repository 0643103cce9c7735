// Stand-in for Minecraft's ClickableWidget: a message in a box, and a tooltip shown on hover.
package net.minecraft;

public abstract class class_339 {
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private class_2561 message;
	private class_7919 tooltip;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public class_2561 method_25369() {
		return message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	public void method_47400(class_7919 tooltip) {
		this.tooltip = tooltip;
	}

	/**
	 * Draws just the message in brackets and a hovered tooltip as text, with none of Minecraft's
	 * widget textures.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.draw("[" + message.getString() + "]", x, y);
		if (tooltip != null && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height) {
			context.draw("(" + tooltip.text().getString() + ")", mouseX, mouseY + 12);
		}
	}
}
