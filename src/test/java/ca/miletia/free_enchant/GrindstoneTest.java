/*
 * Checks the lapis a player gets on taking a grindstone result. refund sets
 * return_lapis_from_grindstone, builds two enchanted sword inputs, takes the result and returns
 * the stacks the player was given, as text.
 */
package ca.miletia.free_enchant;

import static ca.miletia.free_enchant.FreeEnchantConfigTest.load;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3803;
import net.minecraft.class_6880;
import net.minecraft.class_9636;

import org.junit.jupiter.api.Test;

class GrindstoneTest {
	/** Takes the result of a grindstone whose inputs hold levels 40 with a curse, and 30; returns what the player got. */
	private static String refund(boolean returnLapis, int secondCount) throws IOException {
		load("{'return_lapis_from_grindstone': " + returnLapis + "}");
		class_1792 sword = new class_1792("diamond_sword", 1);
		class_1799 first = new class_1799(sword, 1), second = new class_1799(sword, secondCount);
		first.enchantments.levels.put(class_6880.of(), 40);
		first.enchantments.levels.put(class_6880.of(class_9636.field_51551), 1);
		second.enchantments.levels.put(class_6880.of(), 30);
		class_1657 player = new class_1657(0);
		new class_3803(first, second).result.method_7667(player, new class_1799(sword, 1));
		return player.method_31548().given.toString();
	}

	@Test
	void takingTheResultRefundsBothInputsLevelsButCursesInStacksWhenOn() throws IOException {
		// Levels 40 and 30 make 70 lapis, given as a full stack of 64 and one of 6; the cursed
		// entry adds nothing.
		assertEquals("[64 lapis_lazuli, 6 lapis_lazuli]", refund(true, 1));
		// A second count of 0 leaves that input empty, so only the first input's 40 are refunded.
		assertEquals("[40 lapis_lazuli]", refund(true, 0));
		assertEquals("[]", refund(false, 1));
	}
}
