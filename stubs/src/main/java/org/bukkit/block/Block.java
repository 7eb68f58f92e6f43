// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.block;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final Map<String, Material> blocks;
	private final String key;

	public Block(World world, int x, int y, int z) {
		this.blocks = world.blocks;
		this.key = x + "," + y + "," + z;
	}

	public Material getType() {
		Material type = blocks.get(key);
		return type != null ? type : Material.AIR;
	}

	public void setType(Material type) {
		blocks.put(key, type);
	}
}
