/*
 * Stores the sender's current location under one of the navigator keys, spawn or 1 to 8, through
 * the shared LocationUtil, then confirms with set.format. Anything else gets set.usage, including
 * no argument, 9 or extra arguments.
 */
package commands;

import de.cyne.lobby.Lobby;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.MessagesUtil;

public class SetCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Wenn der Sender kein Spieler ist
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cDu musst ein Spieler sein, um diesen Befehl nutzen zu können.");
			return true;
		}

		Player p = (Player) sender;
		if (p.hasPermission("core.set")) { // Die Permissions

			// Die Positionen des Navigators: spawn und 1 bis 8
			if (args.length == 1 && args[0].toLowerCase().matches("spawn|[1-8]")) {
				Lobby.getLocationUtil().saveLocation(p.getLocation(), args[0].toLowerCase());
				p.sendMessage(MessagesUtil.cfg.getString("set.format")
						.replaceAll("%position%", args[0])
						.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
						.replaceAll("&", "§"));
			} else {
				p.sendMessage(MessagesUtil.cfg.getString("set.usage")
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
