/*
 * Handles a command that pulls a named online player to the sender, the reverse of the plain
 * teleport command. Console senders get a fixed message, and players without core.teleporthere get
 * the nopermissions text. Exactly one argument is accepted, and an unknown name produces
 * playernotonline. Each reply is read from MessagesUtil.cfg under teleporthere.*, with %prefix%
 * filled in and & turned into § color codes. Both players then hear a teleport sound and get their
 * own message.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.MessagesUtil;

public class TeleportHereCommand implements CommandExecutor {

	/**
	 * Every path returns true, so Bukkit's own usage line never appears; teleporthere.usage covers
	 * wrong input.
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
		if (p.hasPermission("core.teleporthere")) { // Die Permissions

			if (args.length == 1) { // Wenn der Spieler 1 Argument angegeben hat

				// Null means no online player matches the name.
				Player target = Bukkit.getPlayer(args[0]);

				// Wenn der Spieler nicht online ist, dann MESSAGE
				if (target == null) {
					// The raw argument fills %player% because there is no Player object for it.
					p.sendMessage(MessagesUtil.cfg.getString("playernotonline")
							.replace("%player%", args[0])
							.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
							.replaceAll("&", "§"));
					return true;
				}

				// Teleportieren
				target.teleport(p);
				// Only the target moved, so p's location is unchanged and both sounds play where p
				// stands.
				p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0f, 1.0f);
				p.sendMessage(MessagesUtil.cfg.getString("teleporthere.teleport.sender")
						.replaceAll("%player%", target.getName())
						.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
						.replaceAll("&", "§"));
				target.playSound(target.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0f, 1.0f);
				// The target's message names the sender who pulled them.
				target.sendMessage(MessagesUtil.cfg.getString("teleporthere.teleport.target")
						.replaceAll("%player%", p.getName())
						.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
						.replaceAll("&", "§"));

			} else { // Wenn der Spieler nicht 1 Argument angegeben hat
				// Sent for zero, two or more arguments.
				p.sendMessage(MessagesUtil.cfg.getString("teleporthere.usage")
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
