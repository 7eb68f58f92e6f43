// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public interface Player extends CommandSender, HumanEntity {

	Location getLocation();

	boolean teleport(Location location);

	boolean teleport(Player destination);

	void setVelocity(Vector velocity);

	boolean isOnGround();

	boolean isSneaking();

	void setAllowFlight(boolean flight);

	void setFlying(boolean flying);

	void setMaxHealth(double health);

	void setHealth(double health);

	void setFoodLevel(int level);

	void setFireTicks(int ticks);

	void setExp(float exp);

	void setLevel(int level);

	Collection<PotionEffect> getActivePotionEffects();

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void setPlayerListName(String name);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void playEffect(Location location, Effect effect, int data);

	Spigot spigot();

	abstract class Spigot {

		public abstract void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius);
	}
}
