/*
 * Adds movement effects for a lobby, all driven by config values and the shared static lists on
 * Lobby (vanish, doublejump, fly, edit). Leather boots whose display name matches a configured
 * boots name, worn by a player holding the matching permission, emit particles at the player.
 * Players in the double-jump list get flight re-enabled on landing, and pressure plates launch
 * players along their view direction. When a spawn is saved, a square border around it pushes
 * players back and teleports them to spawn 40 ticks later if they are still outside.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

import utils.MessagesUtil;

public class PlayerMoveListener implements Listener {

private Lobby plugin;
	
	public PlayerMoveListener(Lobby main) {
		this.plugin = main;
	}

	@EventHandler
	public void onPlayerMove(final PlayerMoveEvent e) {
		final Player p = e.getPlayer();
		
		if(p.getInventory().getBoots() != null) {
			if(p.getInventory().getBoots().getType().equals(Material.LEATHER_BOOTS) && p.getInventory().getBoots().getItemMeta().hasDisplayName()) {
				// Names are compared case-insensitively after turning & colour codes in the config
				// value into §, and the first boots entry that matches wins.
				if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase(plugin.getConfig().getString("extras.boots.heartboots.name").replaceAll("&", "§"))) {
					if(p.hasPermission("core.boots.heart")) {
						// The wearer always sees the effect; the loop below shows it to every
						// online player only when the wearer is not in the vanish list.
						p.spigot().playEffect(p.getLocation(), Effect.HEART, 1, 1, 0.5F, 0.5F, 0.5F, 1.0F, 4, 16);
						if(!Lobby.vanish.contains(p))
							for(Player players : Bukkit.getOnlinePlayers())
								players.spigot().playEffect(p.getLocation(), Effect.HEART, 1, 1, 0.5F, 0.5F, 0.5F, 1.0F, 4, 16);
					}
				} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase(plugin.getConfig().getString("extras.boots.musicboots.name").replaceAll("&", "§"))) {
					if(p.hasPermission("core.boots.music")) {
						p.spigot().playEffect(p.getLocation(), Effect.NOTE, 1, 1, 0.5F, 0.5F, 0.5F, 1.0F, 4, 16);
						if(!Lobby.vanish.contains(p))
							for(Player players : Bukkit.getOnlinePlayers())
								players.spigot().playEffect(p.getLocation(), Effect.NOTE, 1, 1, 0.5F, 0.5F, 0.5F, 1.0F, 4, 16);
					}
				} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase(plugin.getConfig().getString("extras.boots.fireboots.name").replaceAll("&", "§"))) {
					if(p.hasPermission("core.boots.fire")) {
						p.spigot().playEffect(p.getLocation(), Effect.FLAME, 1, 1, 0.0F, 0.0F, 0.0F, 0.1F, 4, 16);
						if(!Lobby.vanish.contains(p))
							for(Player players : Bukkit.getOnlinePlayers())
								players.spigot().playEffect(p.getLocation(), Effect.FLAME, 1, 1, 0.0F, 0.0F, 0.0F, 0.1F, 4, 16);
					}
				} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase(plugin.getConfig().getString("extras.boots.rainbowboots.name").replaceAll("&", "§"))) {
					if(p.hasPermission("core.boots.rainbow")) {
						p.spigot().playEffect(p.getLocation(), Effect.COLOURED_DUST, 1, 1, 0.5F, 0.5F, 0.5F, 1.0F, 16, 16);
						if(!Lobby.vanish.contains(p))
							for(Player players : Bukkit.getOnlinePlayers())
								players.spigot().playEffect(p.getLocation(), Effect.COLOURED_DUST, 1, 1, 0.5F, 0.5F, 0.5F, 1.0F, 16, 16);
					}
				} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase(plugin.getConfig().getString("extras.boots.villagerboots.name").replaceAll("&", "§"))) {
					if(p.hasPermission("core.boots.villager")) {
						p.spigot().playEffect(p.getLocation(), Effect.HAPPY_VILLAGER, 1, 1, 0.5F, 0.5F, 0.5F, 1.0F, 4, 16);
						if(!Lobby.vanish.contains(p))
							for(Player players : Bukkit.getOnlinePlayers())
								players.spigot().playEffect(p.getLocation(), Effect.HAPPY_VILLAGER, 1, 1, 0.5F, 0.5F, 0.5F, 1.0F, 4, 16);
					}
				}
			}
		}
		
		if(Lobby.doublejump.contains(p)) {
			// Flight is re-allowed only once the player is on the ground, and never for creative
			// or spectator players or those in the fly list, whose flight is left alone.
			if(p.isOnGround()) {
				if(p.getGameMode() != GameMode.CREATIVE && p.getGameMode() != GameMode.SPECTATOR) {
					if(!Lobby.fly.contains(p)) {
						p.setAllowFlight(true);
					}
				}
			}
		}
		
		// stone and iron plates always launch; gold plates only above a redstone block
		if((p.getLocation().getBlock().getType() == Material.STONE_PLATE | p.getLocation().getBlock().getType() == Material.IRON_PLATE) ||
			p.getLocation().getBlock().getType() == Material.GOLD_PLATE && p.getLocation().subtract(0.0, 2.0, 0.0).getBlock().getType() == Material.REDSTONE_BLOCK) {
			// Example: with jumppads.length 3 and jumppads.hight 1, a player looking level along
			// +X has direction (1,0,0), giving (3,0,0) and then (3,1,0) once Y is replaced.
			Vector v = p.getLocation().getDirection().multiply(plugin.getConfig().getDouble("jumppads.length")).setY(plugin.getConfig().getDouble("jumppads.hight")); p.setVelocity(v);
			p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 1);
			p.playSound(p.getLocation(), Sound.WITHER_SHOOT, 0.25F, 0.5F);
		}
		
		// The border applies only when a spawn location has been saved under the spawn key.
		if(Lobby.getLocationUtil().get().contains("spawn.World")) {
			final Location spawn = Lobby.getLocationUtil().LoadLocation("spawn");
			// The border is a square, not a circle, and height is ignored: with spawn X 0 and
			// radius 50, a player at X 51 or X -51 is outside whatever their Z or Y.
			if(p.getLocation().getX() > spawn.getX() + plugin.getConfig().getDouble("worldborder.radius") | p.getLocation().getX() < spawn.getX() - plugin.getConfig().getDouble("worldborder.radius") |
				p.getLocation().getZ() > spawn.getZ() + plugin.getConfig().getDouble("worldborder.radius") | p.getLocation().getZ() < spawn.getZ() - plugin.getConfig().getDouble("worldborder.radius")) {
				// Players in the edit list may cross the border freely.
				if(!Lobby.edit.contains(p)) {
					p.playEffect(p.getLocation(), Effect.SMOKE, 1);
					p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 1.0F, 1.0F);
					// Normalising and scaling gives a fixed push of 1.25 toward spawn before Y is
					// overwritten. Example: spawn (0,64,0) and player (60,64,0) give (-60,0,0),
					// then (-1,0,0), then (-1.25,0,0), then (-1.25,0.5,0).
					Vector vec = new Vector(spawn.getX() - p.getLocation().getX(), spawn.getY() - p.getLocation().getY(), spawn.getZ() - p.getLocation().getZ())
					.normalize().multiply(1.25D).setY(0.5D);
					p.setVelocity(vec);
					// The check repeats 40 ticks later, reading the radius again, so a player the
					// push brought back inside is left alone.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Lobby.plugin, new Runnable() {
						public void run() {
							if(p.getLocation().getX() > spawn.getX() + plugin.getConfig().getDouble("worldborder.radius") | p.getLocation().getX() < spawn.getX() - plugin.getConfig().getDouble("worldborder.radius") |
								p.getLocation().getZ() > spawn.getZ() + plugin.getConfig().getDouble("worldborder.radius") | p.getLocation().getZ() < spawn.getZ() - plugin.getConfig().getDouble("worldborder.radius")) {
								p.teleport(spawn);
								p.playEffect(p.getLocation(), Effect.SMOKE, 1);
								p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 1.0F);
								// Velocity is cleared so the earlier push does not carry on after
								// the teleport.
								p.setVelocity(new Vector(0, 0, 0));
								// The leave message has %prefix% filled from the messages config
								// and & turned into § colour codes.
								p.sendMessage(MessagesUtil.cfg.getString("worldborder.leave").replaceAll("%prefix%", MessagesUtil.cfg.getString("prefix")).replaceAll("&", "§"));
							}
						}
					}, 40L);
				}
			}
		}
	}
}
