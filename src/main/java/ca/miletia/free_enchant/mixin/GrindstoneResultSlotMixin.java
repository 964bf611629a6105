/*
 * Refunds lapis when a grindstone result is taken, but only if the config enables it. It injects
 * at the head of the result slot's take callback, so it runs before the method's own body. There
 * it reads both input stacks through the accessor and totals the levels of their enchantments that
 * are not in the class_9636.field_51551 tag. It then adds that many lapis to the player's
 * inventory in stacks no larger than the item's max count.
 */
package ca.miletia.free_enchant.mixin;

import ca.miletia.free_enchant.FreeEnchantConfig;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_3803;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9636;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net/minecraft/class_3803$4")
public class GrindstoneResultSlotMixin {
	@Shadow @Final private class_3803 field_16780;

	@Inject(method = "method_7667", at = @At("HEAD"))
	private void free_enchant$returnLapis(class_1657 player, class_1799 stack, CallbackInfo ci) {
		if (!FreeEnchantConfig.shouldReturnLapisFromGrindstone()) return;

		class_1263 input = ((GrindstoneScreenHandlerAccessor) this.field_16780).free_enchant$getInput();
		int refund = free_enchant$getRefund(input.method_5438(0)) + free_enchant$getRefund(input.method_5438(1));
		// The refund is split into stacks, e.g. 70 with a max count of 64 gives 64 and then 6.
		while (refund > 0) {
			int count = Math.min(refund, class_1802.field_8759.method_7882());
			player.method_31548().method_7398(new class_1799(class_1802.field_8759, count));
			refund -= count;
		}
	}

	@Unique
	private static int free_enchant$getRefund(class_1799 stack) {
		// An empty input, such as an unfilled second slot, adds nothing.
		if (stack.method_7960()) return 0;

		int refund = 0;
		class_9304 enchantments = class_1890.method_57532(stack);
		for (Object2IntMap.Entry<class_6880<class_1887>> entry : enchantments.method_57539()) {
			class_6880<class_1887> enchantment = entry.getKey();
			// Each entry's int value is its level, so a level III enchantment adds 3, while tagged
			// enchantments add 0.
			if (!enchantment.method_40220(class_9636.field_51551)) refund += entry.getIntValue();
		}
		return refund;
	}
}
