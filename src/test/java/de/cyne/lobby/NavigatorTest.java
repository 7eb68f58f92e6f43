/*
 * Checks the compass navigator: the layout of nine mode items on grey panes, and teleporting to a
 * position set while the server runs. It also checks the messages for an unset position, which
 * differ for a player with core.information.
 */
package de.cyne.lobby;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NavigatorTest extends ServerTest {

	@Test
	void theNavigatorTeleportsToAPositionSavedWhileRunning() throws Exception {
		String out = run("join Alice core.set", "move Alice 10 65 10", "cmd Alice set spawn", "move Alice 0 64 0", "use Alice 0", "look Alice",
				"click Alice 13");
		assertInOrder(out, "[Alice] opens §eNavigator", "[Alice] sound CLICK", "Alice open slot 0: DIAMOND_SWORD", "open slot 4: BED",
				"open slot 8: IRON_SWORD", "open slot 11: BOW", "open slot 13: NETHER_STAR x1 data 0 '§eSpawn'", "open slot 15: GOLDEN_APPLE",
				"open slot 18: GRASS", "open slot 22: ENDER_PEARL", "open slot 26: FISHING_ROD", "[Alice] teleport 10.00 65.00 10.00",
				"[Alice] sound ENDERMAN_TELEPORT", "[Alice] " + PREFIX + "§7Du wurdest zu §e§eSpawn §7teleportiert.");
		// Splitting yields one more part than matches, so 19 means 18 filler panes around the nine
		// items in 27 slots.
		assertEquals(19, out.split("STAINED_GLASS_PANE x1 data 7").length);
	}

	@Test
	void anUnsetPositionIsReportedAndClosesTheMenu() throws Exception {
		run("join Admin core.information", "join Bob");
		String out = run("use Admin 0", "click Admin 4", "use Bob 0", "click Bob 26");
		assertInOrder(out, "[Admin] " + PREFIX + "§7Die Position '§e2§7' wurde noch §enicht gesetzt§7! Nutze §c/set 2§7!", "[Admin] closes §eNavigator",
				"[Bob] " + PREFIX + "§7Dieser Spielmodus §cist noch nicht verfügbar!", "[Bob] closes §eNavigator");
	}
}
