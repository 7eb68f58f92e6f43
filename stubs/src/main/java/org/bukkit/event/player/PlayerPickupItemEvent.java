// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerPickupItemEvent extends PlayerEvent implements Cancellable {

	private final Entity item;

	/**
	 * Takes any entity and no remaining count, unlike Bukkit, which takes an Item.
	 */
	public PlayerPickupItemEvent(Player player, Entity item) {
		super(player);
		this.item = item;
	}

	public Entity getItem() {
		return item;
	}
}
