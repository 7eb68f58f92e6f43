// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.command;

/**
 * Empty here; the server's Command carries name and usage.
 */
public class Command {
}
