package de.cyne.lobby;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

	@Test
	void enablesWritesItsFilesAndTeleports() throws Exception {
		assertTrue(file("config.yml").contains("worldborder:"));
		assertTrue(file("messages.yml").contains("teleport:"));
		assertTrue(file("messages.yml").contains("actionbarbroadcast:"));
		assertTrue(new java.io.File("plugins/Lobby/positions.yml").exists());

		String out = run("join Alice core.teleport", "join Bob", "cmd Alice teleport Bob");
		assertTrue(out.contains("[Alice] §8§l┃ §cSystem §8┃ §7Du hast dich zu §eBob §7teleportiert."), out);
		assertTrue(out.contains("[Bob] §8§l┃ §cSystem §8┃ §eAlice §7hat sich zu dir teleportiert."), out);
	}
}
