// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Carries no entity or food level, unlike Bukkit's.
 */
public class FoodLevelChangeEvent extends Event implements Cancellable {
}
