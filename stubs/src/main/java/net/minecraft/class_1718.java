// Stand-in for the game's EnchantmentScreenHandler: the enchanting table's item, lapis and option powers.
package net.minecraft;

public class class_1718 extends class_1703 {
	public final int[] field_7808;
	public final class_1799 item;
	public final class_1799 lapis;

	public class_1718(class_1799 item, class_1799 lapis, int... powers) {
		this.item = item;
		this.lapis = lapis;
		this.field_7808 = powers;
	}

	public boolean method_7604(class_1657 player, int id) {
		if (id < 0 || id >= field_7808.length) return false;
		class_1799 item = this.item;
		class_1799 lapis = this.lapis;
		int count = id + 1;
		if (lapis.count < count || field_7808[id] <= 0 || item.method_7960()) return false;
		if (player.field_7520 < count || player.field_7520 < field_7808[id]) return false;
		method_17410(player, item, lapis, count);
		return true;
	}

	private void method_17410(class_1657 player, class_1799 item, class_1799 lapis, int count) {
		player.method_7286(item, count);
		// The game enchants with entries drawn from the table's seed; this stub adds one untagged
		// entry at level 1.
		item.enchantments.levels.put(class_6880.of(), 1);
		lapis.count -= count;
	}

	public int method_7638() {
		return lapis.method_7960() ? 0 : lapis.count;
	}
}
