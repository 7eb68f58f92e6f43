// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit;

public final class Color {

	private final int red, green, blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public static Color fromRGB(int red, int green, int blue) {
		for (int component : new int[] { red, green, blue }) {
			if (component < 0 || component > 255) {
				throw new IllegalArgumentException("Colour component " + component + " is not between 0 and 255");
			}
		}
		return new Color(red, green, blue);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Color && other.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		// Gives red,green,blue here; the server's Color prints another form.
		return red + "," + green + "," + blue;
	}
}
