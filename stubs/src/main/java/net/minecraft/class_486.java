// Stand-in for the game's EnchantmentScreen: draws each option row and the hovered option's tooltip.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_486 extends class_465<class_1718> {
	private final class_746 player;
	private final class_327 textRenderer = new class_327();

	public class_486(class_1718 handler, class_746 player) {
		super(handler);
		this.player = player;
	}

	public void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
		for (int option = 0; option < 3; option++) {
			int power = field_2797.field_7808[option];
			if (power == 0) continue;
			String number = "" + power;
			// The game also disables a row when the table holds fewer lapis than the row number,
			// unless the player is in creative mode; here only the level decides.
			boolean enabled = player.field_7520 >= power;
			String look = enabled ? "" : "_disabled";
			int y = 14 + 19 * option;
			context.method_52706(new class_2960("container/enchanting_table/enchantment_slot" + look), 60, y, 108, 19);
			context.method_52706(new class_2960("container/enchanting_table/level_" + (option + 1) + look), 61, y + 1, 16, 16);
			int width = 86 - textRenderer.method_1727(number);
			// The game draws a random phrase in the enchanting font here, not the clue key.
			context.method_51440(textRenderer, class_2561.method_43471("container.enchant.clue"), 80, y + 2, width, enabled ? 6839882 : 3419941);
			int color = enabled ? 8453920 : 4226832;
			context.method_25303(textRenderer, number, 80 + width, y + 9, color);
			context.method_51439(textRenderer, costLine("lapis", option + 1), 80, y + 9, color, false);
		}
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (int option = 0; option < 3; option++) {
			int power = field_2797.field_7808[option];
			int y = 14 + 19 * option;
			if (power == 0 || mouseX < 60 || mouseX >= 168 || mouseY < y || mouseY >= y + 19) continue;
			int count = option + 1;
			List<class_2561> lines = new ArrayList<>();
			lines.add(class_2561.method_43471("container.enchant.clue"));
			if (player.field_7520 < power) {
				lines.add(class_2561.method_43469("container.enchant.level.requirement", power).method_27692(class_124.field_1061));
			} else {
				lines.add(costLine("lapis", count).method_27692(field_2797.method_7638() >= count ? class_124.field_1080 : class_124.field_1061));
				lines.add(costLine("level", count).method_27692(class_124.field_1080));
			}
			context.method_51434(textRenderer, lines, mouseX, mouseY);
			return;
		}
	}

	/** The lapis or level cost line: the singular key for 1, else the plural key with the count. */
	private static class_5250 costLine(String kind, int count) {
		return count == 1 ? class_2561.method_43471("container.enchant." + kind + ".one") : class_2561.method_43469("container.enchant." + kind + ".many", count);
	}
}
