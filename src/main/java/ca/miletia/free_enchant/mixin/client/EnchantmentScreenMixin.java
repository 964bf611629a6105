/*
 * Reworks the enchanting screen so offers are drawn and described with the configured lapis costs
 * instead of level requirements. During method_2389, player level reads return Integer.MAX_VALUE,
 * level_ sprites are skipped, and level and lapis translatable lines are dropped. Each requirement
 * number is replaced with the config cost. A per-instance counter, reset at the head of every
 * render, maps the nth number drawn to option n. In the tooltip method_25394, level lines are
 * removed, and lapis lines are rebuilt from the config cost and colored against
 * handler.method_7638().
 */
package ca.miletia.free_enchant.mixin.client;

import ca.miletia.free_enchant.FreeEnchantConfig;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1718;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_486;
import net.minecraft.class_5348;
import net.minecraft.class_7417;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_486.class)
public class EnchantmentScreenMixin {
	@Redirect(method = "method_2389", at = @At(value = "FIELD", target = "Lnet/minecraft/class_746;field_7520:I"))
	private int free_enchant$drawOffersAsAvailable(class_746 player) {
		return Integer.MAX_VALUE; // ensures drawn offers appear available (not greyed / locked)
	}

	// Hide vanilla's per-requirement XP-level icons while keeping the lapis icon visible.
	@Redirect(method = "method_2389", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_52706(Lnet/minecraft/class_2960;IIII)V"))
	private void free_enchant$hideExperienceLevelIcon(class_332 context, class_2960 texture, int x, int y, int width, int height) {
		String texturePath = texture.method_12832();
		// The prefix match drops every level_ sprite variant, and a skipped draw leaves nothing in
		// its place.
		if (!texturePath.startsWith("container/enchanting_table/level_")) {
			context.method_52706(texture, x, y, width, height);
		}
	}

	/**
	 * Counts the requirement-number draws in the current render, and its value is the option index
	 * of the next number.
	 */
	@Unique
	private int free_enchant$requirementTextCount = 0;

	// Counts the requirement numbers drawn per frame so each maps to its option row.
	@Inject(method = "method_2389", at = @At("HEAD"))
	private void free_enchant$resetRequirementTextCount(class_332 context, float delta, int mouseX, int mouseY, CallbackInfo ci) {
		// Without this reset, indices would keep climbing across frames and every number would
		// fall through to the unchanged vanilla text.
		free_enchant$requirementTextCount = 0;
	}

	@Redirect(method = "method_2389", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_51440(Lnet/minecraft/class_327;Lnet/minecraft/class_5348;IIII)V"))
	private void free_enchant$moveEnchantmentHintLeft(class_332 context, class_327 textRenderer, class_5348 text, int x, int y, int width, int color) {
		// Shift the wrapped hint text 18px to the left and widen it by the same amount.
		context.method_51440(textRenderer, text, x - 18, y, width + 18, color);
	}

	@Redirect(method = "method_2389", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25303(Lnet/minecraft/class_327;Ljava/lang/String;III)I"))
	private int free_enchant$replaceRequirementNumber(class_332 context, class_327 textRenderer, String text, int x, int y, int color) {
		class_1718 handler = (class_1718) ((HandledScreenAccessor) (Object) this).free_enchant$getHandler();
		// Each method_25303 call in method_2389 advances the counter, with the first call getting
		// 0 and the second getting 1, so the mapping holds only if those calls come in option
		// order.
		int optionIndex = free_enchant$requirementTextCount++;
		// With no handler, or with more draws than the cost array holds, the original text is
		// drawn unchanged.
		if (handler == null || optionIndex < 0 || optionIndex >= handler.field_7808.length) {
			return context.method_25303(textRenderer, text, x, y, color);
		}

		int vanilla = handler.field_7808[optionIndex];
		int lapisCost = FreeEnchantConfig.getLapisCost(optionIndex, vanilla);
		String out = Integer.toString(lapisCost);
		// Preserve the text's right edge.
		int rightAlignedX = x + textRenderer.method_1727(text) - textRenderer.method_1727(out);
		// For example, if "30" is 12 pixels wide and "3" is 6, x moves right by 6, so both strings
		// end at the same pixel.
		return context.method_25303(textRenderer, out, rightAlignedX, y, color);
	}

	@Redirect(method = "method_2389", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_51439(Lnet/minecraft/class_327;Lnet/minecraft/class_2561;IIIZ)I"), require = 0)
	private int free_enchant$replaceLapisCostDraw(class_332 context, class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
		// Level and lapis requirement lines are not drawn, and 0 is returned in place of the
		// draw's result. With require = 0, loading does not fail when no matching call is found.
		if (text.method_10851() instanceof class_2588 levelContent) {
			if (levelContent.method_11022().equals("container.enchant.level.one") || levelContent.method_11022().equals("container.enchant.level.many")) return 0;
		}
		if (text.method_10851() instanceof class_2588 content) {
			if (content.method_11022().equals("container.enchant.lapis.one") || content.method_11022().equals("container.enchant.lapis.many")) return 0;
		}
		return context.method_51439(textRenderer, text, x, y, color, shadow);
	}

	// Tooltip variant: report the maximum level so the level-requirement check always passes.
	@Redirect(method = "method_25394", at = @At(value = "FIELD", target = "Lnet/minecraft/class_746;field_7520:I"))
	private int free_enchant$hideLevelRequirementTooltip(class_746 player) {
		return Integer.MAX_VALUE;
	}

	/**
	 * Lapis lines are rewritten first and level lines are filtered out after, and toList() yields
	 * an unmodifiable list.
	 */
	@ModifyArg(method = "method_25394", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_51434(Lnet/minecraft/class_327;Ljava/util/List;II)V"), index = 1)
	private List<class_2561> free_enchant$removeExperienceCostTooltip(List<class_2561> lines) {
		class_1718 handler = (class_1718) ((HandledScreenAccessor) (Object) this).free_enchant$getHandler();
		return lines.stream()
			.map(line -> free_enchant$replaceLapisCostTooltip(line, handler))
			.filter(line -> {
				class_7417 lineContent = line.method_10851();
				return !(lineContent instanceof class_2588 content && (content.method_11022().equals("container.enchant.level.one") || content.method_11022().equals("container.enchant.level.many")));
			})
			.toList();
	}

	@Unique
	private static class_2561 free_enchant$replaceLapisCostTooltip(class_2561 line, class_1718 handler) {
		// Any line that is not lapis translatable text passes through untouched.
		if (!(line.method_10851() instanceof class_2588 content)
			|| !(content.method_11022().equals("container.enchant.lapis.one") || content.method_11022().equals("container.enchant.lapis.many"))) {
			return line;
		}

		// The tooltip carries no option index, so the code takes the vanilla lapis count minus
		// one, e.g. "many" with argument 3 gives option 2.
		int optionIndex = free_enchant$getVanillaLapisCost(content) - 1;
		// A "many" key with no Integer argument gives a count of 0 and an index of -1, so the
		// original line is kept.
		if (optionIndex < 0 || optionIndex >= handler.field_7808.length) return line;

		int vanilla = handler.field_7808[optionIndex];
		int lapisCost = FreeEnchantConfig.getLapisCost(optionIndex, vanilla);
		// A cost at or below method_7638() is formatted with class_124.field_1080, and a higher
		// cost with field_1061.
		class_124 formatting = lapisCost <= handler.method_7638() ? class_124.field_1080 : class_124.field_1061;
		// Only a cost of exactly 1 uses the singular key, while 0 and larger costs use the plural
		// key with the cost as its argument.
		if (lapisCost == 1) {
			return class_2561.method_43471("container.enchant.lapis.one").method_27692(formatting);
		}
		return class_2561.method_43469("container.enchant.lapis.many", lapisCost).method_27692(formatting);
	}

	@Unique
	private static int free_enchant$getVanillaLapisCost(class_2588 content) {
		// The singular key means 1. Otherwise the first argument counts only if it is an Integer,
		// and anything else gives 0.
		if (content.method_11022().equals("container.enchant.lapis.one")) return 1;
		Object[] args = content.method_11023();
		return args.length > 0 && args[0] instanceof Integer cost ? cost : 0;
	}
}
