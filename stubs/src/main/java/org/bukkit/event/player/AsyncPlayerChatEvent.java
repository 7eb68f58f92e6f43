// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/** Chat: unless cancelled, String.format(format, name, message) goes to every recipient. */
public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {

	private final String message;
	private final Set<Player> recipients;
	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player, String message, Set<Player> recipients) {
		super(player);
		this.message = message;
		this.recipients = recipients;
	}

	public String getMessage() {
		return message;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		// Stored without any check, unlike Bukkit, which throws when the format does not fit two
		// strings.
		this.format = format;
	}

	public Set<Player> getRecipients() {
		return recipients;
	}
}
