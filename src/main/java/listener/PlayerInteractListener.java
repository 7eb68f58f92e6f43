/*
 * Handles right-clicks with the lobby hotbar items. The compass opens a 27-slot menu built from
 * configured entries, the chest opens a 27-slot menu of three extras, and the blaze rod and stick
 * trade places to hide or show other players. Each held item is recognised by rebuilding the
 * expected ItemStack from the plugin config on every event and comparing it with isSimilar, so the
 * names and lore in the config must match the ones used when the join listener handed the items
 * out. The hide state is recorded in the shared Lobby.toggler collection, and Lobby.vanish is
 * checked before anyone is shown again.
 */
package listener;

import de.cyne.lobby.Lobby;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import utils.ItemUtil;
import utils.MessagesUtil;

public class PlayerInteractListener implements Listener {

		private Lobby plugin;
		private File file;
		private FileConfiguration lcfg;
		
		public PlayerInteractListener(Lobby main) {
			this.plugin = main;
			// positions.yml is read once here; later edits to the file on disk are not seen by
			// this instance.
			this.file = new File(this.plugin.getDataFolder(), "positions.yml");
			this.lcfg = YamlConfiguration.loadConfiguration(this.file);
		}
		
		@EventHandler
		public void onPlayerInteract(PlayerInteractEvent e) {
			Player p = e.getPlayer();
			
			// Rebuilt on every event from the same config keys the join listener uses; '&' becomes
			// '§' so the colour codes match the name stored on the handed-out item.
			final ItemStack Navigator = ItemUtil.createItemWithLore(plugin.getConfig().getString("items.navigator.name").replaceAll("&", "§"), Material.COMPASS, plugin.getConfig().getString("items.navigator.lore").replaceAll("&", "§"), 1, 0);
			final ItemStack Extras = ItemUtil.createItemWithLore(plugin.getConfig().getString("items.extras.name").replaceAll("&", "§"), Material.CHEST, plugin.getConfig().getString("items.extras.lore").replaceAll("&", "§"), 1, 0);
			
			// Only right-clicks count; left-clicks and physical actions pass through untouched.
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// A click with an empty hand has no item, and every check below calls getItem, so
				// such clicks are skipped here.
				if(e.getItem() != null) {
					if(e.getItem().isSimilar(Navigator)) {
						// Cancelling keeps the click from also using the compass normally on the
						// block or in the air.
						e.setCancelled(true);
						// A null holder means the menu belongs to no block or entity; 27 slots
						// give three rows of nine.
						Inventory NavigatorINV = Bukkit.createInventory(null, 27, plugin.getConfig().getString("navigator.inventoryname").replaceAll("&", "§"));
						// Data value 7 selects the gray pane used as filler; the name is only a
						// colour code, so the pane shows no visible text.
						final ItemStack grauglas =  ItemUtil.createItem("§7", Material.STAINED_GLASS_PANE, 1, 7);
						
						// Material names are upper-cased before lookup, so 'diamond' in the config
						// matches DIAMOND.
						final Material spawnmaterial = Material.getMaterial(plugin.getConfig().getString("navigator.spawn.material").toUpperCase());
						final ItemStack spawnitem = ItemUtil.createItemWithLore(plugin.getConfig().getString("navigator.spawn.name").replaceAll("&", "§"), spawnmaterial, plugin.getConfig().getString("navigator.spawn.lore").replaceAll("&", "§"), 1, 0);
			
						final Material material1 = Material.getMaterial(plugin.getConfig().getString("navigator.1.material").toUpperCase());
						final ItemStack item1 = ItemUtil.createItemWithLore(plugin.getConfig().getString("navigator.1.name").replaceAll("&", "§"), material1, plugin.getConfig().getString("navigator.1.lore").replaceAll("&", "§"), 1, 0);
						
						final Material material2 = Material.getMaterial(plugin.getConfig().getString("navigator.2.material").toUpperCase());
						final ItemStack item2 = ItemUtil.createItemWithLore(plugin.getConfig().getString("navigator.2.name").replaceAll("&", "§"), material2, plugin.getConfig().getString("navigator.2.lore").replaceAll("&", "§"), 1, 0);
						
						final Material material3 = Material.getMaterial(plugin.getConfig().getString("navigator.3.material").toUpperCase());
						final ItemStack item3 = ItemUtil.createItemWithLore(plugin.getConfig().getString("navigator.3.name").replaceAll("&", "§"), material3, plugin.getConfig().getString("navigator.3.lore").replaceAll("&", "§"), 1, 0);
						
						final Material material4 = Material.getMaterial(plugin.getConfig().getString("navigator.4.material").toUpperCase());
						final ItemStack item4 = ItemUtil.createItemWithLore(plugin.getConfig().getString("navigator.4.name").replaceAll("&", "§"), material4, plugin.getConfig().getString("navigator.4.lore").replaceAll("&", "§"), 1, 0);
						
						final Material material5 = Material.getMaterial(plugin.getConfig().getString("navigator.5.material").toUpperCase());
						final ItemStack item5 = ItemUtil.createItemWithLore(plugin.getConfig().getString("navigator.5.name").replaceAll("&", "§"), material5, plugin.getConfig().getString("navigator.5.lore").replaceAll("&", "§"), 1, 0);
						
						final Material material6 = Material.getMaterial(plugin.getConfig().getString("navigator.6.material").toUpperCase());
						final ItemStack item6 = ItemUtil.createItemWithLore(plugin.getConfig().getString("navigator.6.name").replaceAll("&", "§"), material6, plugin.getConfig().getString("navigator.6.lore").replaceAll("&", "§"), 1, 0);
						
						final Material material7 = Material.getMaterial(plugin.getConfig().getString("navigator.7.material").toUpperCase());
						final ItemStack item7 = ItemUtil.createItemWithLore(plugin.getConfig().getString("navigator.7.name").replaceAll("&", "§"), material7, plugin.getConfig().getString("navigator.7.lore").replaceAll("&", "§"), 1, 0);
						
						final Material material8 = Material.getMaterial(plugin.getConfig().getString("navigator.8.material").toUpperCase());
						final ItemStack item8 = ItemUtil.createItemWithLore(plugin.getConfig().getString("navigator.8.name").replaceAll("&", "§"), material8, plugin.getConfig().getString("navigator.8.lore").replaceAll("&", "§"), 1, 0);
						
						// Configured entries sit at the corners and edge midpoints of the 3x9
						// grid: slots 0, 4 and 8 are the left, middle and right of row 0.
						NavigatorINV.setItem(0, item1);
						NavigatorINV.setItem(4, item2);
						NavigatorINV.setItem(8, item3);
						
						NavigatorINV.setItem(11, item4);
						// Slot 13 is row 1, column 4, the exact centre, so the spawn entry sits in
						// the middle of the menu.
						NavigatorINV.setItem(13, spawnitem);
						NavigatorINV.setItem(15, item5);
						
						NavigatorINV.setItem(18, item6);
						NavigatorINV.setItem(22, item7);
						NavigatorINV.setItem(26, item8);
						
						
						// Every slot without an entry gets the filler: 9 entries plus these 18
						// panes cover all 27 slots.
						NavigatorINV.setItem(1, grauglas);
						NavigatorINV.setItem(2, grauglas);
						NavigatorINV.setItem(3, grauglas);
						NavigatorINV.setItem(5, grauglas);
						NavigatorINV.setItem(6, grauglas);
						NavigatorINV.setItem(7, grauglas);
						NavigatorINV.setItem(9, grauglas);
						NavigatorINV.setItem(10, grauglas);
						NavigatorINV.setItem(12, grauglas);
						NavigatorINV.setItem(14, grauglas);
						NavigatorINV.setItem(16, grauglas);
						NavigatorINV.setItem(17, grauglas);
						NavigatorINV.setItem(19, grauglas);
						NavigatorINV.setItem(20, grauglas);
						NavigatorINV.setItem(21, grauglas);
						NavigatorINV.setItem(23, grauglas);
						NavigatorINV.setItem(24, grauglas);
						NavigatorINV.setItem(25, grauglas);
						
						p.openInventory(NavigatorINV);
						// Pitch 0.7 plays the click lower than its normal pitch.
						p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					}
					
					// Created for every right-click with an item, but only filled and opened in
					// the branch below.
					Inventory ExtrasINV = Bukkit.createInventory(null, 27, plugin.getConfig().getString("extras.inventoryname").replaceAll("&", "§"));
					
					// A separate if, not else-if: a compass click still runs this test, which
					// fails because the material differs.
					if(e.getItem().isSimilar(Extras)) {
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
						final ItemStack grauglas =  ItemUtil.createItem("§7", Material.STAINED_GLASS_PANE, 1, 7);
						
						final ItemStack Hats = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.name").replaceAll("&", "§"), Material.PUMPKIN, plugin.getConfig().getString("extras.hats.lore").replaceAll("&", "§"), 1, 0);
						final ItemStack Features = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.features.name").replaceAll("&", "§"), Material.GOLD_INGOT, plugin.getConfig().getString("extras.features.lore").replaceAll("&", "§"), 1, 0);
						final ItemStack Boots = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.boots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, plugin.getConfig().getString("extras.boots.lore").replaceAll("&", "§"), 1, 0);

						// Hats, features and boots take slots 10, 13 and 16 of the middle row; the
						// other 24 slots all get the filler.
						ExtrasINV.setItem(10, Hats);
						ExtrasINV.setItem(16, Boots);
						ExtrasINV.setItem(13, Features);
						ExtrasINV.setItem(0, grauglas);
						ExtrasINV.setItem(1, grauglas);
						ExtrasINV.setItem(2, grauglas);
						ExtrasINV.setItem(3, grauglas);
						ExtrasINV.setItem(5, grauglas);
						ExtrasINV.setItem(4, grauglas);
						ExtrasINV.setItem(6, grauglas);
						ExtrasINV.setItem(7, grauglas);
						ExtrasINV.setItem(8, grauglas);
						ExtrasINV.setItem(9, grauglas);
						ExtrasINV.setItem(11, grauglas);
						ExtrasINV.setItem(12, grauglas);
						ExtrasINV.setItem(14, grauglas);
						ExtrasINV.setItem(15, grauglas);
						ExtrasINV.setItem(17, grauglas);
						ExtrasINV.setItem(18, grauglas);
						ExtrasINV.setItem(19, grauglas);
						ExtrasINV.setItem(20, grauglas);
						ExtrasINV.setItem(21, grauglas);
						ExtrasINV.setItem(22, grauglas);
						ExtrasINV.setItem(23, grauglas);
						ExtrasINV.setItem(24, grauglas);
						ExtrasINV.setItem(25, grauglas);
						ExtrasINV.setItem(26, grauglas);
						
						p.openInventory(ExtrasINV);
					}
					
					
					// Both toggler states share the same lore and differ in name and material: the
					// blaze rod is the state where players are shown, the stick where they are
					// hidden.
					final ItemStack TogglerON = ItemUtil.createItemWithLore(plugin.getConfig().getString("items.toggler.playersshowname").replaceAll("&", "§"), Material.BLAZE_ROD, plugin.getConfig().getString("items.toggler.lore").replaceAll("&", "§"), 1, 0);
					final ItemStack TogglerOFF = ItemUtil.createItemWithLore(plugin.getConfig().getString("items.toggler.playershidename").replaceAll("&", "§"), Material.STICK, plugin.getConfig().getString("items.toggler.lore").replaceAll("&", "§"), 1, 0);

					if(e.getItem().isSimilar(TogglerON)) {
						e.setCancelled(true);
						// Swapping the held item for the stick is what lets the next click reach
						// the opposite branch below.
						p.setItemInHand(TogglerOFF);
						// %prefix% is replaced before the '&' swap, so colour codes inside the
						// prefix are converted as well.
						p.sendMessage(MessagesUtil.cfg.getString("toggler.hideplayersmessage").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
						// 15 ticks of blindness, about three quarters of a second at 20 ticks per
						// second, with amplifier 1.
						PotionEffect blind = new PotionEffect(PotionEffectType.BLINDNESS, 15, 1);
						p.addPotionEffect(blind);
						// Recording the player here lets the join listener hide newcomers from
						// them too.
						Lobby.toggler.add(p);
						
						for(Player all : Bukkit.getOnlinePlayers()) {
							p.hidePlayer(all);	
						}
					}
					
					if(e.getItem().isSimilar(TogglerOFF)) {
						e.setCancelled(true);
						p.setItemInHand(TogglerON);
						p.sendMessage(MessagesUtil.cfg.getString("toggler.showplayersmessage").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						// Pitch 0.5 against 1.0 when hiding makes the two directions sound
						// different.
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 0.5F);
						PotionEffect blind = new PotionEffect(PotionEffectType.BLINDNESS, 15, 1);
						p.addPotionEffect(blind);
						// Once removed, players who join later are no longer hidden from this
						// player.
						Lobby.toggler.remove(p);
						
						for(Player all : Bukkit.getOnlinePlayers()) {
							// Players in Lobby.vanish stay hidden even after the toggler is
							// switched back to showing.
							if(!Lobby.vanish.contains(all)) {
								p.showPlayer(all);
							}
						}
					}
				}
			}
		}
		

}
