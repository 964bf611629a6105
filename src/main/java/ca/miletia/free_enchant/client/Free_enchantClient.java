/*
 * Client entrypoint whose initializer is empty, so it runs no client setup of its own.
 */
package ca.miletia.free_enchant.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Free_enchantClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
