/*
 * Checks a click on an enchanting table option and the rows and tooltip its screen draws. Each
 * test writes a config through load first, so costs follow that JSON's multiplier; the screen
 * draws into a class_332 that records each call as one text line, and the tests compare those
 * lines exactly.
 */
package ca.miletia.free_enchant;

import static ca.miletia.free_enchant.FreeEnchantConfigTest.load;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1718;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_332;
import net.minecraft.class_486;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class EnchantingTableTest {
	private static class_1718 table(int lapis) {
		return new class_1718(new class_1799(new class_1792("diamond_sword", 1), 1), new class_1799(class_1802.field_8759, lapis), 3, 15, 30);
	}

	/** A level-0 player's screen of a table that holds 3 lapis, with options that cost 1, 4 and 8 lapis. */
	private static class_486 screen() throws IOException {
		load("{'lapis_multiplier_per_bookshelf': 0.5}");
		return new class_486(table(3), new class_746(0));
	}

	private final class_332 context = new class_332();

	@Test
	void aClickTakesTheConfiguredLapisAtAnyLevelAndKeepsTheLevels() throws IOException {
		load("{'lapis_multiplier_per_bookshelf': 1.0}");
		class_1718 table = table(12);
		class_1657 player = new class_1657(5);
		// The code of class_1718.method_7604 by itself refuses this click, since level 5 is below
		// power 15, so a pass shows the class was changed as it loaded, as LoaderAgent does.
		assertTrue(table.method_7604(player, 1));
		// 12 lapis less the 8 this option took leaves 4.
		assertEquals(4, table.method_7638());
		assertEquals(5, player.field_7520);
		assertFalse(table.method_7604(player, 1));
		assertFalse(table.method_7604(player, 3));
		assertEquals(4, table.method_7638());
	}

	@Test
	void theBackgroundShowsEveryOfferEnabledWithItsLapisCostAndNoLevels() throws IOException {
		class_486 screen = screen();
		screen.method_2389(context, 0, 0, 0);
		// The second draw must give the same frame, so a draw leaves nothing behind that alters
		// the next one.
		screen.method_2389(context, 0, 0, 0);
		String frame = """
			sprite container/enchanting_table/enchantment_slot 60 14 108 19
			wrapped container.enchant.clue 62 16 98 6839882
			text 1 160 23 8453920
			sprite container/enchanting_table/enchantment_slot 60 33 108 19
			wrapped container.enchant.clue 62 35 92 6839882
			text 4 160 42 8453920
			sprite container/enchanting_table/enchantment_slot 60 52 108 19
			wrapped container.enchant.clue 62 54 92 6839882
			text 8 160 61 8453920
			""";
		assertEquals(frame.repeat(2), String.join("\n", context.draws) + "\n");
	}

	@Test
	void theTooltipShowsTheLapisCostColouredByTheTablesLapisAndNoLevels() throws IOException {
		class_486 screen = screen();
		// Rows start at y = 14 + 19 × option, so (100, 20) falls in the first row, 14 to 32, and
		// (100, 40) falls in the second, 33 to 51.
		screen.method_25394(context, 100, 20, 0);
		screen.method_25394(context, 100, 40, 0);
		assertEquals(List.of("tooltip [container.enchant.clue, container.enchant.lapis.one field_1080] 100 20",
			"tooltip [container.enchant.clue, container.enchant.lapis.many[4] field_1061] 100 40"), context.draws);
	}
}
