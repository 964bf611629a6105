// Stand-in for the game's start: runs the mods' entrypoints as the game does, or their data generation.
package net.minecraft.client.main;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1718;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_332;
import net.minecraft.class_3803;
import net.minecraft.class_486;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_9636;

public class Main {
	/**
	 * Unlike the game's main, which starts the client, this runs the entrypoints itself, then a
	 * fixed table and grindstone scene, and prints each result.
	 */
	public static void main(String[] args) {
		FabricLoader loader = FabricLoader.getInstance();
		// As with Fabric API, the fabric-api.datagen property selects data generation; here
		// nothing is written, and only the pack count and providers are printed.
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

		// A level-0 player at an enchanting table with a sword, 10 lapis and options of power 3, 15 and 30.
		class_746 player = new class_746(0);
		class_1792 sword = new class_1792("diamond_sword", 1);
		class_1718 table = new class_1718(new class_1799(sword, 1), new class_1799(class_1802.field_8759, 10), 3, 15, 30);
		class_486 screen = new class_486(table, player);
		class_332 context = new class_332();
		screen.method_2389(context, 0, 100, 24);
		screen.method_25394(context, 100, 24, 0);
		context.draws.forEach(draw -> System.out.println("table draws: " + draw));
		System.out.println("click on the first option accepted: " + table.method_7604(player, 0));
		System.out.println("lapis left: " + table.method_7638() + ", player level: " + player.field_7520);

		// A grindstone with two enchanted swords, the first also cursed; the player takes the result.
		class_1799 first = new class_1799(sword, 1), second = new class_1799(sword, 1);
		first.enchantments.levels.put(class_6880.of(), 40);
		first.enchantments.levels.put(class_6880.of(class_9636.field_51551), 1);
		second.enchantments.levels.put(class_6880.of(), 30);
		new class_3803(first, second).result.method_7667(player, new class_1799(sword, 1));
		System.out.println("grindstone inputs of levels 40 with a level-1 curse, and 30; lapis received: " + player.method_31548().given);
	}
}
