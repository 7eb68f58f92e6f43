// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		// Ignores the plug-in and allows scheduling twice, where Bukkit throws
		// IllegalStateException.
		Bukkit.getScheduler().schedule(this, delay, period);
	}

	public void cancel() {
		Bukkit.getScheduler().cancel(this);
	}
}
