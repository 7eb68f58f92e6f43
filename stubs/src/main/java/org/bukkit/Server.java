// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server: online players, the one world, the scheduler, listeners and commands. Everything
 * players receive is printed to out (when set), one line each, beginning [NAME].
 */
public class Server {

	public final PrintStream out;
	public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	public final World world = new World("world");
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	/** Loads a plug-in jar (or classes folder) by its plugin.yml, each in a class loader of its own, and enables it. */
	public JavaPlugin load(File jar) throws Exception {
		ClassLoader loader = new PluginClassLoader(jar.toURI().toURL());
		PluginDescriptionFile description;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		for (Map.Entry<String, String> command : description.getCommands().entrySet()) {
			commands.put(command.getKey(), new PluginCommand(command.getValue()));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, loader);
		plugin.onEnable();
		return plugin;
	}

	public World getWorld(String name) {
		// Only the one world, by exact name; the server's lookup ignores case.
		return world.getName().equals(name) ? world : null;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a command line (no leading slash); an executor that returns false gets the plugin.yml usage sent. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)) && command.getUsage() != null) {
				// Sent as one message even over several lines, and even when empty; the server
				// sends each line and skips an empty usage.
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
		}
	}

	/** Finds the plug-in's own classes and resources before the server's, as each plug-in has its own loader. */
	private static class PluginClassLoader extends URLClassLoader {

		PluginClassLoader(URL url) {
			super(new URL[] { url }, Server.class.getClassLoader());
		}

		/**
		 * Unlike Bukkit's plug-in loader, which asks the server's loader first, this tries its own
		 * URL first, so classes on both paths load anew each start.
		 */
		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				try {
					return findClass(name);
				} catch (ClassNotFoundException ex) {
					return super.loadClass(name, resolve);
				}
			}
		}

		@Override
		public URL getResource(String name) {
			URL url = findResource(name);
			return url != null ? url : super.getResource(name);
		}
	}
}
