// Stand-in for the game's start: runs the mods' entrypoints as the game does, or their data generation.
package net.minecraft.client.main;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;

public class Main {
	public static void main(String[] args) {
		FabricLoader loader = FabricLoader.getInstance();
		if (System.getProperty("fabric-api.datagen") != null) {
			FabricDataGenerator generator = new FabricDataGenerator();
			for (DataGeneratorEntrypoint entrypoint : loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
				entrypoint.onInitializeDataGenerator(generator);
				System.out.println("fabric-datagen entrypoint ran: " + entrypoint.getClass().getName());
			}
			System.out.println("packs created: " + generator.packs.size());
			for (FabricDataGenerator.Pack pack : generator.packs) System.out.println("pack providers: " + pack.providers);
			return;
		}
		for (ModInitializer entrypoint : loader.getEntrypoints("main", ModInitializer.class)) {
			entrypoint.onInitialize();
			System.out.println("main entrypoint ran: " + entrypoint.getClass().getName());
		}
		for (ClientModInitializer entrypoint : loader.getEntrypoints("client", ClientModInitializer.class)) {
			entrypoint.onInitializeClient();
			System.out.println("client entrypoint ran: " + entrypoint.getClass().getName());
		}
	}
}
