// Stand-in for the Spigot 1.8.8 server: the console that starts it and drives it, one action a line.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Started in the server's folder: loads every jar in plugins/, then runs one action a line from
 * standard input until its end (README lists the actions).
 */
public class Console {

	public final Server server;
	// Players who left, kept as the server keeps their data until they join again
	private final Map<String, CraftPlayer> offline = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			server.out.println("[console] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new Server(new PrintStream(System.out, true, "UTF-8")));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			console.server.load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			console.run(line);
		}
	}

	public void run(String line) {
		String[] words = line.trim().split(" +");
		CraftPlayer player = words.length > 1 ? server.players.get(words[1]) : null;
		try {
			switch (words[0]) {
			case "join":
				join(words[1], Arrays.copyOfRange(words, 2, words.length));
				break;
			case "quit":
				// No PlayerQuitEvent is called and no leave message is sent, unlike the server.
				offline.put(words[1], server.players.remove(words[1]));
				break;
			case "cmd":
				server.dispatchCommand(words[1].equals("console") ? console : player, line.trim().split(" +", 3)[2]);
				break;
			case "chat":
				chat(player, line.trim().split(" +", 3)[2]);
				break;
			case "use":
				// Changing the held slot calls no PlayerItemHeldEvent here, unlike the server.
				player.inventory.setHeldItemSlot(Integer.parseInt(words[2]));
				call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand()));
				break;
			case "click":
				click(player, Integer.parseInt(words[2]));
				break;
			case "move":
				// The new location stays even when the move is cancelled, where the server sends
				// the player back to where they came from.
				player.location = new Location(server.world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
				if (words.length > 6) {
					player.location.setYaw(Float.parseFloat(words[5]));
					player.location.setPitch(Float.parseFloat(words[6]));
				}
				call(new PlayerMoveEvent(player));
				break;
			case "sneak":
				if (!call(new PlayerToggleSneakEvent(player)).isCancelled()) {
					player.sneaking = !player.sneaking;
				}
				break;
			case "flight":
				if (player.allowFlight && !call(new PlayerToggleFlightEvent(player)).isCancelled()) {
					player.flying = true;
				}
				break;
			case "block":
				server.world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).setType(Material.valueOf(words[4]));
				break;
			case "event":
				event(player, words[2]);
				break;
			case "tick":
				server.scheduler.tick(Integer.parseInt(words[1]));
				break;
			case "look":
				look(player);
				break;
			default:
				server.out.println("unknown action " + words[0]);
			}
		} catch (RuntimeException ex) {
			server.out.println("cannot run '" + line + "': " + ex);
		}
	}

	private <E extends Event> E call(E event) {
		server.pluginManager.callEvent(event);
		return event;
	}

	private void join(String name, String[] permissions) {
		CraftPlayer player = offline.containsKey(name) ? offline.remove(name).rejoin() : new CraftPlayer(server, name, new Location(server.world, 0.5, 64, 0.5));
		player.op = false;
		player.permissions.clear();
		for (String permission : permissions) {
			player.op |= permission.equals("*");
			player.permissions.add(permission);
		}
		server.players.put(name, player);
		PlayerJoinEvent event = call(new PlayerJoinEvent(player, "§e" + name + " joined the game."));
		if (event.getJoinMessage() != null && !event.getJoinMessage().isEmpty()) {
			for (Player online : server.players.values()) {
				online.sendMessage(event.getJoinMessage());
			}
		}
	}

	private void chat(CraftPlayer player, String message) {
		// Called on the calling thread, where the server calls this event for player chat off its
		// main thread.
		AsyncPlayerChatEvent event = call(new AsyncPlayerChatEvent(player, message, new LinkedHashSet<Player>(server.players.values())));
		if (!event.isCancelled()) {
			String line = String.format(event.getFormat(), player.getName(), event.getMessage());
			for (Player recipient : event.getRecipients()) {
				recipient.sendMessage(line);
			}
		}
	}

	/** Raw slots past the open inventory are the player's own: main slots 9-35, then the hotbar 0-8. */
	private void click(CraftPlayer player, int rawSlot) {
		// With nothing open the view here is just the 36 slots, while the server's own view puts
		// crafting and armour in raw slots 0 to 8 and the hotbar at 36 to 44.
		Inventory top = player.openInventory != null ? player.openInventory : player.inventory;
		Inventory clicked = rawSlot < top.getSize() ? top : player.inventory;
		int slot = rawSlot < top.getSize() ? rawSlot : (rawSlot - top.getSize() + 9) % 36;
		server.out.println(call(new InventoryClickEvent(player, top, rawSlot, slot, clicked.getItem(slot))).isCancelled() ? "cancelled" : "allowed");
	}

	private void event(CraftPlayer player, String type) {
		Thing thing = new Thing();
		Event event;
		switch (type) {
		case "BlockBreak": event = new BlockBreakEvent(player); break;
		case "BlockPlace": event = new BlockPlaceEvent(player); break;
		case "BucketEmpty": event = new PlayerBucketEmptyEvent(player); break;
		case "BucketFill": event = new PlayerBucketFillEvent(player); break;
		case "ArmorStand": event = new PlayerArmorStandManipulateEvent(player); break;
		case "Pickup": event = new PlayerPickupItemEvent(player, thing); break;
		case "Drop": event = new PlayerDropItemEvent(player); break;
		case "Consume": event = new PlayerItemConsumeEvent(player); break;
		case "Achievement": event = new PlayerAchievementAwardedEvent(player); break;
		case "Physics": event = new BlockPhysicsEvent(); break;
		case "CreatureSpawn": event = new CreatureSpawnEvent(thing); break;
		case "Damage": event = new EntityDamageEvent(); break;
		case "Explosion": event = new ExplosionPrimeEvent(); break;
		case "FoodLevel": event = new FoodLevelChangeEvent(); break;
		case "LeavesDecay": event = new LeavesDecayEvent(); break;
		case "Weather": event = new WeatherChangeEvent(); break;
		default: throw new IllegalArgumentException("unknown event type " + type);
		}
		server.out.println((call(event).isCancelled() ? "cancelled" : "allowed") + (thing.removed ? ", item removed" : ""));
	}

	private void look(CraftPlayer p) {
		PrintStream out = server.out;
		String name = p.getName();
		out.println(name + " at " + p.location + ", " + p.gameMode + ", health " + p.health + " of " + p.maxHealth + ", food " + p.foodLevel
				+ ", allow-flight " + p.allowFlight + ", flying " + p.flying + ", exp " + p.exp + ", level " + p.level + ", effects " + p.effects.values());
		for (int slot = 0; slot < 9; slot++) {
			if (p.inventory.getItem(slot) != null) {
				out.println(name + " slot " + slot + ": " + describe(p.inventory.getItem(slot)));
			}
		}
		ItemStack[] armour = { p.inventory.getHelmet(), p.inventory.getChestplate(), p.inventory.getLeggings(), p.inventory.getBoots() };
		for (int i = 0; i < armour.length; i++) {
			if (armour[i] != null) {
				out.println(name + " " + new String[] { "helmet", "chestplate", "leggings", "boots" }[i] + ": " + describe(armour[i]));
			}
		}
		if (p.openInventory != null) {
			out.println(name + " open: " + p.openInventory.getTitle());
			for (int slot = 0; slot < p.openInventory.getSize(); slot++) {
				if (p.openInventory.getItem(slot) != null) {
					out.println(name + " open slot " + slot + ": " + describe(p.openInventory.getItem(slot)));
				}
			}
		}
		StringBuilder hidden = new StringBuilder();
		for (Player other : p.hidden) {
			hidden.append(' ').append(other.getName());
		}
		out.println(name + " cannot see:" + hidden + ", tab-list name " + p.playerListName + ", velocity " + p.velocity);
	}

	private static String describe(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		String text = item.getType() + " x" + item.getAmount() + " data " + item.getDurability() + " '" + meta.getDisplayName() + "' lore " + meta.getLore();
		return meta instanceof LeatherArmorMeta ? text + " colour " + ((LeatherArmorMeta) meta).getColor() : text;
	}

	/** An item or creature in the world, for the events that name one. */
	private static class Thing implements Entity {

		boolean removed;

		@Override
		public void remove() {
			removed = true;
		}
	}
}
