/*
 * Cancels every achievement award event, so players are not granted achievements while this
 * listener is registered.
 */
package listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;

public class PlayerAchievementAwardedListener implements Listener {
	
	// Alle Achievements verhindern
	@EventHandler
	public void onPlayerAchievementAwarded(PlayerAchievementAwardedEvent e) {
		e.setCancelled(true);
	}
}
