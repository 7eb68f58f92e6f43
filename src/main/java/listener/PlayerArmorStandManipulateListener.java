/*
 * Lets only players in the static Lobby.edit collection change armour stands, the same edit-mode
 * check used for placing and breaking blocks. Everyone else has the manipulation cancelled.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;

public class PlayerArmorStandManipulateListener implements Listener {
	
	// Nur im Edit Modus darf der Spieler Rüstungsständer verändern
	@EventHandler
	public void onPlayerArmorStandManipulate(PlayerArmorStandManipulateEvent e) {
		Player p = e.getPlayer();

		if(!Lobby.edit.contains(p)) {
			e.setCancelled(true);
		}
	}
}
