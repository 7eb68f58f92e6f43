// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {

	public enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES
	}

	private final EnumTitleAction action;
	private final IChatBaseComponent text;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this.action = action;
		this.text = text;
	}

	public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
		// Times are ignored here; the server's packet sends them.
		this(EnumTitleAction.TIMES, null);
	}

	@Override
	public String toString() {
		return action == EnumTitleAction.TIMES ? null : action.name().toLowerCase() + ": " + text;
	}
}
