/*
 * Cancels the flight toggle of players in Lobby.doublejump who are not in creative, not in
 * spectator and not in Lobby.fly, and launches them instead. Taking allow-flight away means one
 * launch per jump.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class PlayerToggleFlightListener implements Listener {

	// Doppelsprung: der Flugversuch wird zum Sprung nach vorne und oben. Am Boden gibt der
	// PlayerMoveListener das Fliegen zurück.
	@EventHandler
	public void onPlayerToggleFlight(PlayerToggleFlightEvent e) {
		Player p = e.getPlayer();

		if(Lobby.doublejump.contains(p) && p.getGameMode() != GameMode.CREATIVE && p.getGameMode() != GameMode.SPECTATOR && !Lobby.fly.contains(p)) {
			e.setCancelled(true);
			p.setAllowFlight(false);
			// Direction is scaled by 1.5 and Y is forced to 1.0. Facing straight along +Z this
			// gives 0, 1, 1.5, as ExtrasTest expects.
			p.setVelocity(p.getLocation().getDirection().multiply(1.5).setY(1.0));
			p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 1.0F, 1.0F);
		}
	}
}
