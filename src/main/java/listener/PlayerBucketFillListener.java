package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketFillEvent;

public class PlayerBucketFillListener implements Listener {
	
	// Verhindere, wenn der Spieler nicht im Edit Modus ist
	@EventHandler
	public void onPlayerBucketFill(PlayerBucketFillEvent e) {
		Player p = e.getPlayer();

		if(!Lobby.edit.contains(p)) {
			// Filling a bucket is cancelled unless the player is in Lobby.edit.
			e.setCancelled(true);
		}
	}
}
