/*
 * Checks the update check run at start against a local HTTP server serving a version for the
 * resource id. Another version is logged to the error stream and told on join to players with
 * core.information while updatenotification stays true; the same version, or no reachable server,
 * gives no notice.
 */
package de.cyne.lobby;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import server.UpdateServer;

class UpdateTest extends ServerTest {

	private static final String NOTICE = "[Alice] §cLobby §8» §cEin neues Update wurde gefunden!\n[Alice] §cLobby §8» §7https://www.spigotmc.org/resources/%C2%BB-lobby-de.35799/\n";
	/**
	 * Kept so stop can put back the address that serve overrides.
	 */
	private final String address = System.getProperty("lobby.updateurl");
	private HttpServer updates;

	@AfterEach
	void stop() {
		System.setProperty("lobby.updateurl", address);
		if (updates != null) {
			updates.stop(0);
		}
	}

	private void serve(String version) throws Exception {
		// Port 0 takes any free port; the URL is then built from the port actually bound.
		updates = UpdateServer.start(0, Collections.singletonMap("35799", version));
		System.setProperty("lobby.updateurl", "http://127.0.0.1:" + updates.getAddress().getPort() + "/");
	}

	/** Starts the server again and returns what the update check printed as errors. */
	private String startAndReadErrors() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream err = System.err;
		// The check writes through System.err, so the stream is captured only during start and
		// restored in finally even when start throws.
		System.setErr(new PrintStream(log, true, "UTF-8"));
		try {
			start();
		} finally {
			System.setErr(err);
		}
		return log.toString("UTF-8");
	}

	@Test
	void anotherVersionIsAnnouncedToAdminsOnJoin() throws Exception {
		serve("9.9");
		assertTrue(startAndReadErrors().contains("LOBBY | Ein neues Update wurde gefunden! Version 9.9"));
		assertTrue(run("join Alice core.information").contains(NOTICE));
		assertFalse(run("join Bob").contains("Update"));
		// config restarts the server, so the next join sees the setting turned off.
		config("  updatenotification: true", "  updatenotification: false");
		assertFalse(run("join Carol core.information").contains("Update"));
	}

	@Test
	void theSameVersionIsUpToDate() throws Exception {
		serve("1.0");
		assertFalse(startAndReadErrors().contains("Update"));
		assertFalse(run("join Alice core.information").contains("Update"));
	}

	@Test
	void withNoUpdateServerTheCheckFailsAndChangesNothing() throws Exception {
		// No version is served in this test, so the check is expected to fail at the unchanged
		// address.
		assertTrue(startAndReadErrors().contains("LOBBY | Fehler beim Suchen nach Updates auf SpigotMC.org!"));
		assertFalse(run("join Alice core.information").contains("Update"));
	}
}
