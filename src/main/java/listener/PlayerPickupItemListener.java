/*
 * Cancels item pickup for players not in the Lobby.edit list and removes the item entity from the
 * world.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PlayerPickupItemListener implements Listener {

	@EventHandler
	public void onPlayerPickupItem(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();
		
		if(!Lobby.edit.contains(p)) {
			e.setCancelled(true);
			e.getItem().remove();
		}
	}
}
