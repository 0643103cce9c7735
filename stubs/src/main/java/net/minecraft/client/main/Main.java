// Stand-in for Minecraft's client main: the player attacks a target straight ahead at each distance given,
// then Mod Menu shows each mod's settings screen, printed as text.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;
import net.minecraft.class_638;
import net.minecraft.class_746;

public final class Main {
	public static void main(String[] args) {
		class_310 client = class_310.method_1551();
		client.field_1687 = new class_638();
		client.field_1724 = new class_746(new class_243(0, 0, 0));
		double eyeY = client.field_1724.method_33571().field_1351;
		for (String arg : args) {
			// Each argument is a number; Minecraft's Main takes named launch options instead.
			double distance = Double.parseDouble(arg);
			class_1297 target = new class_1297(new class_243(distance + 0.3, eyeY - 0.9, 0), 0.6, 1.8);
			client.field_1765 = new class_3966(target, new class_243(distance, eyeY, 0));
			System.out.println("attack at " + arg + " blocks");
			client.field_1724.method_7324(target);
		}
		for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
			client.method_1507(api.getModConfigScreenFactory().create(client.field_1755));
			class_332 context = new class_332();
			client.field_1755.method_25394(context, 0, 0, 0);
			System.out.println(context);
		}
	}
}
