/*
 * Cancels every block physics update, so blocks keep their state when their neighbours change.
 */
package listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPhysicsEvent;

public class BlockPhysicsListener implements Listener {

	// Alle Block Physics verhindern
	@EventHandler
	public void onBlockPhysics(BlockPhysicsEvent e) {
		e.setCancelled(true);
	}
}
