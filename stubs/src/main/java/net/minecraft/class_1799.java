// Stand-in for the game's ItemStack: an item, a count and its enchantments.
package net.minecraft;

public class class_1799 {
	public final class_1935 item;
	public int count;
	public final class_9304 enchantments = new class_9304();

	public class_1799(class_1935 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() {
		return count <= 0;
	}

	@Override
	public String toString() {
		return count + " " + item;
	}
}
