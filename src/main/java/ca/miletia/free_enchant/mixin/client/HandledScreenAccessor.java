/*
 * Client-only accessor for class_465's field_2797 handler. The enchanting screen mixin casts it to
 * class_1718 to read each option's cost.
 */
package ca.miletia.free_enchant.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1703;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public interface HandledScreenAccessor {
	@Accessor("field_2797")
	class_1703 free_enchant$getHandler();
}
