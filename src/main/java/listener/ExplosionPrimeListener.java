/*
 * Cancels every explosion prime event, so explosives that raise this event do not go off.
 */
package listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class ExplosionPrimeListener implements Listener {
	
	// Alle Explosions verhindern
	@EventHandler
	public void onExplosionPrime(ExplosionPrimeEvent e) {
		e.setCancelled(true);
	}
}
