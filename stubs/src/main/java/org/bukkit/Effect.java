// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit;

public enum Effect {
	/**
	 * Only some of the server's effects.
	 */
	COLOURED_DUST, FLAME, HAPPY_VILLAGER, HEART, LAVA_POP, MOBSPAWNER_FLAMES, NOTE, PARTICLE_SMOKE, SMOKE
}
