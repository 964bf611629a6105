/*
 * Data generation entrypoint that creates one pack and adds no providers to it, so it generates no
 * data of its own.
 */
package ca.miletia.free_enchant.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

@Environment(EnvType.CLIENT)
public class Free_enchantDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// The returned pack is discarded, so nothing is ever registered on it.
		fabricDataGenerator.createPack();
	}
}
