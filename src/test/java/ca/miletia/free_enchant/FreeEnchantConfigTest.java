/*
 * Checks how FreeEnchantConfig turns an option's vanilla lapis cost into the configured one, and
 * how it treats odd or broken files. load writes config/free_enchant.json with single quotes
 * turned into double quotes, then reloads it, so each test names only the keys it needs. The other
 * test classes reuse FILE, load and assertFileHoldsDefaults.
 */
package ca.miletia.free_enchant;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class FreeEnchantConfigTest {
	static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("free_enchant.json");
	static final String DEFAULTS = "{'lapis_multiplier_per_bookshelf': 2.0, 'return_lapis_from_grindstone': false,"
		+ " 'tiers': [{'min': 1, 'max': 2147483647}, {'min': 1, 'max': 2147483647}, {'min': 1, 'max': 2147483647}]}";

	/** Writes config/free_enchant.json, with ' for ", and loads it. */
	static void load(String json) throws IOException {
		Files.writeString(FILE, json.replace('\'', '"'));
		FreeEnchantConfig.load();
	}

	static void assertFileHoldsDefaults() throws IOException {
		// Comparing parsed JSON trees ignores whitespace and key order.
		assertEquals(JsonParser.parseString(DEFAULTS.replace('\'', '"')), JsonParser.parseString(Files.readString(FILE)));
	}

	@Test
	void scalesAndRoundsTheVanillaCostAndGivesZeroForNoCost() throws IOException {
		load("{'lapis_multiplier_per_bookshelf': 3.0}");
		assertEquals(5, FreeEnchantConfig.getLapisCost(0, 3));
		assertEquals(0, FreeEnchantConfig.getLapisCost(0, 0));
		assertEquals(0, FreeEnchantConfig.getLapisCost(0, -4));
	}

	@Test
	void clampsToTheOptionsTierWithSwappedBoundsAndTheNearestTierOutOfRange() throws IOException {
		load("{'tiers': [{'min': 2, 'max': 4}, {'min': 10, 'max': 6}, {'min': 7, 'max': 7}]}");
		// Tier 0 is [2, 4], so 1 ends at 2 and 9 ends at 4. Tier 1's bounds of 10 and 6 act as [6,
		// 10]. Option -1 takes tier 0, and option 5 takes tier 2.
		assertEquals(2, FreeEnchantConfig.getLapisCost(0, 1));
		assertEquals(4, FreeEnchantConfig.getLapisCost(0, 9));
		assertEquals(6, FreeEnchantConfig.getLapisCost(1, 1));
		assertEquals(10, FreeEnchantConfig.getLapisCost(1, 20));
		assertEquals(3, FreeEnchantConfig.getLapisCost(-1, 3));
		assertEquals(7, FreeEnchantConfig.getLapisCost(5, 3));
	}

	@Test
	void padsAShortTiersListAndLeavesANullTierUnbounded() throws IOException {
		// Multiplier 0 gives a cost of 0, and the null tier 0 keeps it. Option 2 gets a padded
		// tier whose minimum of 1 raises it to 1.
		load("{'lapis_multiplier_per_bookshelf': 0.0, 'tiers': [null]}");
		assertEquals(0, FreeEnchantConfig.getLapisCost(0, 3));
		assertEquals(1, FreeEnchantConfig.getLapisCost(2, 3));
	}

	@Test
	void aNegativeOrNaNMultiplierFallsBackToVanillaCosts() throws IOException {
		for (String multiplier : new String[] { "-1.0", "NaN" }) {
			load("{'lapis_multiplier_per_bookshelf': " + multiplier + "}");
			assertEquals(7, FreeEnchantConfig.getLapisCost(0, 7), multiplier);
		}
	}

	@Test
	void replacesAMalformedFileWithDefaults() throws IOException {
		load("{not json");
		assertEquals(3, FreeEnchantConfig.getLapisCost(0, 3));
		assertFileHoldsDefaults();
	}
}
