/*
 * Accessor exposing class_3803's field_16772 inventory, so the result-slot mixin can read both
 * inputs.
 */
package ca.miletia.free_enchant.mixin;

import net.minecraft.class_1263;
import net.minecraft.class_3803;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3803.class)
public interface GrindstoneScreenHandlerAccessor {
	@Accessor("field_16772")
	class_1263 free_enchant$getInput();
}
