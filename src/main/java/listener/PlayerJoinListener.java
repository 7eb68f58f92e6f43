/*
 * Resets each joining player to a lobby state: join message, game mode from config, health,
 * hunger, cleared effects and inventory, an optional title, tab header and footer and tab prefix,
 * and then the navigator, toggler and extras items in their configured slots. Last, every online
 * player whose toggler is set to hide is made unable to see the newcomer, matching the state the
 * interact listener keeps in Lobby.toggler.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

import utils.ItemUtil;
import utils.MessagesUtil;
import utils.TitleAPI;

public class PlayerJoinListener implements Listener {

	private Lobby plugin;
	
	public PlayerJoinListener(Lobby main) {
		this.plugin = main;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// %player% and %prefix% are replaced before '&' becomes '§', so colour codes inside the
		// prefix are converted too.
		e.setJoinMessage(MessagesUtil.cfg.getString("joinmessage").replaceAll("%player%", p.getName()).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));

		// Accepts the mode name or its number, ignoring case; anything else, such as 'spectator'
		// or '3', ends in ADVENTURE.
		if(plugin.getConfig().getString("onjoin.gamemode").equalsIgnoreCase("SURVIVAL") || plugin.getConfig().getString("onjoin.gamemode").equalsIgnoreCase("0")) {
			p.setGameMode(GameMode.SURVIVAL);	
		} else if(plugin.getConfig().getString("onjoin.gamemode").equalsIgnoreCase("CREATIVE") || plugin.getConfig().getString("onjoin.gamemode").equalsIgnoreCase("1")) {
			p.setGameMode(GameMode.CREATIVE);	
		} else if(plugin.getConfig().getString("onjoin.gamemode").equalsIgnoreCase("ADVENTURE") || plugin.getConfig().getString("onjoin.gamemode").equalsIgnoreCase("2")) {
			p.setGameMode(GameMode.ADVENTURE);
		} else {
			p.setGameMode(GameMode.ADVENTURE);
		}
		
		// The notice goes only to holders of core.information, and only when notifications are
		// enabled and Lobby.uptodate is false.
		if(plugin.getConfig().getBoolean("onjoin.updatenotification") && !Lobby.uptodate && p.hasPermission("core.information")) {
			p.sendMessage("§cLobby §8» §cEin neues Update wurde gefunden!");
			p.sendMessage("§cLobby §8» §7https://www.spigotmc.org/resources/%C2%BB-lobby-de.35799/");
		}
		
		double health = plugin.getConfig().getDouble("onjoin.health");
		
		boolean TablistPrefixEnabled = plugin.getConfig().getBoolean("tablistprefix.enabled");
		
		if(TablistPrefixEnabled) {
			Lobby.setPrefix(p);
		}
		
		// The maximum is set first because Bukkit's setHealth rejects values above the current
		// maximum; a configured 40 needs the default maximum of 20 raised before it can be
		// applied.
		p.setMaxHealth(health);
		p.setHealth(health);
		p.setFoodLevel(25);
		p.setAllowFlight(false);
		p.setFlying(false);
		p.setFireTicks(0);
		p.setExp(0);
		p.setLevel(0);
		
		// Removing by each active effect's type clears them all.
		for (PotionEffect effects : p.getActivePotionEffects()) {
			p.removePotionEffect(effects.getType());
		}
		
		p.getInventory().clear();
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
		
		
		// The title texts come from the messages file, while the on/off switch is read from the
		// main config.
		String Title = MessagesUtil.cfg.getString("titleonjoin.title").replaceAll("&", "§");
		String SubTitle = MessagesUtil.cfg.getString("titleonjoin.subtitle").replaceAll("&", "§");
		boolean TitleEnabled = plugin.getConfig().getBoolean("titleonjoin.enabled");
		
		if(TitleEnabled) {
			TitleAPI.sendTitle(p, 20, 40, 20, Title, SubTitle);
		}
		
		String Header = MessagesUtil.cfg.getString("tablist.header").replaceAll("&", "§");
		String Footer = MessagesUtil.cfg.getString("tablist.footer").replaceAll("&", "§");
		boolean TablistEnabled = plugin.getConfig().getBoolean("tablist.enabled");
		
		if(TablistEnabled) {
			TitleAPI.sendTabTitle(p, Header, Footer);
		}
		
		final ItemStack Navigator = ItemUtil.createItemWithLore(plugin.getConfig().getString("items.navigator.name").replaceAll("&", "§"), Material.COMPASS, plugin.getConfig().getString("items.navigator.lore").replaceAll("&", "§"), 1, 0);
		// The toggler is always handed out in its players-shown form, the blaze rod.
		final ItemStack Toggler = ItemUtil.createItemWithLore(plugin.getConfig().getString("items.toggler.playersshowname").replaceAll("&", "§"), Material.BLAZE_ROD, plugin.getConfig().getString("items.toggler.lore").replaceAll("&", "§"), 1, 0);
		final ItemStack Extras = ItemUtil.createItemWithLore(plugin.getConfig().getString("items.extras.name").replaceAll("&", "§"), Material.CHEST, plugin.getConfig().getString("items.extras.lore").replaceAll("&", "§"), 1, 0);

		// A missing enabled key counts as true, so each item is given unless switched off; the
		// slot is read as a string and parsed as an int, so '4' puts the item in slot 4.
		if(plugin.getConfig().getBoolean("items.navigator.enabled", true)) {
			p.getInventory().setItem(Integer.parseInt(plugin.getConfig().getString("items.navigator.slot")), Navigator);	
		}
		if(plugin.getConfig().getBoolean("items.toggler.enabled", true)) {
			p.getInventory().setItem(Integer.parseInt(plugin.getConfig().getString("items.toggler.slot")), Toggler);	
		}
		if(plugin.getConfig().getBoolean("items.extras.enabled", true)) {
			p.getInventory().setItem(Integer.parseInt(plugin.getConfig().getString("items.extras.slot")), Extras);	
		}
		
		// Hiders must be updated here because their earlier hidePlayer loop only covered players
		// who were online at that time.
		for(Player players : Bukkit.getOnlinePlayers()) {
			if(Lobby.toggler.contains(players)) {
				players.hidePlayer(p);
			}
		}
	}
	
}
