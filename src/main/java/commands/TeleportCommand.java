/*
 * Handles a command that moves the sending player to another online player named by the single
 * argument. Console senders get a fixed message, and players without core.teleport get the
 * nopermissions text. Each reply is read from MessagesUtil.cfg. In each reply %prefix% becomes the
 * configured prefix and & becomes a § color code. After a successful move, both players hear a
 * teleport sound and get their own message.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.MessagesUtil;

public class TeleportCommand implements CommandExecutor {

	/**
	 * Every path returns true, so Bukkit never shows the plugin's usage line; wrong input gets the
	 * configured teleport.usage text instead.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Wenn der Sender kein Spieler ist
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cDu musst ein Spieler sein, um diesen Befehl nutzen zu können.");
			return true;
		}

		// Spieler
		Player p = (Player) sender;
		if (p.hasPermission("core.teleport")) { // Die Permissions

			if (args.length == 1) { // Wenn der Spieler 1 Argument angegeben hat

				// Returns null when no online player matches the name, which the next check
				// handles.
				Player target = Bukkit.getPlayer(args[0]);

				// Wenn der Spieler nicht online ist, dann MESSAGE
				if (target == null) {
					// The placeholder gets the raw argument because there is no Player to take a
					// name from.
					p.sendMessage(MessagesUtil.cfg.getString("playernotonline")
							.replace("%player%", args[0])
							.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
							.replaceAll("&", "§"));
					return true;
				}

				// Teleportieren
				p.teleport(target);
				// The sound plays after the teleport, so p.getLocation() is already the target's
				// position.
				p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0f, 1.0f);
				p.sendMessage(MessagesUtil.cfg.getString("teleport.teleport.sender")
						.replaceAll("%player%", target.getName())
						.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
						.replaceAll("&", "§"));
				target.playSound(target.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0f, 1.0f);
				// The target's text names the sender, while the sender's text names the target.
				target.sendMessage(MessagesUtil.cfg.getString("teleport.teleport.target")
						.replaceAll("%player%", p.getName())
						.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
						.replaceAll("&", "§"));

			} else { // Wenn der Spieler nicht 1 Argument angegeben hat
				// Reached for zero, two or more arguments.
				p.sendMessage(MessagesUtil.cfg.getString("teleport.usage")
						.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
						.replaceAll("&", "§"));
			}
		} else { // Permissions Message
			p.sendMessage(MessagesUtil.cfg.getString("nopermissions")
					.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
					.replaceAll("&", "§"));
		}

		return true;
	}
}
