// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class BlockBreakEvent extends PlayerEvent implements Cancellable {

	/**
	 * Takes no block, unlike Bukkit's, which is built from the broken block and the player.
	 */
	public BlockBreakEvent(Player player) {
		super(player);
	}
}
