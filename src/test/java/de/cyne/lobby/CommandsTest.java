/*
 * Drives each command through the scripted server and checks the messages, teleports, visibility,
 * saved positions and flight state it produces. Script lines name an action and a player, such as
 * join with permissions, cmd, move or chat, and run returns everything sent as text. The last
 * tests cover paths shared by every command: usage on wrong arguments, the not-online message,
 * missing permission and the console.
 */
package de.cyne.lobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	/**
	 * One valid invocation per command, showing that the console and permission checks come before
	 * any argument handling.
	 */
	private static final String[] COMMANDS = { "teleport Bob", "teleporthere Bob", "vanish", "set spawn", "edit", "fly", "globalmute" };

	@Test
	void teleportHereBringsTheTarget() throws Exception {
		String out = run("join Alice core.teleporthere", "join Bob", "move Alice 5 64 5", "cmd Alice teleporthere Bob");
		assertInOrder(out, "[Bob] teleport 5.00 64.00 5.00", "[Alice] sound ENDERMAN_TELEPORT",
				"[Alice] " + PREFIX + "§7Du hast §eBob §7zu dir teleportiert.", "[Bob] sound ENDERMAN_TELEPORT",
				"[Bob] " + PREFIX + "§eAlice §7hat dich zu sich teleportiert.");
	}

	@Test
	void vanishHidesFromEveryoneAndShowsAgainExceptToTogglers() throws Exception {
		// Carol uses her slot-1 item before the vanish. After Alice reappears, Bob's hidden list
		// is empty but Carol still sees none of them.
		String out = run("join Alice core.vanish", "join Bob", "join Carol", "use Carol 1", "cmd Alice vanish", "look Bob",
				"cmd Alice vanish", "look Bob", "look Carol");
		assertInOrder(out, "[Alice] " + PREFIX + "§7Du bist nun §efür alle Spieler komplett unsichtbar§7.", "Bob cannot see: Alice,",
				"[Alice] " + PREFIX + "§7Alle Spieler §ekönnen dich nun wieder sehen§7.", "Bob cannot see:,", "Carol cannot see: Alice Bob Carol,");
	}

	@Test
	void setSavesThePosition() throws Exception {
		String out = run("join Alice core.set", "move Alice 3 70 -4", "cmd Alice set 3");
		assertTrue(out.contains("[Alice] " + PREFIX + "§7Du hast die Position für '§e3§7' gesetzt."), out);
		// The position is stored in positions.yml under the quoted key '3', with the coordinates
		// as doubles and the world name.
		assertInOrder(file("positions.yml"), "'3':", "X: 3.0", "Y: 70.0", "Z: -4.0", "World: world");
	}

	@Test
	void editTogglesEditModeForSelfAndOthers() throws Exception {
		// Each BlockBreak event after a toggle reports allowed or cancelled, following the edit
		// state of the player who breaks.
		String out = run("join Alice core.edit", "join Bob", "cmd Alice edit", "event Alice BlockBreak", "cmd Alice edit",
				"event Alice BlockBreak", "cmd Alice edit Bob", "event Bob BlockBreak");
		assertInOrder(out, "[Alice] " + PREFIX + "§eBaumodus §7wurde §aaktiviert§7.", "allowed",
				"[Alice] " + PREFIX + "§eBaumodus §7wurde §cdeaktiviert§7.", "cancelled",
				"[Bob] " + PREFIX + "§eBaumodus §7wurde §aaktiviert§7.", "[Alice] " + PREFIX + "§eBaumodus §7für §eBob §7wurde §aaktiviert§7.", "allowed");
	}

	@Test
	void flyLetsAPlayerFly() throws Exception {
		String out = run("join Alice core.fly", "join Bob", "cmd Alice fly Bob", "look Bob", "cmd Alice fly", "cmd Alice fly", "look Alice");
		assertInOrder(out, "[Bob] " + PREFIX + "§7Du kannst nun fliegen.", "[Alice] " + PREFIX + "§7Der Spieler §eBob §7kann nun fliegen.",
				"allow-flight true", "[Alice] " + PREFIX + "§7Du kannst nun fliegen.", "[Alice] " + PREFIX + "§7Du kannst nun nicht mehr fliegen.",
				"allow-flight false");
	}

	@Test
	void globalmuteSilencesTheChatButNotThoseWhoBypassIt() throws Exception {
		String out = run("join Alice core.globalmute", "join Bob", "join Carol core.globalmute.bypass", "cmd Alice globalmute",
				"chat Bob hallo", "chat Carol darf ich", "cmd Alice globalmute", "chat Bob wieder da");
		assertInOrder(out, "[Bob] " + PREFIX + "§7Der §eChat §7wurde von §eAlice §cdeaktiviert§7.",
				"[Bob] " + PREFIX + "§cDu kannst nicht schreiben, während der §eChat §cdeaktiviert ist.", "[Bob] §7Carol §8» §7darf ich",
				"[Bob] " + PREFIX + "§7Der §eChat §7wurde von §eAlice §7wieder §aaktiviert§7.", "[Alice] §7Bob §8» §7wieder da");
		// The muted message must reach nobody, not even Bob himself.
		assertFalse(out.contains("hallo"), out);
	}

	@Test
	void wrongArgumentsGetTheUsage() throws Exception {
		// Alice joins with *, so each call gets past the permission check and fails only on its
		// arguments. set 9 falls outside spawn|[1-8].
		String out = run("join Alice *", "cmd Alice teleport", "cmd Alice teleporthere a b", "cmd Alice vanish now", "cmd Alice set 9",
				"cmd Alice edit a b", "cmd Alice fly a b", "cmd Alice globalmute now");
		assertInOrder(out, "§e/teleport <Spieler>", "§e/teleporthere <Spieler>", "§e/vanish", "§e/set <spawn, 1-8>",
				"§e/edit §7| §e/edit <Spieler>", "§e/fly §7| §e/fly <Spieler>", "§e/globalmute");
	}

	@Test
	void unknownNamesAreNotOnline() throws Exception {
		run("join Alice *");
		// The name holds $1 and a backslash, and all four commands must print it exactly as typed.
		String out = run("cmd Alice teleport No$1\\dy", "cmd Alice teleporthere No$1\\dy", "cmd Alice edit No$1\\dy", "cmd Alice fly No$1\\dy");
		assertEquals(String.join("", Collections.nCopies(4, "[Alice] " + PREFIX + "§7Der Spieler §eNo$1\\dy §7ist §cnicht online§7!\n")), out);
	}

	@Test
	void withoutPermissionOrAsTheConsoleNothingHappens() throws Exception {
		run("join Alice", "join Bob");
		for (String command : COMMANDS) {
			assertEquals("[Alice] " + PREFIX + "§7Du hast §ckeine Berechtigung §7für diesen Befehl!\n", run("cmd Alice " + command), command);
			assertEquals("[console] §cDu musst ein Spieler sein, um diesen Befehl nutzen zu können.\n", run("cmd console " + command), command);
		}
	}
}
