/*
 * Runs the entrypoints that the fabric.mod.json files on the class path declare, found through
 * FabricLoader, and checks what they do: the main one writes the default config file, and data
 * generation creates exactly one pack.
 */
package ca.miletia.free_enchant;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class EntrypointsTest {
	@Test
	void mainEntrypointCreatesTheConfigFileWithDefaults() throws IOException {
		// Deleting the file first means the defaults can only come from the main entrypoint.
		Files.deleteIfExists(FreeEnchantConfigTest.FILE);
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		FreeEnchantConfigTest.assertFileHoldsDefaults();
	}

	@Test
	void dataGenerationEntrypointCreatesOnePack() {
		FabricDataGenerator generator = new FabricDataGenerator();
		FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(e -> e.onInitializeDataGenerator(generator));
		assertEquals(1, generator.packs.size());
	}
}
