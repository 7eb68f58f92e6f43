/*
 * Covers the extras menu opened from hotbar slot 8: its sub-menus, hats and boots with their
 * permissions and particles, the jetpack and the double jump. Menu slots are clicked by number, so
 * the tests pin the layout: 10 hats, 13 features, 16 shoes. Inside a sub-menu, slot 16 removes
 * what is worn.
 */
package de.cyne.lobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class ExtrasTest extends ServerTest {

	@Test
	void theExtrasMenuOpensItsSubMenus() throws Exception {
		String out = run("join Alice", "use Alice 8", "look Alice", "click Alice 10", "use Alice 8", "click Alice 13", "use Alice 8", "click Alice 16");
		assertInOrder(out, "[Alice] opens §bExtras", "open slot 10: PUMPKIN x1 data 0 '§6Hüte'", "open slot 13: GOLD_INGOT", "open slot 16: LEATHER_BOOTS",
				"[Alice] opens §bExtras §8» §r§6Hüte", "[Alice] opens §bExtras §8» §r§eFeatures", "[Alice] opens §bExtras §8» §r§9Schuhe");
	}

	@Test
	void aHatIsWornWithItsPermissionAndRemoved() throws Exception {
		run("join Alice core.hat.tnt", "use Alice 8", "click Alice 10");
		// Slot 11 in the hats menu equips the TNT hat and closes the menu. Slot 16 later removes
		// it, and no helmet line may follow the removal message.
		String out = run("click Alice 11", "look Alice", "use Alice 8", "click Alice 10", "click Alice 16", "look Alice");
		assertInOrder(out, "[Alice] closes", "[Alice] " + PREFIX + "§7Du hast den Hut §e§cTNT-Hut §7angezogen.", "Alice helmet: TNT x1 data 1 '§cTNT-Hut'",
				"[Alice] " + PREFIX + "§7Du hast deinen Hut entfernt.");
		assertFalse(out.substring(out.lastIndexOf("entfernt")).contains("helmet"), out);
	}

	@Test
	void bootsAreWornInTheirColourAndShowTheirParticles() throws Exception {
		run("join Alice core.boots.music", "join Bob", "use Alice 8", "click Alice 16");
		// Each boot type has its own leather RGB colour. The worn music boots lose their lore but
		// keep the colour, and moving shows the NOTE particles to Bob too.
		String out = run("look Alice", "click Alice 11", "look Alice", "move Alice 1 64 1", "use Alice 8", "click Alice 16", "click Alice 16");
		assertInOrder(out, "open slot 10: LEATHER_BOOTS x1 data 0 '§cHerz-Schuhe' lore [§7Rechte: core.boots.heart] colour 255,0,0",
				"open slot 11: LEATHER_BOOTS x1 data 0 '§5Musik-Schuhe' lore [§7Rechte: core.boots.music] colour 180,0,250",
				"open slot 12: LEATHER_BOOTS x1 data 0 '§6Feuer-Schuhe' lore [§7Rechte: core.boots.fire] colour 255,180,0",
				"open slot 13: LEATHER_BOOTS x1 data 0 '§eRegenbogen-Schuhe' lore [§7Rechte: core.boots.rainbow] colour 255,255,0",
				"open slot 14: LEATHER_BOOTS x1 data 0 '§aDorfbewohner-Schuhe' lore [§7Rechte: core.boots.villager] colour 50,200,0",
				"[Alice] " + PREFIX + "§7Du hast die Schuhe §e§5Musik-Schuhe §7angezogen.", "Alice boots: LEATHER_BOOTS x1 data 0 '§5Musik-Schuhe' lore null colour 180,0,250",
				"[Alice] particles NOTE x4", "[Alice] particles NOTE x4", "[Bob] particles NOTE x4", "[Alice] " + PREFIX + "§7Du hast deine Schuhe entfernt.");
	}

	@Test
	void withoutPermissionOrWithNothingWornNothingIsEquipped() throws Exception {
		run("join Alice core.vanish", "join Bob");
		// Alice holds only core.vanish, so equipping from slot 10 in either sub-menu is refused.
		// Removing with nothing worn gets its own refusal.
		String out = run("use Alice 8", "click Alice 10", "click Alice 10", "use Alice 8", "click Alice 10", "click Alice 16",
				"use Alice 8", "click Alice 16", "click Alice 10", "use Alice 8", "click Alice 16", "click Alice 16", "look Alice");
		assertInOrder(out, "[Alice] " + PREFIX + "§cDu hast keine Rechte, um diesen Hut anzuziehen.",
				"[Alice] " + PREFIX + "§cDu hast keinen Hut, welchen du entfernen könntest.",
				"[Alice] " + PREFIX + "§cDu hast keine Rechte, um diese Schuhe anzuziehen.",
				"[Alice] " + PREFIX + "§cDu trägst keine Schuhe, welche du entfernen könntest.");
		assertFalse(out.contains("helmet") || out.contains("boots:"), out);
	}

	@Test
	void aVanishedWearerAloneSeesTheParticles() throws Exception {
		run("join Alice core.boots.heart core.vanish", "join Bob", "use Alice 8", "click Alice 16", "click Alice 10", "cmd Alice vanish");
		// Once Alice is vanished, her boot particles reach only her.
		assertEquals("[Alice] particles HEART x4\n", run("move Alice 1 64 1"));
	}

	@Test
	void theJetpackThrustsEveryFourTicksWhileSneaking() throws Exception {
		run("join Alice core.features.jetpack", "use Alice 8", "click Alice 13");
		// In five ticks the jetpack fires twice, at the start and four ticks later. Splitting on
		// velocity yields three parts for those two matches.
		String out = run("click Alice 10", "sneak Alice", "tick 5");
		assertInOrder(out, "[Alice] " + PREFIX + "§7Du hast das §eJetpack §7aktiviert.", "[Alice] velocity 0.00 0.50 1.00",
				"[Alice] particles PARTICLE_SMOKE x16", "[Alice] particles LAVA_POP x16", "[Alice] sound FIZZ", "[Alice] velocity 0.00 0.50 1.00");
		assertEquals(3, out.split("velocity").length);
	}

	@Test
	void theJetpackLiftFallsWithHeightAndStopsWithTheSneaking() throws Exception {
		run("join Alice core.features.jetpack", "use Alice 8", "click Alice 13", "click Alice 10", "sneak Alice");
		// Pairs of height and expected upward thrust: the lift steps down from 0.45 at Y 90 to
		// 0.25 at Y 200.
		double[][] heights = { { 90, 0.45 }, { 110, 0.4 }, { 118, 0.35 }, { 125, 0.3 }, { 200, 0.25 } };
		for (double[] height : heights) {
			run("move Alice 0.5 " + height[0] + " 0.5");
			assertInOrder(run("tick 4"), String.format(java.util.Locale.ROOT, "[Alice] velocity 0.00 %.2f 1.00", height[1]));
		}
		String out = run("sneak Alice", "tick 20", "look Alice");
		assertFalse(out.contains("[Alice] velocity"), out);
		assertInOrder(out, "allow-flight false");
	}

	@Test
	void sneakingWhileFlyingLeavesNoJetpackTaskBehind() throws Exception {
		run("join Alice core.features.jetpack core.fly", "use Alice 8", "click Alice 13", "click Alice 10", "cmd Alice fly");
		// While flying, sneaking gives no thrust. Only the sneak after fly is turned off does, so
		// exactly one velocity line appears.
		String out = run("sneak Alice", "tick 4", "sneak Alice", "tick 4", "cmd Alice fly", "sneak Alice", "tick 4");
		assertEquals(2, out.split("velocity").length, out);
	}

	@Test
	void theDoubleJumpLaunchesOnceUntilTheGround() throws Exception {
		run("join Alice core.features.doublejump", "use Alice 8", "click Alice 13");
		// Enabling the double jump grants allow-flight. The flight attempt launches Alice with 0,
		// 1, 1.5 and removes it, and landing on the stone at Y 63 gives it back.
		String out = run("click Alice 13", "look Alice", "flight Alice", "look Alice", "block 0 63 0 STONE", "move Alice 0.5 64 0.5", "look Alice");
		assertInOrder(out, "[Alice] " + PREFIX + "§7Du hast den §eDoppelsprung §7aktiviert.", "allow-flight true, flying false",
				"[Alice] velocity 0.00 1.00 1.50", "[Alice] sound ENDERDRAGON_WINGS", "allow-flight false, flying false", "allow-flight true, flying false");
	}
}
