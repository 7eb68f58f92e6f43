/*
 * Checks what joining does: titles, tab header and footer, the spawn state and hotbar items. It
 * also checks the rank prefix in the tab list and that a newcomer is hidden from players who
 * turned visibility off. Further tests check that an earlier session's state is reset and that
 * game mode, health and the extras chest follow the config.
 */
package de.cyne.lobby;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class JoinTest extends ServerTest {

	@Test
	void joinSetsUpThePlayerAndHandsOutTheItems() throws Exception {
		run("join Carol", "use Carol 1");
		String out = run("join Alice core.moderator", "look Alice", "look Carol");
		// Carol turned visibility off before Alice joined, so the newcomer is hidden from her at
		// once.
		assertInOrder(out, "[Alice] title: ", "Willkommen, §eAlice\n", "[Alice] subtitle: ", "auf YourServer.com!\n",
				"[Alice] tab header: ", "\n[Alice] §9Lobby\n[Alice] §fYourServer.net", "\n[Alice] tab footer: ", "\n[Alice] §7TeamSpeak: §fts.YourServer.net\n",
				"Alice at 0.50 64.00 0.50 0.0 0.0, ADVENTURE, health 20.0 of 20.0, food 25, allow-flight false, flying false, exp 0.0, level 0, effects []",
				"Alice slot 0: COMPASS x1 data 0 '§eNavigator §8» §7Rechtsklick' lore [§7Teleportiere dich zu den Spielmodi.]",
				"Alice slot 1: BLAZE_ROD x1 data 0 '§aSpieler sichtbar §8» §7Rechtsklick'", "Alice slot 8: CHEST x1 data 0 '§bExtras §8» §7Rechtsklick'",
				"tab-list name §cModerator §8┃ §cAlice,", "Carol cannot see: Carol Alice,");
	}

	@Test
	void joinClearsWhatAPlayerKeptFromBefore() throws Exception {
		run("join Alice core.hat.tnt core.boots.fire core.fly", "use Alice 8", "click Alice 10", "click Alice 11", "use Alice 8", "click Alice 16",
				"click Alice 12", "use Alice 1", "cmd Alice fly", "quit Alice");
		String out = run("join Alice", "look Alice");
		assertInOrder(out, "allow-flight false, flying false, exp 0.0, level 0, effects []", "Alice slot 1: BLAZE_ROD");
		assertFalse(out.contains("helmet") || out.contains("boots:"), out);
	}

	@Test
	void gameModeHealthAndItemsFollowTheConfig() throws Exception {
		config("  health: 20", "  health: 6");
		assertInOrder(run("join Alice", "look Alice"), "ADVENTURE, health 6.0 of 6.0");
		// Each row replaces the previous gamemode value and names the mode expected: survival
		// gives SURVIVAL, '1' gives CREATIVE, and SPECTATOR gives ADVENTURE.
		String[][] modes = { { "ADVENTURE", "survival", "SURVIVAL" }, { "survival", "'1'", "CREATIVE" }, { "'1'", "SPECTATOR", "ADVENTURE" } };
		for (String[] mode : modes) {
			config("gamemode: " + mode[0], "gamemode: " + mode[1]);
			assertInOrder(run("join Alice", "look Alice"), "Alice at 0.50 64.00 0.50 0.0 0.0, " + mode[2] + ",");
		}
		// Disabling the extras item removes the chest, while the compass and blaze rod remain.
		config("    enabled: true\n    name: '&bExtras", "    enabled: false\n    name: '&bExtras");
		String out = run("join Alice", "look Alice");
		assertInOrder(out, "Alice slot 0: COMPASS", "Alice slot 1: BLAZE_ROD");
		assertFalse(out.contains("CHEST"), out);
	}
}
