// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.event.weather;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Takes no world or new weather state, unlike Bukkit's.
 */
public class WeatherChangeEvent extends Event implements Cancellable {
}
