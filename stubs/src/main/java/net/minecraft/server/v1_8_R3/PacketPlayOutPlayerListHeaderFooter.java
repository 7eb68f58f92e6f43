// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package net.minecraft.server.v1_8_R3;

/** The tab list's header (a) and footer (b). */
public class PacketPlayOutPlayerListHeaderFooter implements Packet {

	private IChatBaseComponent a;
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
		a = header;
	}

	@Override
	public String toString() {
		// The server's packet keeps Object's toString.
		return "tab header: " + a + "\ntab footer: " + b;
	}
}
