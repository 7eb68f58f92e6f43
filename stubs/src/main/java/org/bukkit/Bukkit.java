// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static Server server;

	/**
	 * Matches only whole names, ignoring case; the server also matches a name's start.
	 */
	public static Player getPlayer(String name) {
		for (Player player : server.players.values()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(server.players.values());
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
}
