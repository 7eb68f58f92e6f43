/*
 * Handles the edit command. A player with core.edit toggles membership of the shared Lobby.edit
 * list, either for themself with no argument or for one online player named by the single
 * argument. Both sides get a message read from MessagesUtil.cfg. Any other argument count gets the
 * usage text, and a non-player sender is refused before any permission check.
 */
package commands;

import de.cyne.lobby.Lobby;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.MessagesUtil;

public class EditCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Wenn der Sender kein Spieler ist
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cDu musst ein Spieler sein, um diesen Befehl nutzen zu können.");
			return true;
		}

		Player p = (Player) sender;
		if (p.hasPermission("core.edit")) { // Die Permissions

			// Ohne Argument für sich selbst, mit einem Namen für diesen Spieler
			if (args.length <= 1) {

				// Only 0 or 1 arguments reach this line, so args[0] is read only when it exists.
				// Bukkit.getPlayer returns null when no online player matches the name.
				Player target = args.length == 0 ? p : Bukkit.getPlayer(args[0]);

				// Wenn der Spieler nicht online ist, dann MESSAGE
				if (target == null) {
					// replace, not replaceAll, inserts the typed name literally, so a name like
					// No$1\dy is not read as a group reference and escape. CommandsTest checks
					// this.
					p.sendMessage(MessagesUtil.cfg.getString("playernotonline")
							.replace("%player%", args[0])
							.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
							.replaceAll("&", "§"));
					return true;
				}

				// Baumodus umschalten
				String state = Lobby.edit.contains(target) ? "leave" : "join";
				if (state.equals("join")) {
					Lobby.edit.add(target);
				} else {
					Lobby.edit.remove(target);
				}
				target.sendMessage(MessagesUtil.cfg.getString("edit." + state)
						.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
						.replaceAll("&", "§"));
				if (target != p) {
					p.sendMessage(MessagesUtil.cfg.getString("edit.other" + state)
							.replaceAll("%player%", target.getName())
							.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
							.replaceAll("&", "§"));
				}
			} else {
				p.sendMessage(MessagesUtil.cfg.getString("edit.usage")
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
