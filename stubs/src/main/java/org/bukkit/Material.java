// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit;

/** The materials the plug-in and its config.yml name, and the ground the console builds with. */
public enum Material {
	/**
	 * Only some of the server's materials; other real names give null.
	 */
	AIR, STONE, GRASS, GLASS, SPONGE, NOTE_BLOCK, TNT, CHEST, BED, STONE_PLATE, IRON_PLATE, GOLD_PLATE, REDSTONE_BLOCK,
	PUMPKIN, MELON_BLOCK, STAINED_GLASS_PANE, BARRIER, COMPASS, BLAZE_ROD, STICK, FEATHER, FLINT_AND_STEEL, GOLD_INGOT,
	LEATHER_BOOTS, NETHER_STAR, DIAMOND_SWORD, IRON_SWORD, BOW, GOLDEN_APPLE, ENDER_PEARL, FISHING_ROD;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
