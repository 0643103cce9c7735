/*
 * Loads the ReachPing configuration once, when the client mod initializes.
 */
package com.privator.reachping;

import com.privator.reachping.config.ReachPingConfig;

import net.fabricmc.api.ClientModInitializer;

public final class ReachPingClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ReachPingConfig.load();
	}
}
