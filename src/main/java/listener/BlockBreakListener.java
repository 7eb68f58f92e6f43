package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {

	// Alles cancellen, wenn der Spieler nicht im Edit Modus ist
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();

		if(!Lobby.edit.contains(p)) {
			// Only players in Lobby.edit may break blocks, whatever their other permissions.
			e.setCancelled(true);
		}
	}
}
