/*
 * Plugin entry point; it wires everything together and holds the state that commands and listeners
 * share through static fields. onEnable runs once: it publishes the instance, writes the default
 * config, creates the LocationUtil, loads messages, binds seven command executors, registers the
 * listeners and finally starts the update check. setPrefix gives the tab list the same rank prefix
 * that chat uses.
 */
package de.cyne.lobby;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import commands.EditCommand;
import commands.FlyCommand;
import commands.GlobalmuteCommand;
import commands.SetCommand;
import commands.TeleportCommand;
import commands.TeleportHereCommand;
import commands.VanishCommand;
import listener.AsyncPlayerChatListener;
import listener.BlockBreakListener;
import listener.BlockPhysicsListener;
import listener.BlockPlaceListener;
import listener.CreatureSpawnListener;
import listener.EntityDamageListener;
import listener.ExplosionPrimeListener;
import listener.FoodLevelChangeListener;
import listener.InventoryClickListener;
import listener.LeavesDecayListener;
import listener.PlayerAchievementAwardedListener;
import listener.PlayerArmorStandManipulateListener;
import listener.PlayerBucketEmptyListener;
import listener.PlayerBucketFillListener;
import listener.PlayerDropItemListener;
import listener.PlayerInteractListener;
import listener.PlayerItemConsumeListener;
import listener.PlayerJoinListener;
import listener.PlayerMoveListener;
import listener.PlayerPickupItemListener;
import listener.PlayerToggleFlightListener;
import listener.PlayerToggleSneakListener;
import listener.WeatherChangeListener;
import utils.LocationUtil;
import utils.MessagesUtil;
import utils.UpdateUtil;

public class Lobby extends JavaPlugin {

	/**
	 * Set first in onEnable. setPrefix reads the config through it, so it must not be called
	 * before the plugin is enabled.
	 */
	public static Lobby plugin;
	public static String version;
	// Wird false, sobald die Update-Suche eine andere Version findet
	public static boolean uptodate = true;
	public static boolean globalmute = false;

	/**
	 * Each list holds the players that currently have a mode on. Membership is a contains test and
	 * toggling is add or remove, so the commands add a player only when absent, keeping at most
	 * one entry.
	 */
	public static ArrayList<Player> vanish = new ArrayList<>();
	public static ArrayList<Player> toggler = new ArrayList<>();
	public static ArrayList<Player> edit = new ArrayList<>();
	public static ArrayList<Player> fly = new ArrayList<>();
	public static ArrayList<Player> jetpack = new ArrayList<>();
	public static ArrayList<Player> doublejump = new ArrayList<>();

	// Standard für actionbarbroadcast.messages
	public static ArrayList<String> bcl = new ArrayList<>();

	private static LocationUtil locationUtil;

	@Override
	public void onEnable() {
		plugin = this;
		version = getDescription().getVersion();

		// saveDefaultConfig writes config.yml only if it is absent, so an edited config survives
		// restarts. It runs before anything here reads the config.
		saveDefaultConfig();
		locationUtil = new LocationUtil(this);

		bcl.add("&7Willkommen auf &eYourServer.net&7!");
		bcl.add("&7Unser TeamSpeak: &ets.YourServer.net");
		MessagesUtil.loadConfig();
		MessagesUtil.setupMessages();

		// getCommand returns null for a name not declared in the plugin description, so each of
		// these names must be declared there, or enabling fails here.
		getCommand("teleport").setExecutor(new TeleportCommand());
		getCommand("teleporthere").setExecutor(new TeleportHereCommand());
		getCommand("vanish").setExecutor(new VanishCommand());
		getCommand("set").setExecutor(new SetCommand());
		getCommand("edit").setExecutor(new EditCommand());
		getCommand("fly").setExecutor(new FlyCommand());
		getCommand("globalmute").setExecutor(new GlobalmuteCommand());

		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new AsyncPlayerChatListener(this), this);
		pm.registerEvents(new BlockBreakListener(), this);
		pm.registerEvents(new BlockPhysicsListener(), this);
		pm.registerEvents(new BlockPlaceListener(), this);
		pm.registerEvents(new CreatureSpawnListener(), this);
		pm.registerEvents(new EntityDamageListener(), this);
		pm.registerEvents(new ExplosionPrimeListener(), this);
		pm.registerEvents(new FoodLevelChangeListener(), this);
		pm.registerEvents(new InventoryClickListener(this), this);
		pm.registerEvents(new LeavesDecayListener(), this);
		pm.registerEvents(new PlayerAchievementAwardedListener(), this);
		pm.registerEvents(new PlayerArmorStandManipulateListener(), this);
		pm.registerEvents(new PlayerBucketEmptyListener(), this);
		pm.registerEvents(new PlayerBucketFillListener(), this);
		pm.registerEvents(new PlayerDropItemListener(), this);
		pm.registerEvents(new PlayerInteractListener(this), this);
		pm.registerEvents(new PlayerItemConsumeListener(), this);
		pm.registerEvents(new PlayerJoinListener(this), this);
		pm.registerEvents(new PlayerMoveListener(this), this);
		pm.registerEvents(new PlayerPickupItemListener(), this);
		pm.registerEvents(new PlayerToggleFlightListener(), this);
		pm.registerEvents(new PlayerToggleSneakListener(), this);
		pm.registerEvents(new WeatherChangeListener(), this);

		UpdateUtil.checkforUpdate();
	}

	public static LocationUtil getLocationUtil() {
		return locationUtil;
	}

	/**
	 * Setzt den Namen in der Tabliste auf den Rang-Prefix, gewählt wie im Chat: der letzte
	 * passende Rang gewinnt.
	 */
	public static void setPrefix(Player p) {
		// Starts from the default and overwrites it for every matching rank in array order, so the
		// last match wins. A player with premium, builder and administrator gets
		// chat.prefix.administrator, which ChatTest expects.
		String prefix = plugin.getConfig().getString("chat.prefix.default");
		for (String rank : new String[] { "premium", "premiumplus", "youtuber", "supporter", "moderator", "developer", "builder", "srmoderator", "administrator" }) {
			if (p.hasPermission("core." + rank)) {
				prefix = plugin.getConfig().getString("chat.prefix." + rank);
			}
		}
		// %player% in the configured prefix becomes the player's name and & becomes the
		// colour-code section sign.
		p.setPlayerListName(prefix.replaceAll("%player%", p.getName()).replaceAll("&", "§"));
	}
}
