/*
 * Cancels every item-consume event, so no player can eat or drink while this listener is
 * registered.
 */
package listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;

public class PlayerItemConsumeListener implements Listener {

		@EventHandler
		public void onPlayerItemConsume(PlayerItemConsumeEvent e) {
			e.setCancelled(true);
		}
		
}
