// Stand-in for Fabric Loader's API: the config folder and the mod's entry points.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.Launcher;

public interface FabricLoader {
	static FabricLoader getInstance() {
		return Launcher.INSTANCE;
	}

	// The game directory is the working one.
	default Path getConfigDir() {
		return Path.of("config").toAbsolutePath();
	}

	<T> List<T> getEntrypoints(String key, Class<T> type);
}
