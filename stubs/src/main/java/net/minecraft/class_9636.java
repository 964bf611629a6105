// Stand-in for the game's EnchantmentTags.
package net.minecraft;

public interface class_9636 {
	class_6862<class_1887> field_51551 = new class_6862<>();
}
