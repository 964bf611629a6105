/*
 * Loads the free_enchant configuration once, when the mod initializes.
 */
package ca.miletia.free_enchant;

import net.fabricmc.api.ModInitializer;

public class Free_enchant implements ModInitializer {
    @Override
    public void onInitialize() {
        FreeEnchantConfig.load();
    }
}
