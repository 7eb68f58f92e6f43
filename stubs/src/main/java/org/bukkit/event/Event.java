// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.event;

/** An event; the cancellable ones (implementing Cancellable) keep their cancelled state here. */
public abstract class Event {

	/**
	 * Every event here keeps a cancelled flag, unlike Bukkit, where only the Cancellable events
	 * have one.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
