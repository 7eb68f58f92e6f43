// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.inventory.meta;

import java.util.Objects;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {

	private Color color;

	public Color getColor() {
		// Null until set, unlike Bukkit, which gives the default leather colour.
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public boolean equals(Object other) {
		return super.equals(other) && Objects.equals(color, ((LeatherArmorMeta) other).color);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), color);
	}
}
