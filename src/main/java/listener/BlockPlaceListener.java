package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceListener implements Listener {

	// Alles cancellen, wenn der Spieler nicht im Edit Modus ist
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();

		if(!Lobby.edit.contains(p)) {
			// Placing blocks works only for players in Lobby.edit.
			e.setCancelled(true);
		}
	}
}
