package ca.miletia.free_enchant;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Configuration for free_enchant.
 *
 * Each enchantment option's vanilla cost is scaled by
 * {@code lapisMultiplierPerBookshelf / 2.0} and then clamped to the
 * {@code min}/{@code max} of the matching tier.
 */
public final class FreeEnchantConfig {
	/**
	 * Pretty printing keeps the generated file readable for hand editing.
	 */
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("free_enchant.json");

	// Multiplier at which the scaled cost equals the vanilla cost.
	private static final double VANILLA_LAPIS_PER_BOOKSHELF = 2.0;

	/**
	 * One min/max pair per enchantment option; tiers[0] applies to the first option.
	 */
	public static class Tier {
		// The vanilla lapis/level value scaled by lapisMultiplierPerBookshelf is clamped
		// between these values. These are not vanilla requirements.
		@SerializedName("min") public int min;
		@SerializedName("max") public int max;
		public Tier() {}
		public Tier(int min, int max) { this.min = min; this.max = max; }
	}

	@SerializedName("lapis_multiplier_per_bookshelf") public double lapisMultiplierPerBookshelf = VANILLA_LAPIS_PER_BOOKSHELF;
	@SerializedName("return_lapis_from_grindstone") public boolean returnLapisFromGrindstone = false;
	/**
	 * Three tiers, one per option. The default bounds of 1..Integer.MAX_VALUE only raise costs
	 * that round down to 0, e.g. a multiplier of 0 turns vanilla 3 into 0, which is then clamped
	 * to 1.
	 */
	public Tier[] tiers = new Tier[] { new Tier(1, Integer.MAX_VALUE), new Tier(1, Integer.MAX_VALUE), new Tier(1, Integer.MAX_VALUE) };

	private static FreeEnchantConfig instance = null;

	/**
	 * A missing file is created with defaults. An unreadable or malformed file is replaced by
	 * defaults and overwritten, and a failed write is ignored.
	 */
	public static void load() {
		try {
			if (Files.notExists(CONFIG_PATH)) {
				FreeEnchantConfig def = new FreeEnchantConfig();
				try (Writer w = Files.newBufferedWriter(CONFIG_PATH)) { GSON.toJson(def, w); }
				instance = def;
				return;
			}
			try (Reader r = Files.newBufferedReader(CONFIG_PATH)) {
				instance = GSON.fromJson(r, FreeEnchantConfig.class);
			}
			// Gson yields null for an empty file, so defaults are used.
			if (instance == null) instance = new FreeEnchantConfig();
			// NaN, infinities and negatives fall back to 2.0, which keeps vanilla costs.
			if (!Double.isFinite(instance.lapisMultiplierPerBookshelf) || instance.lapisMultiplierPerBookshelf < 0) {
				instance.lapisMultiplierPerBookshelf = VANILLA_LAPIS_PER_BOOKSHELF;
			}
			// Pads to three tiers and keeps existing entries. Longer arrays and null entries are
			// kept; getLapisCost treats a null tier as unbounded.
			if (instance.tiers == null || instance.tiers.length < 3) {
				Tier[] newTiers = new Tier[3];
				Arrays.fill(newTiers, new Tier(1, Integer.MAX_VALUE));
				if (instance.tiers != null) System.arraycopy(instance.tiers, 0, newTiers, 0, Math.min(instance.tiers.length, 3));
				instance.tiers = newTiers;
			}
		} catch (IOException | JsonSyntaxException | IllegalStateException e) {
			instance = new FreeEnchantConfig();
			try (Writer w = Files.newBufferedWriter(CONFIG_PATH)) { GSON.toJson(instance, w); } catch (IOException ignored) {}
		}
	}

	/**
	 * Same as {@link #getLapisCost(int, int)}.
	 *
	 * @param optionIndex the enchantment option index (table menu button index)
	 * @param vanillaCost the cost vanilla uses for that option
	 * @return the scaled and clamped cost
	 */
	public static int clampCost(int optionIndex, int vanillaCost) {
		return getLapisCost(optionIndex, vanillaCost);
	}

	/**
	 * Returns the lapis cost for an enchantment option. A vanilla cost of 0 or
	 * below yields 0.
	 */
	public static int getLapisCost(int optionIndex, int vanillaCost) {
		// Loads lazily if called before the mod initializer.
		if (instance == null) load();
		// A non-positive vanilla cost skips scaling and clamping entirely.
		if (vanillaCost <= 0) return 0;
		if (instance == null || instance.tiers == null) return vanillaCost;
		// Example: vanilla 3 with a multiplier of 3.0 gives 3 * 1.5 = 4.5, which rounds to 5.
		int scaledCost = (int) Math.round(vanillaCost * (instance.lapisMultiplierPerBookshelf / VANILLA_LAPIS_PER_BOOKSHELF));
		// An out-of-range index uses the nearest tier: negative values use 0, and too large values
		// use the last tier.
		int idx = Math.max(0, Math.min(optionIndex, instance.tiers.length - 1));
		Tier t = instance.tiers[idx];
		int min = (t == null) ? Integer.MIN_VALUE : t.min;
		int max = (t == null) ? Integer.MAX_VALUE : t.max;
		// Reversed bounds are swapped rather than rejected.
		if (min > max) { int tmp = min; min = max; max = tmp; }
		return Math.max(min, Math.min(max, scaledCost));
	}

	public static boolean shouldReturnLapisFromGrindstone() {
		if (instance == null) load();
		return instance != null && instance.returnLapisFromGrindstone;
	}
}
