/*
 * Checks a first start: the plug-in writes config.yml, messages.yml and positions.yml, and the
 * teleport command moves a permitted player to another's position, playing a sound and messaging
 * both, in that order.
 */
package de.cyne.lobby;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

	@Test
	void enablesWritesItsFilesAndTeleports() throws Exception {
		assertTrue(file("config.yml").contains("worldborder:"));
		assertTrue(file("messages.yml").contains("teleport:"));
		assertTrue(file("messages.yml").contains("actionbarbroadcast:"));
		assertTrue(new File("plugins/Lobby/positions.yml").exists());

		String out = run("join Alice core.teleport", "join Bob", "move Bob 5 64 5", "cmd Alice teleport Bob");
		assertInOrder(out, "[Alice] teleport 5.00 64.00 5.00", "[Alice] sound ENDERMAN_TELEPORT",
				"[Alice] " + PREFIX + "§7Du hast dich zu §eBob §7teleportiert.", "[Bob] sound ENDERMAN_TELEPORT",
				"[Bob] " + PREFIX + "§eAlice §7hat sich zu dir teleportiert.");
	}
}
