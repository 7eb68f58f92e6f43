/*
 * Base of the plug-in tests: each test starts from an empty plugins folder and a fresh server
 * printing player output to one UTF-8 buffer. run returns only what its lines printed, and start
 * can restart with plugins/Lobby kept, as config does after an edit.
 */
package de.cyne.lobby;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;

import server.Console;

/**
 * Runs the stand-in server in a clean folder with the plug-in loaded through its plugin.yml (a
 * class loader of its own at each start, so its static state starts anew).
 */
abstract class ServerTest {

	static final String PREFIX = "§8§l┃ §cSystem §8┃ ";
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	Console console;

	@BeforeEach
	void clean() throws Exception {
		if (new File("plugins").exists()) {
			try (Stream<Path> paths = Files.walk(new File("plugins").toPath())) {
				// Reverse order lists children before their parents, so each folder is already
				// empty when it is deleted.
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		start();
	}

	/** Starts the server anew, keeping plugins/Lobby/. */
	void start() throws Exception {
		console = new Console(new Server(new PrintStream(output, true, "UTF-8")));
		console.server.load(new File(System.getProperty("plugin.classes")));
	}

	/** Runs console actions and returns what they printed. */
	String run(String... lines) throws Exception {
		// Cleared first so earlier output, such as from joins, stays out of the result.
		output.reset();
		for (String line : lines) {
			console.run(line);
		}
		return output.toString("UTF-8");
	}

	String file(String name) throws Exception {
		return new String(Files.readAllBytes(new File("plugins/Lobby", name).toPath()), "UTF-8");
	}

	/** Changes config.yml as an admin would, then restarts the server. */
	void config(String from, String to) throws Exception {
		String config = file("config.yml");
		// Fails when from is absent, since replace would then change nothing without notice.
		assertTrue(config.contains(from), from);
		Files.write(new File("plugins/Lobby/config.yml").toPath(), config.replace(from, to).getBytes("UTF-8"));
		start();
	}

	/** Fails unless out holds every part, in this order. */
	static void assertInOrder(String out, String... parts) {
		int from = 0;
		for (String part : parts) {
			int at = out.indexOf(part, from);
			assertTrue(at >= 0, "missing '" + part + "' after position " + from + " in:\n" + out);
			// Each search starts after the previous match, so parts must appear in order without
			// overlap: out "ab" with parts "a", "b" moves from 0 to 1 to 2.
			from = at + part.length();
		}
	}
}
