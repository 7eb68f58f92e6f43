/*
 * Toggles the shared Lobby.globalmute flag for a player holding core.globalmute and announces the
 * new state, with the toggler's name, to every online player. Any argument gets the usage message
 * instead of a toggle. The flag is only flipped here. CommandsTest shows that muted chat is
 * refused except for players with core.globalmute.bypass.
 */
package commands;

import de.cyne.lobby.Lobby;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.MessagesUtil;

public class GlobalmuteCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Wenn der Sender kein Spieler ist
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cDu musst ein Spieler sein, um diesen Befehl nutzen zu können.");
			return true;
		}

		Player p = (Player) sender;
		if (p.hasPermission("core.globalmute")) { // Die Permissions

			if (args.length == 0) { // Wenn der Spieler kein Argument angegeben hat

				// Globalmute umschalten und allen Spielern mitteilen
				Lobby.globalmute = !Lobby.globalmute;
				for (Player players : Bukkit.getOnlinePlayers()) {
					players.sendMessage(MessagesUtil.cfg.getString(Lobby.globalmute ? "globalmute.activate" : "globalmute.deactivate")
							.replaceAll("%player%", p.getName())
							.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
							.replaceAll("&", "§"));
				}
			} else { // Wenn der Spieler Argumente angegeben hat
				p.sendMessage(MessagesUtil.cfg.getString("globalmute.usage")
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
