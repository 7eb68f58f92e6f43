/*
 * Checks the item in slot 1: the first use hides every player, swaps it for a stick and adds
 * blindness; the second use brings back the blaze rod and shows everyone but the vanished player.
 */
package de.cyne.lobby;

import org.junit.jupiter.api.Test;

class TogglerTest extends ServerTest {

	@Test
	void theTogglerHidesEveryoneAndShowsThemAgainButTheVanished() throws Exception {
		run("join Alice", "join Bob", "join Vic core.vanish", "cmd Vic vanish");
		String out = run("use Alice 1", "look Alice", "use Alice 1", "look Alice");
		assertInOrder(out, "[Alice] " + PREFIX + "§7Du hast §ealle Spieler versteckt§7.", "[Alice] sound LEVEL_UP", "effects [BLINDNESS 15 1]",
				"Alice slot 1: STICK x1 data 0 '§cSpieler versteckt §8» §7Rechtsklick'", "Alice cannot see: Vic Alice Bob,",
				"[Alice] " + PREFIX + "§7Du §esiehst nun alle Spieler§7.", "Alice slot 1: BLAZE_ROD", "Alice cannot see: Vic,");
	}
}
