// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit;

public final class ChatColor {

	/** Turns altColorChar followed by a colour or format code (0-9, a-f, k-o, r) into the § form. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) >= 0) {
				chars[i] = '§';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
