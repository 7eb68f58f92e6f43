package de.cyne.lobby;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;

import server.Console;

/**
 * Starts the stand-in server in a clean folder with the plug-in loaded through its plugin.yml
 * (a class loader of its own each time, so its static state starts anew).
 */
abstract class ServerTest {

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	Console console;

	@BeforeEach
	void start() throws Exception {
		File plugins = new File("plugins");
		if (plugins.exists()) {
			try (Stream<java.nio.file.Path> paths = Files.walk(plugins.toPath())) {
				paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
			}
		}
		console = new Console(new Server(new PrintStream(output, true, "UTF-8")));
		console.server.load(new File(System.getProperty("plugin.classes")));
	}

	/** Runs console actions and returns what they printed. */
	String run(String... lines) throws Exception {
		output.reset();
		for (String line : lines) {
			console.run(line);
		}
		return output.toString("UTF-8");
	}

	String file(String name) throws Exception {
		return new String(Files.readAllBytes(new File("plugins/Lobby", name).toPath()), "UTF-8");
	}
}
