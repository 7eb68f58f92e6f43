package commands;

import de.cyne.lobby.Lobby;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.MessagesUtil;

public class VanishCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Wenn der Sender kein Spieler ist
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cDu musst ein Spieler sein, um diesen Befehl nutzen zu können.");
			return true;
		}
		
		Player p = (Player) sender;
		if (p.hasPermission("core.vanish")) { // Die Permissions

			// Without arguments the command toggles, based on membership in Lobby.vanish.
			if (args.length == 0) { // Wenn der Spieler kein Argument angegeben hat

				// Wenn der Spieler nicht im Vanish ist
				if(!Lobby.vanish.contains(p)) {
					// Adding to the set comes first, so other listeners that check Lobby.vanish
					// see the new state right away.
					Lobby.vanish.add(p);
					p.sendMessage(MessagesUtil.cfg.getString("vanish.activate")
							.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
							.replaceAll("&", "§"));
					// Hides the sender from every online player, including the sender's own view
					// list.
					for(Player players : Bukkit.getOnlinePlayers()) {
						 players.hidePlayer(p);
					}
					// This return keeps the activation branch from falling through into
					// deactivation.
					return true;
				}

				Lobby.vanish.remove(p);
				p.sendMessage(MessagesUtil.cfg.getString("vanish.deactivate")
						.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
						.replaceAll("&", "§"));
				
				for(Player players : Bukkit.getOnlinePlayers()) {
					
					// Wenn ein anderer Spieler im Toggle ist, dann soll er nicht sichtbar gemacht werden
					if(!Lobby.toggler.contains(players)) {
						// Players without the toggle see the sender again.
						players.showPlayer(p);
					} else {
						// Players in Lobby.toggler hide everyone, so the sender stays hidden from
						// them after leaving vanish.
						players.hidePlayer(p);
					}
				}

			} else { // Wenn der Spieler Argumente angegeben hat
				p.sendMessage(MessagesUtil.cfg.getString("vanish.usage")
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
