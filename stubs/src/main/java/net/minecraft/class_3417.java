// Stand-in for Minecraft's SoundEvents: the note block sounds.
package net.minecraft;

public final class class_3417 {
	public static final class_6880<class_3414> field_14622 = noteBlock("pling");
	public static final class_6880<class_3414> field_14725 = noteBlock("chime");
	public static final class_6880<class_3414> field_14793 = noteBlock("bell");
	public static final class_6880<class_3414> field_15114 = noteBlock("harp");
	public static final class_6880<class_3414> field_14989 = noteBlock("flute");
	public static final class_6880<class_3414> field_18311 = noteBlock("bit");
	public static final class_6880<class_3414> field_14776 = noteBlock("xylophone");
	public static final class_6880<class_3414> field_18308 = noteBlock("iron_xylophone");
	public static final class_6880<class_3414> field_18309 = noteBlock("cow_bell");
	public static final class_6880<class_3414> field_18312 = noteBlock("banjo");
	public static final class_6880<class_3414> field_15204 = noteBlock("hat");
	public static final class_6880<class_3414> field_14708 = noteBlock("snare");

	/**
	 * Ids are plain strings without the minecraft namespace and nothing is registered, unlike
	 * Minecraft's SoundEvents.
	 */
	private static class_6880<class_3414> noteBlock(String instrument) {
		return new class_6880<>(new class_3414("block.note_block." + instrument));
	}
}
