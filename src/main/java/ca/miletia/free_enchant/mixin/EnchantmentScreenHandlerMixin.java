package ca.miletia.free_enchant.mixin;

import ca.miletia.free_enchant.FreeEnchantConfig;

import net.minecraft.class_1657;
import net.minecraft.class_1718;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1718.class)
public class EnchantmentScreenHandlerMixin {
	/**
	 * Holds the vanilla cost of each option, indexed by button id.
	 */
	@Shadow @Final public int[] field_7808;

	// Make enchanting buttons usable by allowing the level-requirement check to pass for any player level
	@Redirect(method = "method_7604", at = @At(value = "FIELD", target = "Lnet/minecraft/class_1657;field_7520:I", ordinal = 0))
	private int free_enchant$allowAnyLevelForLapisCostCheck(class_1657 player) {
		return Integer.MAX_VALUE; // pretend player has max levels so button is enabled
	}

	// Allow enchants that require high enchantment power even when the player has low levels
	@Redirect(method = "method_7604", at = @At(value = "FIELD", target = "Lnet/minecraft/class_1657;field_7520:I", ordinal = 1))
	private int free_enchant$allowAnyLevelForPowerRequirement(class_1657 player) {
		// Ordinal 1 is the second read of field_7520 in method_7604; ordinal 0 is redirected
		// above.
		return Integer.MAX_VALUE;
	}

	// Replace the lapis consumption so the configured lapis cap limits both the button's
	// lapis check and the item stack actually used to apply the enchantment.
	@ModifyVariable(method = "method_7604", at = @At("STORE"), index = 5)
	private int free_enchant$useEnchantmentPowerAsLapisCost(int lapisCost, class_1657 player, int buttonId) {
		// Relies on local index 5 in method_7604 being the lapis count. buttonId indexes
		// field_7808 directly.
		int vanilla = this.field_7808[buttonId];
		return FreeEnchantConfig.getLapisCost(buttonId, vanilla);
	}

	// Don't take levels when the enchantment is being applied
	@ModifyArg(method = "method_17410", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_7286(Lnet/minecraft/class_1799;I)V"), index = 1)
	private int free_enchant$doNotSpendExperienceLevels(int experienceLevels) {
		// The level amount passed to method_7286 becomes 0, so enchanting never deducts levels.
		return 0;
	}
}
