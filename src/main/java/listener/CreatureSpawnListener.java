/*
 * Cancels the spawn of any creature that is not a Player, whatever the spawn reason, so no mobs
 * appear.
 */
package listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class CreatureSpawnListener implements Listener {

	// Alle Creatures cancellen, außer Spieler
	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent e) {
		if(!(e.getEntity() instanceof Player)) {
			e.setCancelled(true);
		}
	}
}
