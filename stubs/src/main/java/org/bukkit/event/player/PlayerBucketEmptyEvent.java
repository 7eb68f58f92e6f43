// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerBucketEmptyEvent extends PlayerEvent implements Cancellable {

	/**
	 * Takes no block, bucket or item, unlike Bukkit's.
	 */
	public PlayerBucketEmptyEvent(Player player) {
		super(player);
	}
}
