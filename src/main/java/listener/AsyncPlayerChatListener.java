package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import utils.MessagesUtil;

public class AsyncPlayerChatListener implements Listener {

    // initialisiere class und main
    private Lobby plugin;
    /**
     * The plugin reference is needed to read chat settings from its config.
     */
    public AsyncPlayerChatListener(Lobby main) {
        plugin = main;
    }

    /**
     * Setzt das Chat-Format je nach Rang und prüft den Globalmute
     * @param e
     */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
        // Der aktuelle Spieler
		Player p = e.getPlayer();
		// die nachricht vom aktuellen Spieler, % wird zu %% (die Nachricht wird Teil des Formats)
		String message = e.getMessage().replaceAll("%", "%%");
		// der suffix, wird als & transformiert zu §(color-code)
		String suffix = plugin.getConfig().getString("chat.suffix").replaceAll("&", "§");
		// alle prefixes, transformiert zu § farben
		String defaultprefix = plugin.getConfig().getString("chat.prefix.default").replaceAll("%player%", p.getName()).replaceAll("&", "§");
		// Each rank prefix may hold %player%, replaced by the sender's name; & becomes the § color
		// sign.
		String premium = plugin.getConfig().getString("chat.prefix.premium").replaceAll("%player%", p.getName()).replaceAll("&", "§");
		String premiumplus = plugin.getConfig().getString("chat.prefix.premiumplus").replaceAll("%player%", p.getName()).replaceAll("&", "§");
		String youtuber = plugin.getConfig().getString("chat.prefix.youtuber").replaceAll("%player%", p.getName()).replaceAll("&", "§");
		String supporter = plugin.getConfig().getString("chat.prefix.supporter").replaceAll("%player%", p.getName()).replaceAll("&", "§");
		String moderator = plugin.getConfig().getString("chat.prefix.moderator").replaceAll("%player%", p.getName()).replaceAll("&", "§");
		String developer = plugin.getConfig().getString("chat.prefix.developer").replaceAll("%player%", p.getName()).replaceAll("&", "§");
		String builder = plugin.getConfig().getString("chat.prefix.builder").replaceAll("%player%", p.getName()).replaceAll("&", "§");
		String srmoderator = plugin.getConfig().getString("chat.prefix.srmoderator").replaceAll("%player%", p.getName()).replaceAll("&", "§");
		String admin = plugin.getConfig().getString("chat.prefix.administrator").replaceAll("%player%", p.getName()).replaceAll("&", "§");
		
		// messages beim senden der nachricht
		if(message.equalsIgnoreCase("@mustermann") || message.equalsIgnoreCase("@author") || message.equalsIgnoreCase("@creator")) {
			// The info lines go only to the sender. The method keeps running, so the global mute
			// check below can still send its message.
			e.setCancelled(true);
			p.sendMessage("§8§l┃ §b➤ §8┃ §8§m---------------§r§8┃ §bInformationen §8┃§r§8§m--------------");
            p.sendMessage("§8§l┃ §b➤ §8┃ §7Plugin §8» §eLobby");
            p.sendMessage("§8§l┃ §b➤ §8┃ §7Creator §8» §eMustermann");
            p.sendMessage("§8§l┃ §b➤ §8┃ §7Version §8» §e" + Lobby.version);
            p.sendMessage("§8§l┃ §b➤ §8┃ §8§m------------------------------------------");
		}

        // Farbigen Chat
		if(p.hasPermission("core.chatcolor")) {
            // Translated after the % escaping, so color codes typed with & work and a % in the
            // message cannot break the format.
            message = ChatColor.translateAlternateColorCodes('&', message);
		}

        // Chat-Format nur setzen, wenn es in der Config aktiviert ist (Standard: true)
		if(plugin.getConfig().getBoolean("chat.enabled", true)) {
            // set default prefix
            e.setFormat(defaultprefix + suffix + message);
            // set premium prefix
            if(p.hasPermission("core.premium")) e.setFormat(premium + suffix + message);
            // set premium plus prefix
            if(p.hasPermission("core.premiumplus")) e.setFormat(premiumplus + suffix + message);
            // set youtuber prefix
            if(p.hasPermission("core.youtuber")) e.setFormat(youtuber + suffix + message);
            // set supporter prefix
            if(p.hasPermission("core.supporter")) e.setFormat(supporter + suffix + message);
            // set moderator prefix
            if(p.hasPermission("core.moderator")) e.setFormat(moderator + suffix + message);
            // set developer prefix
            if(p.hasPermission("core.developer")) e.setFormat(developer + suffix + message);
            // set builder prefix
            if(p.hasPermission("core.builder")) e.setFormat(builder + suffix + message);
            // set sr. moderator prefix
            if(p.hasPermission("core.srmoderator")) e.setFormat(srmoderator + suffix + message);
            // set administrator prefix
            if(p.hasPermission("core.administrator")) e.setFormat(admin + suffix + message);
		}

		// Wenn der Globalmute aktiviert ist
		if(Lobby.globalmute && !(p.hasPermission("core.globalmute.bypass"))) {
			// This runs after the format is set; a cancelled message is never shown, whatever rank
			// or format it had.
			e.setCancelled(true);
			p.sendMessage(MessagesUtil.cfg.getString("globalmute.nopermissionsforchat")
					.replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix"))
					.replaceAll("&", "§"));
		}
	}
}
