package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketEmptyEvent;

public class PlayerBucketEmptyListener implements Listener {
	
	// Verhindere, wenn der Spieler nicht im Edit Modus ist
	@EventHandler
	public void onPlayerBucketEmpty(PlayerBucketEmptyEvent e) {
		Player p = e.getPlayer();

		if(!Lobby.edit.contains(p)) {
			// Emptying a bucket is cancelled unless the player is in Lobby.edit, so no liquid gets
			// placed.
			e.setCancelled(true);
		}
	}
}
