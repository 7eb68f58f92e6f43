// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plug-in: its data folder is plugins/<name from plugin.yml>, its config.yml's defaults come from its jar. */
public abstract class JavaPlugin {

	private Server server;
	private PluginDescriptionFile description;
	private ClassLoader loader;
	private File dataFolder;
	private FileConfiguration config;

	/**
	 * Public here, where in Bukkit the plug-in loader calls a non-public init.
	 */
	public final void init(Server server, PluginDescriptionFile description, ClassLoader loader) {
		this.server = server;
		this.description = description;
		this.loader = loader;
		this.dataFolder = new File("plugins", description.getName());
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			// A jar without config.yml prints a stack trace here and the config gets no defaults,
			// where Bukkit quietly sets none.
			try (InputStream in = loader.getResource("config.yml").openStream()) {
				YamlConfiguration defaults = new YamlConfiguration();
				defaults.loadFromString(new String(readAll(in), "UTF-8"));
				config.setDefaults(defaults);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = loader.getResource("config.yml").openStream()) {
				Files.write(file.toPath(), readAll(in));
			} catch (IOException ex) {
				throw new UncheckedIOException(ex);
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}
}
