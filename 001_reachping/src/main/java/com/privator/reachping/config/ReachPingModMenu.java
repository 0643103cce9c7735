/*
 * Gives the mod-menu integration its settings screen through a factory that builds
 * ReachPingConfigScreen from the parent screen.
 */
package com.privator.reachping.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class ReachPingModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return ReachPingConfigScreen::create;
	}
}
