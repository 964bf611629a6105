// Stand-in for the game's PlayerEntity: its levels and inventory.
package net.minecraft;

public class class_1657 {
	public int field_7520;
	private final class_1661 inventory = new class_1661();

	public class_1657(int level) {
		this.field_7520 = level;
	}

	public void method_7286(class_1799 enchantedItem, int experienceLevels) {
		field_7520 = Math.max(0, field_7520 - experienceLevels);
	}

	public class_1661 method_31548() {
		return inventory;
	}
}
