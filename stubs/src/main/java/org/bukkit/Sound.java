// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit;

public enum Sound {
	/**
	 * Only some of the server's sounds.
	 */
	CLICK, ENDERDRAGON_WINGS, ENDERMAN_TELEPORT, FIZZ, LEVEL_UP, WITHER_SHOOT
}
