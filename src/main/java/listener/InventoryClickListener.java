/*
 * Handles every inventory click in the lobby. It cancels clicks for players outside the edit set,
 * turns navigator clicks into teleports to saved positions, and runs the extras menu with its
 * hats, boots and features submenus. Each menu is recognised only by its inventory title, rebuilt
 * from config with & turned into §. Each button is recognised by rebuilding it from the same
 * config and comparing it to the clicked item. The blocks run one after another in a single
 * method, and the submenus are built fresh on each click. Shared state lives in the static
 * Lobby.edit, Lobby.jetpack and Lobby.doublejump collections and in the position config held in
 * lcfg.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import utils.ItemUtil;
import utils.MessagesUtil;

/**
 * Registered as a Bukkit Listener with a single handler, onInventoryClick; the instance keeps no
 * per-player state, so all per-player data comes from the static collections on Lobby and from the
 * player's own inventory.
 */
public class InventoryClickListener implements Listener {
	
	/**
	 * Source of getConfig(), from which every title, item name, lore, material and message
	 * placeholder value below is read again on each click, so a config object swapped in through
	 * getConfig is used from the next click on.
	 */
	private Lobby plugin;
	/**
	 * Only read with contains on '<key>.World' to decide whether a navigator position has been
	 * saved; the Location itself is built by LoadLocation on the same key.
	 */
	private FileConfiguration lcfg;
	
	/**
	 * lcfg is the live configuration of positions.yml, so a position saved while the server runs
	 * counts at once.
	 */
	public InventoryClickListener(Lobby main) {
		this.plugin = main;
		this.lcfg = Lobby.getLocationUtil().get();
	}
	
	/**
	 * Default priority and no ignoreCancelled, so this handler also sees clicks another listener
	 * already cancelled, and listeners at later priorities can still change the cancel flag it
	 * sets.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// getWhoClicked returns a HumanEntity; the cast assumes it is a Player, and anything else
		// would throw ClassCastException before any check runs.
		Player p = (Player) e.getWhoClicked();
		
	    // Only the size of this inventory is read below, as the upper bound of the navigator's
	    // raw-slot check; the navigator menu is matched by navigator.inventoryname, not by this
	    // title.
	    Inventory NavigatorINV = Bukkit.createInventory(null, 27, "§7Navigation");
	    
	    // All nine materials are resolved on every click, before any title is checked. The name is
	    // uppercased first, so the config may hold names in any case, e.g. 'compass' becomes
	    // COMPASS. Material.getMaterial returns null for an unknown name, and equals(null) is
	    // false, so that slot then never teleports.
	    Material spawnmaterial = Material.getMaterial(plugin.getConfig().getString("navigator.spawn.material").toUpperCase());
	    Material material1 = Material.getMaterial(plugin.getConfig().getString("navigator.1.material").toUpperCase());
	    Material material2 = Material.getMaterial(plugin.getConfig().getString("navigator.2.material").toUpperCase());
	    Material material3 = Material.getMaterial(plugin.getConfig().getString("navigator.3.material").toUpperCase());
	    Material material4 = Material.getMaterial(plugin.getConfig().getString("navigator.4.material").toUpperCase());
	    Material material5 = Material.getMaterial(plugin.getConfig().getString("navigator.5.material").toUpperCase());
	    Material material6 = Material.getMaterial(plugin.getConfig().getString("navigator.6.material").toUpperCase());
	    Material material7 = Material.getMaterial(plugin.getConfig().getString("navigator.7.material").toUpperCase());
	    Material material8 = Material.getMaterial(plugin.getConfig().getString("navigator.8.material").toUpperCase());
	    
	    // Players in Lobby.edit may move items freely outside the menus; for everyone else every
	    // click in every inventory is cancelled, their own inventory included. The menu blocks
	    // below cancel again regardless of edit membership, so menu items cannot be taken by
	    // anyone.
	    if(!Lobby.edit.contains(p)) {
	    	e.setCancelled(true);
	    }
	    
	    // The navigator gate has four parts: a raw slot from 0 to 27 inclusive, a non-null clicked
	    // item so the getType calls below cannot fail, and a case-insensitive title match against
	    // navigator.inventoryname after & to § translation, e.g. '&9Navigator' is compared as
	    // '§9Navigator'.
	    if(e.getRawSlot() >= 0 && e.getRawSlot() <= NavigatorINV.getSize() && e.getCurrentItem() != null && e.getInventory().getTitle().equalsIgnoreCase(plugin.getConfig().getString("navigator.inventoryname").replaceAll("&", "§"))) {
	      e.setCancelled(true);
	    
	      // Slot positions are fixed: spawn at 13, and positions 1 to 8 at 0, 4, 8, 11, 15, 18, 22
	      // and 26 around it. getSlot gives the slot inside the clicked inventory, and each slot
	      // only acts when both its configured material and its translated display name match, so
	      // an item placed in a different slot does nothing.
	      if(e.getSlot() == 13) {
	        // The display name comparison is exact and case-sensitive, unlike the title check, and
	        // uses the configured name after & to § translation, so the spawn button must carry
	        // the same translated name.
	        if(e.getCurrentItem().getType().equals(spawnmaterial) && e.getCurrentItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("navigator.spawn.name").replaceAll("&", "§"))) {
	          // A position counts as set only when its World entry exists; spawn is stored under
	          // the key 'spawn', the others under '1' to '8'.
	          if(lcfg.contains("spawn.World")) {
	        	  Location spawn = Lobby.getLocationUtil().LoadLocation("spawn");
		          // LoadLocation is only reached once the World entry is known to exist, so a
		          // fresh server without saved positions falls into the message branch instead.
		          p.teleport(spawn);
		          p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
		          // Placeholders are filled in order: %prefix%, then %position% with the raw
		          // configured name, and & is translated last, so codes inside the prefix and the
		          // name are converted too; e.g. template '%prefix% &7to %position%' with prefix
		          // '&8[L]' and name '&aSpawn' becomes '§8[L] §7to §aSpawn'.
		          p.sendMessage(MessagesUtil.cfg.getString("navigator.teleport").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.spawn.name")).replaceAll("&", "§"));
	          } else {
	        	  // Holders of core.information get the admin message with the bare storage key,
	        	  // here 'Spawn', pointing at the entry that is missing; other players get the
	        	  // default message with the configured display name.
	        	  if(p.hasPermission("core.information")) {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.admin").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", "Spawn").replaceAll("&", "§"));
	        	  } else {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.default").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.spawn.name")).replaceAll("&", "§"));
	        	  }
	        	  // The menu is closed only in the missing-position branch, after the message is
	        	  // sent.
	        	  p.closeInventory();
	          }
	        }
	      } else if(e.getSlot() == 0) {
	        // Slot 0 is position 1: material from navigator.1.material, name from
	        // navigator.1.name, saved entry '1'; the remaining slots repeat this pattern with
	        // their own number.
	        if(e.getCurrentItem().getType().equals(material1) && e.getCurrentItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("navigator.1.name").replaceAll("&", "§"))) {
	          
	        	if(lcfg.contains("1.World")) {
	        		Location loc1 = Lobby.getLocationUtil().LoadLocation("1");
	        		
		        	p.teleport(loc1);
		        	p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
		        	p.sendMessage(MessagesUtil.cfg.getString("navigator.teleport").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.1.name")).replaceAll("&", "§"));
	        	} else {
	        		if(p.hasPermission("core.information")) {
		        		// Admins see '1', the storage key, instead of the configured name.
		        		p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.admin").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", "1").replaceAll("&", "§"));
		        	} else {
		        		p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.default").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.1.name")).replaceAll("&", "§"));
		        	}
		        	p.closeInventory();
	        	}
	        }
	      } else if(e.getSlot() == 4) {
	        // Slot 4 is position 2, using the navigator.2.* keys and the saved entry '2'.
	        if(e.getCurrentItem().getType().equals(material2) && e.getCurrentItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("navigator.2.name").replaceAll("&", "§"))) {
	        	if(lcfg.contains("2.World")) {
	        		Location loc2 = Lobby.getLocationUtil().LoadLocation("2");
	        		
		        	p.teleport(loc2);
		        	p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
		        	p.sendMessage(MessagesUtil.cfg.getString("navigator.teleport").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.2.name")).replaceAll("&", "§"));
	        	} else {
	        		if(p.hasPermission("core.information")) {
		        		p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.admin").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", "2").replaceAll("&", "§"));
		        	} else {
		        		p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.default").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.2.name")).replaceAll("&", "§"));
		        	}
		        	p.closeInventory();
	        	}
	        }
	      } else if(e.getSlot() == 8) {
	        // Slot 8, the top right corner, is position 3, using navigator.3.* and entry '3'.
	        if(e.getCurrentItem().getType().equals(material3) && e.getCurrentItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("navigator.3.name").replaceAll("&", "§"))) {
	          if(lcfg.contains("3.World")) {
	        	  Location loc3 = Lobby.getLocationUtil().LoadLocation("3");
	
	  	          p.teleport(loc3);
	  	          p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
	  	          p.sendMessage(MessagesUtil.cfg.getString("navigator.teleport").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.3.name")).replaceAll("&", "§"));
	          } else {
	        	  if(p.hasPermission("core.information")) {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.admin").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", "3").replaceAll("&", "§"));
	        	  } else {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.default").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.3.name")).replaceAll("&", "§"));
	        	  }
	        	  p.closeInventory();
	          }
	        }
	      } else if(e.getSlot() == 11) {
	        // Slot 11, left of the centre, is position 4, using navigator.4.* and entry '4'.
	        if(e.getCurrentItem().getType().equals(material4) && e.getCurrentItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("navigator.4.name").replaceAll("&", "§"))) {
	        	  if(lcfg.contains("4.World")) {
	        		  Location loc4 = Lobby.getLocationUtil().LoadLocation("4");
	        		  
	  	        	p.teleport(loc4);
	  	        	p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
	  	        	p.sendMessage(MessagesUtil.cfg.getString("navigator.teleport").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.4.name")).replaceAll("&", "§"));
	          } else {
	        	  if(p.hasPermission("core.information")) {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.admin").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", "4").replaceAll("&", "§"));
	        	  } else {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.default").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.4.name")).replaceAll("&", "§"));
	        	  }
	        	  p.closeInventory();
	          }
	        }
	      } else if(e.getSlot() == 15) {
	        // Slot 15, right of the centre, is position 5, using navigator.5.* and entry '5'.
	        if(e.getCurrentItem().getType().equals(material5) && e.getCurrentItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("navigator.5.name").replaceAll("&", "§"))) {
	        	if(lcfg.contains("5.World")) {
	        		Location loc5 = Lobby.getLocationUtil().LoadLocation("5");
	        		
	  	        	p.teleport(loc5);
	  	        	p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
	  	        	p.sendMessage(MessagesUtil.cfg.getString("navigator.teleport").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.5.name")).replaceAll("&", "§"));
	          } else {
	        	  if(p.hasPermission("core.information")) {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.admin").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", "5").replaceAll("&", "§"));
	        	  } else {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.default").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.5.name")).replaceAll("&", "§"));
	        	  }
	        	  p.closeInventory();
	          }
	        }
	      } else if(e.getSlot() == 18) {
	        // Slot 18, the bottom left corner, is position 6, using navigator.6.* and entry '6'.
	        if(e.getCurrentItem().getType().equals(material6) && e.getCurrentItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("navigator.6.name").replaceAll("&", "§"))) {
	        	  if(lcfg.contains("6.World")) {
	        		  Location loc6 = Lobby.getLocationUtil().LoadLocation("6");
	        		  
	  	        	p.teleport(loc6);
	  	        	p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
	  	        	p.sendMessage(MessagesUtil.cfg.getString("navigator.teleport").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.6.name")).replaceAll("&", "§"));
	          } else {
	        	  if(p.hasPermission("core.information")) {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.admin").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", "6").replaceAll("&", "§"));
	        	  } else {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.default").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.6.name")).replaceAll("&", "§"));
	        	  }
	        	  p.closeInventory();
	          }
	        }
	      } else if(e.getSlot() == 22) {
	        // Slot 22, below the centre, is position 7, using navigator.7.* and entry '7'.
	        if(e.getCurrentItem().getType().equals(material7) && e.getCurrentItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("navigator.7.name").replaceAll("&", "§"))) {
	        	if(lcfg.contains("7.World")) {
	        		Location loc7 = Lobby.getLocationUtil().LoadLocation("7");
	        		
	  	        	p.teleport(loc7);
	  	        	p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
	  	        	p.sendMessage(MessagesUtil.cfg.getString("navigator.teleport").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.7.name")).replaceAll("&", "§"));
	          } else {
	        	  if(p.hasPermission("core.information")) {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.admin").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", "7").replaceAll("&", "§"));
	        	  } else {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.default").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.7.name")).replaceAll("&", "§"));
	        	  }
	        	  p.closeInventory();
	          }
	        }
	      } else if(e.getSlot() == 26) {
	        // Slot 26, the last slot of the 27, is position 8, using navigator.8.* and entry '8'.
	        if(e.getCurrentItem().getType().equals(material8) && e.getCurrentItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("navigator.8.name").replaceAll("&", "§"))) {
	        	if(lcfg.contains("8.World")) {
	        		Location loc8 = Lobby.getLocationUtil().LoadLocation("8");
	        		
	  	        	p.teleport(loc8);
	  	        	p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
	  	        	p.sendMessage(MessagesUtil.cfg.getString("navigator.teleport").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.8.name")).replaceAll("&", "§"));
	          } else {
	        	  if(p.hasPermission("core.information")) {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.admin").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", "8").replaceAll("&", "§"));
	        	  } else {
	        		  p.sendMessage(MessagesUtil.cfg.getString("navigator.missingposition.default").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("%position%", plugin.getConfig().getString("navigator.8.name")).replaceAll("&", "§"));
	        	  }
	        	  p.closeInventory();
	          }
	        }
	      } 
	    }
	    
		// ExtrasINV supplies only the 27-slot bound for the extras check. The three submenus are
		// real inventories that get filled and opened when their button is clicked. Each submenu
		// title is the translated extras title, then ' §8» §r', then the translated submenu name,
		// e.g. '§6Extras §8» §r§cHats'. The later title checks rebuild exactly this string, so
		// both places must change together.
		Inventory ExtrasINV = Bukkit.createInventory(null, 27, plugin.getConfig().getString("extras.inventoryname").replaceAll("&", "§"));
		Inventory HatsINV = Bukkit.createInventory(null, 27, plugin.getConfig().getString("extras.inventoryname").replaceAll("&", "§") + " §8» §r" + plugin.getConfig().getString("extras.hats.name").replaceAll("&", "§"));
		Inventory FeaturesINV = Bukkit.createInventory(null, 27, plugin.getConfig().getString("extras.inventoryname").replaceAll("&", "§") + " §8» §r" + plugin.getConfig().getString("extras.features.name").replaceAll("&", "§"));
		Inventory BootsINV = Bukkit.createInventory(null, 27, plugin.getConfig().getString("extras.inventoryname").replaceAll("&", "§") + " §8» §r" + plugin.getConfig().getString("extras.boots.name").replaceAll("&", "§"));
		
		// The three buttons are rebuilt from config on every click and compared with isSimilar,
		// which checks type, data and meta (name and lore) but ignores stack size, so the buttons
		// shown in the extras menu must be created with the same name, material and lore.
		ItemStack Hats = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.name").replaceAll("&", "§"), Material.PUMPKIN, plugin.getConfig().getString("extras.hats.lore").replaceAll("&", "§"), 1, 0);
		ItemStack Features = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.features.name").replaceAll("&", "§"), Material.GOLD_INGOT, plugin.getConfig().getString("extras.features.lore").replaceAll("&", "§"), 1, 0);
		ItemStack Boots = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.boots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, plugin.getConfig().getString("extras.boots.lore").replaceAll("&", "§"), 1, 0);
		
		// Extras menu gate: the same raw-slot, null-item and title checks as the navigator, with
		// extras.inventoryname as the title.
		if(e.getRawSlot() >= 0 && e.getRawSlot() <= ExtrasINV.getSize() && e.getCurrentItem() != null && e.getInventory().getTitle().equalsIgnoreCase(plugin.getConfig().getString("extras.inventoryname").replaceAll("&", "§"))) {
			  e.setCancelled(true);
			  
			  // The three checks are separate ifs rather than else-ifs, but the buttons have
			  // different materials (pumpkin, gold ingot, leather boots), so a clicked item can be
			  // similar to at most one of them.
			  if(e.getCurrentItem().isSimilar(Hats)) {
				  // Filler pane for every slot that holds no hat, named with a bare colour code so
				  // it shows no text.
				  ItemStack grauglas = ItemUtil.createItem("§7", Material.STAINED_GLASS_PANE, 1, 7);
				  // These menu buttons carry the name and lore from extras.hats.*; the hats click
				  // handler rebuilds them the same way and only reacts to items similar to them.
				  ItemStack Melone = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.melonhat.name").replaceAll("&", "§"), Material.MELON_BLOCK, plugin.getConfig().getString("extras.hats.melonhat.lore").replaceAll("&", "§"), 1, 0);
				  ItemStack TNT = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.tnthat.name").replaceAll("&", "§"), Material.TNT, plugin.getConfig().getString("extras.hats.tnthat.lore").replaceAll("&", "§"), 1, 0);
				  ItemStack Schwamm = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.spongehat.name").replaceAll("&", "§"), Material.SPONGE, plugin.getConfig().getString("extras.hats.spongehat.lore").replaceAll("&", "§"), 1, 0);
				  ItemStack Glas = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.glashat.name").replaceAll("&", "§"), Material.GLASS, plugin.getConfig().getString("extras.hats.glashat.lore").replaceAll("&", "§"), 1, 0);
				  ItemStack Noteblock = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.noteblockhat.name").replaceAll("&", "§"), Material.NOTE_BLOCK, plugin.getConfig().getString("extras.hats.noteblockhat.lore").replaceAll("&", "§"), 1, 0);
				  ItemStack Entfernen = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.remove.name").replaceAll("&", "§"), Material.BARRIER, plugin.getConfig().getString("extras.hats.remove.lore").replaceAll("&", "§"), 1, 0);
				  
				  // Hats go in slots 10 to 14 and the remove button in 16; the panes fill the
				  // other 21 slots, so all 27 slots hold an item.
				  HatsINV.setItem(10, Melone);
				  HatsINV.setItem(11, TNT);
				  HatsINV.setItem(12, Schwamm);
				  HatsINV.setItem(13, Glas);
				  HatsINV.setItem(14, Noteblock);
				  HatsINV.setItem(16, Entfernen);
				  
				  HatsINV.setItem(0, grauglas);
				  HatsINV.setItem(1, grauglas);
				  HatsINV.setItem(2, grauglas);
				  HatsINV.setItem(3, grauglas);
				  HatsINV.setItem(5, grauglas);
				  HatsINV.setItem(4, grauglas);
				  HatsINV.setItem(6, grauglas);
				  HatsINV.setItem(7, grauglas);
				  HatsINV.setItem(8, grauglas);
				  HatsINV.setItem(9, grauglas);
				  HatsINV.setItem(15, grauglas);
				  HatsINV.setItem(17, grauglas);
				  HatsINV.setItem(18, grauglas);
				  HatsINV.setItem(19, grauglas);
				  HatsINV.setItem(20, grauglas);
				  HatsINV.setItem(21, grauglas);
				  HatsINV.setItem(22, grauglas);
				  HatsINV.setItem(23, grauglas);
				  HatsINV.setItem(24, grauglas);
				  HatsINV.setItem(25, grauglas);
				  HatsINV.setItem(26, grauglas);
				  // Opening the submenu replaces the extras menu on screen; clicks inside it come
				  // back through the hats block below, matched by its composed title.
				  p.openInventory(HatsINV);
				  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
			  } if(e.getCurrentItem().isSimilar(Features)) {
				  // Each feature has two button variants that differ only in the name read from
				  // ...name.activeted or ...name.deactiveted; the click handler tells them apart
				  // by that name.
				  ItemStack grauglas = ItemUtil.createItem("§7", Material.STAINED_GLASS_PANE, 1, 7);
				  ItemStack Jetpack = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.features.jetpack.name.deactiveted").replaceAll("&", "§"), Material.FLINT_AND_STEEL, plugin.getConfig().getString("extras.features.jetpack.lore").replaceAll("&", "§"), 1, 0);
				  ItemStack JetpackON = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.features.jetpack.name.activeted").replaceAll("&", "§"), Material.FLINT_AND_STEEL, plugin.getConfig().getString("extras.features.jetpack.lore").replaceAll("&", "§"), 1, 0);
				  ItemStack Doppelsprung = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.features.doublejump.name.deactiveted").replaceAll("&", "§"), Material.FEATHER, plugin.getConfig().getString("extras.features.doublejump.lore").replaceAll("&", "§"), 1, 0);
				  ItemStack DoppelsprungON = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.features.doublejump.name.activeted").replaceAll("&", "§"), Material.FEATHER, plugin.getConfig().getString("extras.features.doublejump.lore").replaceAll("&", "§"), 1, 0);
				  // Fixed placeholder in slot 16; the features click handler has no BARRIER
				  // branch, so clicking it only cancels the click.
				  ItemStack comingsoon = ItemUtil.createItemWithLore("§ccoming soon!", Material.BARRIER, " §8» §7this feature is coming soon!", 1, 0);
				  // The variant placed reflects membership in Lobby.jetpack when the menu opens,
				  // so the button clicked later shows which way to switch the feature.
				  if(Lobby.jetpack.contains(p)) {
					  FeaturesINV.setItem(10, JetpackON);
				  } else {
					  FeaturesINV.setItem(10, Jetpack);
				  }
				  if(Lobby.doublejump.contains(p)) {
					  FeaturesINV.setItem(13, DoppelsprungON);
				  } else {
					  FeaturesINV.setItem(13, Doppelsprung);
				  }
				  FeaturesINV.setItem(16, comingsoon);
				  
				  // Panes fill the 24 slots not used by the three feature buttons at 10, 13 and
				  // 16.
				  FeaturesINV.setItem(0, grauglas);
				  FeaturesINV.setItem(1, grauglas);
				  FeaturesINV.setItem(2, grauglas);
				  FeaturesINV.setItem(3, grauglas);
				  FeaturesINV.setItem(5, grauglas);
				  FeaturesINV.setItem(4, grauglas);
				  FeaturesINV.setItem(6, grauglas);
				  FeaturesINV.setItem(7, grauglas);
				  FeaturesINV.setItem(8, grauglas);
				  FeaturesINV.setItem(9, grauglas);
				  FeaturesINV.setItem(11, grauglas);
				  FeaturesINV.setItem(12, grauglas);
				  FeaturesINV.setItem(14, grauglas);
				  FeaturesINV.setItem(15, grauglas);
				  FeaturesINV.setItem(17, grauglas);
				  FeaturesINV.setItem(18, grauglas);
				  FeaturesINV.setItem(19, grauglas);
				  FeaturesINV.setItem(20, grauglas);
				  FeaturesINV.setItem(21, grauglas);
				  FeaturesINV.setItem(22, grauglas);
				  FeaturesINV.setItem(23, grauglas);
				  FeaturesINV.setItem(24, grauglas);
				  FeaturesINV.setItem(25, grauglas);
				  FeaturesINV.setItem(26, grauglas);
				  p.openInventory(FeaturesINV);
				  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
			  } if(e.getCurrentItem().isSimilar(Boots)) {
				  // Boots use the hats layout: five boots in 10 to 14, remove in 16, 21 panes.
				  ItemStack grauglas = ItemUtil.createItem("§7", Material.STAINED_GLASS_PANE, 1, 7);
				  // The last three numbers of each boots button are repeated in the worn copy
				  // built in the boots handler; isSimilar compares the resulting leather colour as
				  // part of the meta, so these numbers and the handler's must stay in step.
				  ItemStack HerzBoots = ItemUtil.createLeatherArmorItemWithLore(plugin.getConfig().getString("extras.boots.heartboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, plugin.getConfig().getString("extras.boots.heartboots.lore").replaceAll("&", "§"), 1, 0, 255, 0, 0);
				  ItemStack MusikBoots = ItemUtil.createLeatherArmorItemWithLore(plugin.getConfig().getString("extras.boots.musicboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, plugin.getConfig().getString("extras.boots.musicboots.lore").replaceAll("&", "§"), 1, 0, 180, 0, 250);
				  ItemStack FeuerBoots = ItemUtil.createLeatherArmorItemWithLore(plugin.getConfig().getString("extras.boots.fireboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, plugin.getConfig().getString("extras.boots.fireboots.lore").replaceAll("&", "§"), 1, 0, 255, 180, 0);
				  ItemStack MagieBoots = ItemUtil.createLeatherArmorItemWithLore(plugin.getConfig().getString("extras.boots.rainbowboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, plugin.getConfig().getString("extras.boots.rainbowboots.lore").replaceAll("&", "§"), 1, 0, 255, 255, 0);
				  ItemStack VillagerBoots = ItemUtil.createLeatherArmorItemWithLore(plugin.getConfig().getString("extras.boots.villagerboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, plugin.getConfig().getString("extras.boots.villagerboots.lore").replaceAll("&", "§"), 1, 0, 50, 200, 0);
				  ItemStack Entfernen = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.boots.remove.name").replaceAll("&", "§"), Material.BARRIER, plugin.getConfig().getString("extras.boots.remove.lore").replaceAll("&", "§"), 1, 0);
				  
				  BootsINV.setItem(10, HerzBoots);
				  BootsINV.setItem(11, MusikBoots);
				  BootsINV.setItem(12, FeuerBoots);
				  BootsINV.setItem(13, MagieBoots);
				  BootsINV.setItem(14, VillagerBoots);
				  BootsINV.setItem(16, Entfernen);
				  
				  BootsINV.setItem(0, grauglas);
				  BootsINV.setItem(1, grauglas);
				  BootsINV.setItem(2, grauglas);
				  BootsINV.setItem(3, grauglas);
				  BootsINV.setItem(5, grauglas);
				  BootsINV.setItem(4, grauglas);
				  BootsINV.setItem(6, grauglas);
				  BootsINV.setItem(7, grauglas);
				  BootsINV.setItem(8, grauglas);
				  BootsINV.setItem(9, grauglas);
				  BootsINV.setItem(15, grauglas);
				  BootsINV.setItem(17, grauglas);
				  BootsINV.setItem(18, grauglas);
				  BootsINV.setItem(19, grauglas);
				  BootsINV.setItem(20, grauglas);
				  BootsINV.setItem(21, grauglas);
				  BootsINV.setItem(22, grauglas);
				  BootsINV.setItem(23, grauglas);
				  BootsINV.setItem(24, grauglas);
				  BootsINV.setItem(25, grauglas);
				  BootsINV.setItem(26, grauglas);
				  p.openInventory(BootsINV);
				  // Same click sound as the other submenus.
				  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
			  } 
		} if(e.getRawSlot() >= 0 && e.getRawSlot() <= HatsINV.getSize() && e.getCurrentItem() != null && e.getInventory().getTitle().equalsIgnoreCase(plugin.getConfig().getString("extras.inventoryname").replaceAll("&", "§") + " §8» §r" + plugin.getConfig().getString("extras.hats.name").replaceAll("&", "§"))) {
			  e.setCancelled(true);
			  
			  // Each hat has two items: the one with lore matches the menu button, the one without
			  // lore is what goes on the head.
			  ItemStack Melone = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.melonhat.name").replaceAll("&", "§"), Material.MELON_BLOCK, plugin.getConfig().getString("extras.hats.melonhat.lore").replaceAll("&", "§"), 1, 0);
			  ItemStack Melone1 = ItemUtil.createItem(plugin.getConfig().getString("extras.hats.melonhat.name").replaceAll("&", "§"), Material.MELON_BLOCK, 1, 0);
			  // For TNT, sponge, glass and note block the worn copy is built with a final 1 where
			  // the button has 0; the melon keeps 0 for both.
			  ItemStack TNT = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.tnthat.name").replaceAll("&", "§"), Material.TNT, plugin.getConfig().getString("extras.hats.tnthat.lore").replaceAll("&", "§"), 1, 0);
			  ItemStack TNT1 = ItemUtil.createItem(plugin.getConfig().getString("extras.hats.tnthat.name").replaceAll("&", "§"), Material.TNT, 1, 1);
			  ItemStack Schwamm = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.spongehat.name").replaceAll("&", "§"), Material.SPONGE, plugin.getConfig().getString("extras.hats.spongehat.lore").replaceAll("&", "§"), 1, 0);
			  ItemStack Schwamm1 = ItemUtil.createItem(plugin.getConfig().getString("extras.hats.spongehat.name").replaceAll("&", "§"), Material.SPONGE, 1, 1);
			  ItemStack Glas = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.glashat.name").replaceAll("&", "§"), Material.GLASS, plugin.getConfig().getString("extras.hats.glashat.lore").replaceAll("&", "§"), 1, 0);
			  ItemStack Glas1 = ItemUtil.createItem(plugin.getConfig().getString("extras.hats.glashat.name").replaceAll("&", "§"), Material.GLASS, 1, 1);
			  ItemStack Noteblock = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.noteblockhat.name").replaceAll("&", "§"), Material.NOTE_BLOCK, plugin.getConfig().getString("extras.hats.noteblockhat.lore").replaceAll("&", "§"), 1, 0);
			  ItemStack Noteblock1 = ItemUtil.createItem(plugin.getConfig().getString("extras.hats.noteblockhat.name").replaceAll("&", "§"), Material.NOTE_BLOCK, 1, 1);
			  ItemStack Entfernen = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.hats.remove.name").replaceAll("&", "§"), Material.BARRIER, plugin.getConfig().getString("extras.hats.remove.lore").replaceAll("&", "§"), 1, 0);
			  
			  // Dispatch is by material first, then by isSimilar against the rebuilt button, so an
			  // item of the right material but with another name or lore, such as a worn hat
			  // without lore, is ignored.
			  if(e.getCurrentItem().getType().equals(Material.MELON_BLOCK)) {
				  if(e.getCurrentItem().isSimilar(Melone)) {
					  // Each hat has its own permission node; without it the menu closes with the
					  // nopermissions message and nothing is equipped. In both branches the menu
					  // closes before anything else happens.
					  if(p.hasPermission("core.hat.melon")) {
						  p.closeInventory();
						  // setHelmet replaces whatever the player wore, with no check for an
						  // existing helmet.
						  p.getInventory().setHelmet(Melone1);
						  // Here %hat% is filled before %prefix%, the reverse of the navigator
						  // messages; & is still translated in both inserted values because that
						  // replacement runs last.
						  p.sendMessage(MessagesUtil.cfg.getString("extras.hats.equip").replaceAll("%hat%", plugin.getConfig().getString("extras.hats.melonhat.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.hats.nopermissions").replaceAll("%hat%", plugin.getConfig().getString("extras.hats.melonhat.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  }
			  } else if(e.getCurrentItem().getType().equals(Material.TNT)) {
				  if(e.getCurrentItem().isSimilar(TNT)) {
					  // TNT hat requires core.hat.tnt.
					  if(p.hasPermission("core.hat.tnt")) {
						  p.closeInventory();
						  p.getInventory().setHelmet(TNT1);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.hats.equip").replaceAll("%hat%", plugin.getConfig().getString("extras.hats.tnthat.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.hats.nopermissions").replaceAll("%hat%", plugin.getConfig().getString("extras.hats.tnthat.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  }
			  } else if(e.getCurrentItem().getType().equals(Material.SPONGE)) {
				  if(e.getCurrentItem().isSimilar(Schwamm)) {
					  // Sponge hat requires core.hat.sponge.
					  if(p.hasPermission("core.hat.sponge")) {
						  p.closeInventory();
						  p.getInventory().setHelmet(Schwamm1);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.hats.equip").replaceAll("%hat%", plugin.getConfig().getString("extras.hats.spongehat.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.hats.nopermissions").replaceAll("%hat%", plugin.getConfig().getString("extras.hats.spongehat.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  }
			  } else if(e.getCurrentItem().getType().equals(Material.GLASS)) {
				  if(e.getCurrentItem().isSimilar(Glas)) {
					  // Glass hat requires core.hat.glas, spelled as written here.
					  if(p.hasPermission("core.hat.glas")) {
						  p.closeInventory();
						  p.getInventory().setHelmet(Glas1);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.hats.equip").replaceAll("%hat%", plugin.getConfig().getString("extras.hats.glashat.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.hats.nopermissions").replaceAll("%hat%", plugin.getConfig().getString("extras.hats.glashat.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  }
			  } else if(e.getCurrentItem().getType().equals(Material.NOTE_BLOCK)) {
				  if(e.getCurrentItem().isSimilar(Noteblock)) {
					  // Note block hat requires core.hat.noteblock.
					  if(p.hasPermission("core.hat.noteblock")) {
						  p.closeInventory();
						  p.getInventory().setHelmet(Noteblock1);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.hats.equip").replaceAll("%hat%", plugin.getConfig().getString("extras.hats.noteblockhat.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.hats.nopermissions").replaceAll("%hat%", plugin.getConfig().getString("extras.hats.noteblockhat.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  }
			  } else if(e.getCurrentItem().getType().equals(Material.BARRIER)) {
				  // The remove button needs no permission and clears any helmet, not only one from
				  // this menu; with nothing on the head the removenoequip message is sent instead.
				  if(e.getCurrentItem().isSimilar(Entfernen)) {
					  if(p.getInventory().getHelmet() != null) {
						  p.closeInventory();
						  p.getInventory().setHelmet(null);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.hats.remove").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.hats.removenoequip").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  }
			  }
		} if(e.getRawSlot() >= 0 && e.getRawSlot() <= BootsINV.getSize() && e.getCurrentItem() != null && e.getInventory().getTitle().equalsIgnoreCase(plugin.getConfig().getString("extras.inventoryname").replaceAll("&", "§") + " §8» §r" + plugin.getConfig().getString("extras.boots.name").replaceAll("&", "§"))) {
			  e.setCancelled(true);
			  
			  // Pairs again: the version with lore matches the menu button and the plain version
			  // is worn; both get the same three trailing numbers, so the worn boots match the
			  // button's colour.
			  ItemStack HerzBoots = ItemUtil.createLeatherArmorItemWithLore(plugin.getConfig().getString("extras.boots.heartboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, plugin.getConfig().getString("extras.boots.heartboots.lore").replaceAll("&", "§"), 1, 0, 255, 0, 0);
			  ItemStack HerzBoots1 = ItemUtil.createLeatherArmorItem(plugin.getConfig().getString("extras.boots.heartboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, 1, 0, 255, 0, 0);
			  ItemStack MusikBoots = ItemUtil.createLeatherArmorItemWithLore(plugin.getConfig().getString("extras.boots.musicboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, plugin.getConfig().getString("extras.boots.musicboots.lore").replaceAll("&", "§"), 1, 0, 180, 0, 250);
			  ItemStack MusikBoots1 = ItemUtil.createLeatherArmorItem(plugin.getConfig().getString("extras.boots.musicboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, 1, 0, 180, 0, 250);
			  ItemStack FeuerBoots = ItemUtil.createLeatherArmorItemWithLore(plugin.getConfig().getString("extras.boots.fireboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, plugin.getConfig().getString("extras.boots.fireboots.lore").replaceAll("&", "§"), 1, 0, 255, 180, 0);
			  ItemStack FeuerBoots1 = ItemUtil.createLeatherArmorItem(plugin.getConfig().getString("extras.boots.fireboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, 1, 0, 255, 180, 0);
			  ItemStack MagieBoots = ItemUtil.createLeatherArmorItemWithLore(plugin.getConfig().getString("extras.boots.rainbowboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, plugin.getConfig().getString("extras.boots.rainbowboots.lore").replaceAll("&", "§"), 1, 0, 255, 255, 0);
			  ItemStack MagieBoots1 = ItemUtil.createLeatherArmorItem(plugin.getConfig().getString("extras.boots.rainbowboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, 1, 0, 255, 255, 0);
			  ItemStack VillagerBoots = ItemUtil.createLeatherArmorItemWithLore(plugin.getConfig().getString("extras.boots.villagerboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, plugin.getConfig().getString("extras.boots.villagerboots.lore").replaceAll("&", "§"), 1, 0, 50, 200, 0);
			  ItemStack VillagerBoots1 = ItemUtil.createLeatherArmorItem(plugin.getConfig().getString("extras.boots.villagerboots.name").replaceAll("&", "§"), Material.LEATHER_BOOTS, 1, 0, 50, 200, 0);
			  ItemStack Entfernen = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.boots.remove.name").replaceAll("&", "§"), Material.BARRIER, plugin.getConfig().getString("extras.boots.remove.lore").replaceAll("&", "§"), 1, 0);
			  
			  // All five boots share LEATHER_BOOTS, so only isSimilar tells them apart, through
			  // name, lore and colour; the five colours here all differ, so two boots with the
			  // same name and lore would still be distinguished.
			  if(e.getCurrentItem().getType().equals(Material.LEATHER_BOOTS)) {
				  if(e.getCurrentItem().isSimilar(HerzBoots)) {
					  if(p.hasPermission("core.boots.heart")) {
						  p.closeInventory();
						  // setBoots replaces any boots the player wears, with no check for
						  // existing ones.
						  p.getInventory().setBoots(HerzBoots1);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.boots.equip").replaceAll("%boots%", plugin.getConfig().getString("extras.boots.heartboots.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.boots.nopermissions").replaceAll("%boots%", plugin.getConfig().getString("extras.boots.heartboots.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  } else if(e.getCurrentItem().isSimilar(MusikBoots)) {
					  // Music boots require core.boots.music; each boots type has its own node
					  // under core.boots.
					  if(p.hasPermission("core.boots.music")) {
						  p.closeInventory();
						  p.getInventory().setBoots(MusikBoots1);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.boots.equip").replaceAll("%boots%", plugin.getConfig().getString("extras.boots.musicboots.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.boots.nopermissions").replaceAll("%boots%", plugin.getConfig().getString("extras.boots.musicboots.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  } else if(e.getCurrentItem().isSimilar(FeuerBoots)) {
					  if(p.hasPermission("core.boots.fire")) {
						  p.closeInventory();
						  p.getInventory().setBoots(FeuerBoots1);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.boots.equip").replaceAll("%boots%", plugin.getConfig().getString("extras.boots.fireboots.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.boots.nopermissions").replaceAll("%boots%", plugin.getConfig().getString("extras.boots.fireboots.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  } else if(e.getCurrentItem().isSimilar(MagieBoots)) {
					  if(p.hasPermission("core.boots.rainbow")) {
						  p.closeInventory();
						  p.getInventory().setBoots(MagieBoots1);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.boots.equip").replaceAll("%boots%", plugin.getConfig().getString("extras.boots.rainbowboots.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.boots.nopermissions").replaceAll("%boots%", plugin.getConfig().getString("extras.boots.rainbowboots.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  } else if(e.getCurrentItem().isSimilar(VillagerBoots)) {
					  if(p.hasPermission("core.boots.villager")) {
						  p.closeInventory();
						  p.getInventory().setBoots(VillagerBoots1);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.boots.equip").replaceAll("%boots%", plugin.getConfig().getString("extras.boots.villagerboots.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.boots.nopermissions").replaceAll("%boots%", plugin.getConfig().getString("extras.boots.villagerboots.name")).replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  }
			  } else if(e.getCurrentItem().getType().equals(Material.BARRIER)) {
				  if(e.getCurrentItem().isSimilar(Entfernen)) {
					  if(p.getInventory().getBoots() != null) {
						  p.closeInventory();
						  // Like the hat remove button, this needs no permission and clears any
						  // boots, not only ones from this menu.
						  p.getInventory().setBoots(null);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.boots.remove").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.boots.removenoequip").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  }
			  }
		} if(e.getRawSlot() >= 0 && e.getRawSlot() <= FeaturesINV.getSize() && e.getCurrentItem() != null && e.getInventory().getTitle().equalsIgnoreCase(plugin.getConfig().getString("extras.inventoryname").replaceAll("&", "§") + " §8» §r" + plugin.getConfig().getString("extras.features.name").replaceAll("&", "§"))) {
			  e.setCancelled(true);
			  
			  // Both variants are rebuilt so the click can be mapped to the state the menu showed;
			  // if the activeted and deactiveted names were configured identically, both variants
			  // would be similar and the first branch, which adds, would always win.
			  ItemStack Jetpack = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.features.jetpack.name.deactiveted").replaceAll("&", "§"), Material.FLINT_AND_STEEL, plugin.getConfig().getString("extras.features.jetpack.lore").replaceAll("&", "§"), 1, 0);
			  ItemStack JetpackON = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.features.jetpack.name.activeted").replaceAll("&", "§"), Material.FLINT_AND_STEEL, plugin.getConfig().getString("extras.features.jetpack.lore").replaceAll("&", "§"), 1, 0);
			  ItemStack Doppelsprung = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.features.doublejump.name.deactiveted").replaceAll("&", "§"), Material.FEATHER, plugin.getConfig().getString("extras.features.doublejump.lore").replaceAll("&", "§"), 1, 0);
			  ItemStack DoppelsprungON = ItemUtil.createItemWithLore(plugin.getConfig().getString("extras.features.doublejump.name.activeted").replaceAll("&", "§"), Material.FEATHER, plugin.getConfig().getString("extras.features.doublejump.lore").replaceAll("&", "§"), 1, 0);
			  
			  if(e.getCurrentItem().getType().equals(Material.FLINT_AND_STEEL)) {
				  // Clicking the deactivated variant adds the player to Lobby.jetpack and clicking
				  // the activated one removes them. The permission is checked in both directions,
				  // so a player without core.features.jetpack cannot switch the feature off from
				  // this menu.
				  if(e.getCurrentItem().isSimilar(Jetpack)) {
					  if(p.hasPermission("core.features.jetpack")) {
						  p.closeInventory();
						  // The menu only offers this variant when the player was not in
						  // Lobby.jetpack at the time it opened, which keeps add and remove
						  // alternating.
						  Lobby.jetpack.add(p);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.features.jetpack.activate").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.features.jetpack.nopermissions").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  } else if(e.getCurrentItem().isSimilar(JetpackON)) {
					  if(p.hasPermission("core.features.jetpack")) {
						  p.closeInventory();
						  Lobby.jetpack.remove(p);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.features.jetpack.deactivate").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.features.jetpack.nopermissions").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  }
			  } else if(e.getCurrentItem().getType().equals(Material.FEATHER)) {
				  // Double jump follows the jetpack pattern with Lobby.doublejump and
				  // core.features.doublejump.
				  if(e.getCurrentItem().isSimilar(Doppelsprung)) {
					  if(p.hasPermission("core.features.doublejump")) {
						  p.closeInventory();
						  Lobby.doublejump.add(p);
						  // allowFlight is switched together with membership in Lobby.doublejump:
						  // true on activation, false on removal.
						  p.setAllowFlight(true);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.features.doublejump.activate").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.features.doublejump.nopermissions").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  } else if(e.getCurrentItem().isSimilar(DoppelsprungON)) {
					  if(p.hasPermission("core.features.doublejump")) {
						  p.closeInventory();
						  Lobby.doublejump.remove(p);
						  // Turned off together with leaving Lobby.doublejump, so flight stays in
						  // step with the feature flag.
						  p.setAllowFlight(false);
						  p.sendMessage(MessagesUtil.cfg.getString("extras.features.doublejump.deactivate").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  } else {
						  p.closeInventory();
						  p.sendMessage(MessagesUtil.cfg.getString("extras.features.doublejump.nopermissions").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
						  p.playSound(p.getLocation(), Sound.CLICK, 1.0F, 0.7F);
					  }
				  }
			  }
		}
	}
}
