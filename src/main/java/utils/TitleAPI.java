/*
 * Sends titles, subtitles and a tab-list header and footer straight to a player's connection using
 * the 1.8 server packet classes. Both senders pass text through toComponent, which turns legacy
 * colour text into JSON with the BungeeCord serializer and parses it back into a server chat
 * component.
 */
package utils;

import java.lang.reflect.Field;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sendet Titel und Tabliste mit den Paketen von 1.8.
 */
public class TitleAPI {

	// %player% wird zum Namen des Spielers
	public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
		// The timing packet goes first so the title and subtitle that follow use these fade-in,
		// stay and fade-out values, given in ticks.
		connection.sendPacket(new PacketPlayOutTitle(fadeIn, stay, fadeOut));
		connection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, toComponent(title.replaceAll("%player%", player.getName()))));
		connection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, toComponent(subtitle.replaceAll("%player%", player.getName()))));
	}

	// %nl% und %empty% werden zu Zeilenumbrüchen; die Fußzeile steht im Feld b des Pakets
	public static void sendTabTitle(Player player, String header, String footer) {
		// If setting the footer by reflection fails, the error is logged and the packet is still
		// sent with only the header.
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(toComponent(lines(header)));
		try {
			Field field = packet.getClass().getDeclaredField("b");
			field.setAccessible(true);
			field.set(packet, toComponent(lines(footer)));
		} catch (ReflectiveOperationException ex) {
			Logger.getLogger(TitleAPI.class.getName()).log(Level.SEVERE, null, ex);
		}
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
	}

	private static String lines(String text) {
		// Both markers become a newline, so %empty% simply contributes a blank line.
		return text.replaceAll("%nl%", "\n").replaceAll("%empty%", "\n");
	}

	private static IChatBaseComponent toComponent(String text) {
		return IChatBaseComponent.ChatSerializer.a(ComponentSerializer.toString(TextComponent.fromLegacyText(text)));
	}
}
