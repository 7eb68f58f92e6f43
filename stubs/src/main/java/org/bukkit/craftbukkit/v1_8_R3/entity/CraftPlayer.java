// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * An online player: keeps what the server keeps of a player and records, in received, what it
 * would send the client (printed as it happens when the server has an out).
 */
public class CraftPlayer implements Player, Cloneable {

	private final Server server;
	private final String name;
	public final Set<String> permissions = new HashSet<>();
	public boolean op;
	public final List<String> received = new ArrayList<>();
	public Location location;
	public GameMode gameMode = GameMode.SURVIVAL;
	public double health = 20, maxHealth = 20;
	public int foodLevel = 20, fireTicks, level;
	public float exp;
	public boolean allowFlight, flying, sneaking;
	public Vector velocity = new Vector(0, 0, 0);
	public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	public final PlayerInventory inventory = new PlayerInventory();
	public Inventory openInventory;
	public Set<Player> hidden = new LinkedHashSet<>();
	public String playerListName;

	public CraftPlayer(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
		this.playerListName = name;
	}

	public void record(String line) {
		received.add(line);
		if (server.out != null) {
			for (String part : line.split("\n", -1)) {
				server.out.println("[" + name + "] " + part);
			}
		}
	}

	/** The same player joining again: a new object with the player's data, but not what they saw or had open. */
	public CraftPlayer rejoin() {
		try {
			CraftPlayer player = (CraftPlayer) super.clone();
			player.hidden = new LinkedHashSet<>();
			player.openInventory = null;
			player.sneaking = false;
			return player;
		} catch (CloneNotSupportedException ex) {
			throw new AssertionError(ex);
		}
	}

	public EntityPlayer getHandle() {
		return new EntityPlayer(new PlayerConnection(this));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		record(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Ops hold every permission and others only those added; the server also applies each
		// declared permission's default, which may grant it to all or deny it to ops.
		return op || permissions.contains(permission);
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public boolean teleport(Location destination) {
		// Always succeeds and fires no teleport event here; on the server a listener can cancel
		// it.
		location = destination.clone();
		record("teleport " + location);
		return true;
	}

	@Override
	public boolean teleport(Player destination) {
		return teleport(destination.getLocation());
	}

	@Override
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		record("velocity " + velocity);
	}

	/** On the ground when the block below the feet is not AIR. */
	@Override
	public boolean isOnGround() {
		// The server takes this from the client's report rather than from the world's blocks.
		return location.getWorld().getBlockAt((int) Math.floor(location.getX()), (int) Math.ceil(location.getY()) - 1, (int) Math.floor(location.getZ())).getType() != Material.AIR;
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
	}

	@Override
	public void setFlying(boolean flying) {
		// No check here; the server throws when flight is not allowed.
		this.flying = flying;
	}

	@Override
	public void setMaxHealth(double health) {
		maxHealth = health;
		this.health = Math.min(this.health, health);
	}

	@Override
	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + health);
		}
		this.health = health;
	}

	@Override
	public void setFoodLevel(int level) {
		foodLevel = level;
	}

	@Override
	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	@Override
	public void setExp(float exp) {
		this.exp = exp;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		// Replaces an existing effect of the type; the server's returns false and keeps the old
		// one.
		effects.put(effect.getType(), effect);
		return true;
	}

	@Override
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	@Override
	public void hidePlayer(Player player) {
		// Hiding oneself is kept here; the server ignores it.
		hidden.add(player);
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	@Override
	public void setPlayerListName(String name) {
		playerListName = name;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		record("sound " + sound + " " + volume + " " + pitch);
	}

	@Override
	public void playEffect(Location location, Effect effect, int data) {
		record("effect " + effect);
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
				record("particles " + effect + " x" + particleCount);
			}
		};
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		record("opens " + inventory.getTitle());
	}

	@Override
	public void closeInventory() {
		if (openInventory != null) {
			record("closes " + openInventory.getTitle());
			openInventory = null;
		}
	}

	@Override
	public ItemStack getItemInHand() {
		return inventory.getItem(inventory.getHeldItemSlot());
	}

	@Override
	public void setItemInHand(ItemStack item) {
		inventory.setItem(inventory.getHeldItemSlot(), item);
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}
}
