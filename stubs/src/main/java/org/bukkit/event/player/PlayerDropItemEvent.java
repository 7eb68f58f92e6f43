// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {

	/**
	 * Takes no dropped item, unlike Bukkit's.
	 */
	public PlayerDropItemEvent(Player player) {
		super(player);
	}
}
