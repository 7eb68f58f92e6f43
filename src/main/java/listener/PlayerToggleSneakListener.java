/*
 * When a player in the jetpack list toggles sneak, this starts three repeating tasks: thrust every
 * 4 ticks, particles every tick and a sound every 7 ticks. Each task checks the same conditions on
 * every run and cancels itself once the player stops sneaking, leaves the jetpack list, joins the
 * fly list or is in creative or spectator mode. The event fires both when sneaking starts and when
 * it stops. Tasks started on release find the player not sneaking at their first run and cancel at
 * once.
 */
package listener;

import de.cyne.lobby.Lobby;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class PlayerToggleSneakListener implements Listener {

	@EventHandler
	public void onPlayerToggleSneak(final PlayerToggleSneakEvent e) {
		final Player p = e.getPlayer();
		
		if(Lobby.jetpack.contains(p)) {
			new BukkitRunnable() {
				 public void run() {
					// In creative or spectator mode, or in the fly list, a task cancels without
					// touching flight.
					if(p.getGameMode() != GameMode.CREATIVE && p.getGameMode() != GameMode.SPECTATOR) {
						if(!Lobby.fly.contains(p)) {
							if(p.isSneaking() && Lobby.jetpack.contains(p)) {
								// Upward speed drops in steps as height grows, from 0.5 at Y 64 or
								// below to 0.25 above 128. For example, at Y 100 the first two
								// checks fail and Y 112 gives 0.4.
								if(p.getLocation().getY() <= 64) {
									Vector v = p.getLocation().getDirection().multiply(1.0).setY(.5D); p.setVelocity(v);
								} else if(p.getLocation().getY() <= 96) {
									Vector v = p.getLocation().getDirection().multiply(1.0).setY(.45D); p.setVelocity(v);
								} else if(p.getLocation().getY() <= 112) {
									Vector v = p.getLocation().getDirection().multiply(1.0).setY(.4D); p.setVelocity(v);
								} else if(p.getLocation().getY() <= 120) {
									Vector v = p.getLocation().getDirection().multiply(1.0).setY(.35D); p.setVelocity(v);
								} else if(p.getLocation().getY() <= 128) {
									Vector v = p.getLocation().getDirection().multiply(1.0).setY(.3D); p.setVelocity(v);
								} else {
									Vector v = p.getLocation().getDirection().multiply(1.0).setY(.25D); p.setVelocity(v);
								}
								
								// Flight stays allowed while thrusting, but the player is held out
								// of flying mode.
								p.setAllowFlight(true);
								p.setFlying(false);
							} else {
								this.cancel();
								// Releasing sneak, or leaving the jetpack list, takes flight away
								// again. Only this thrust task changes flight, and only outside
								// creative, spectator and the fly list.
								p.setAllowFlight(false);
							}
						} else {
							this.cancel();
						}
					} else {
						this.cancel();
					}
				}
			}.runTaskTimer(Lobby.plugin, 1L, 4L);
			
			// Particles show every tick under the same conditions but leave flight untouched.
			new BukkitRunnable() {
				 public void run() {
					if(p.getGameMode() != GameMode.CREATIVE && p.getGameMode() != GameMode.SPECTATOR) {
						if(!Lobby.fly.contains(p)) {
							if(p.isSneaking() && Lobby.jetpack.contains(p)) {
								p.spigot().playEffect(p.getLocation(), Effect.PARTICLE_SMOKE, 1, 1, 0, 0, 0, 0.1F, 16, 16);
								p.spigot().playEffect(p.getLocation(), Effect.LAVA_POP, 1, 1, 0, 0, 0, 0.1F, 16, 16);
							} else {
								this.cancel();
							}
						} else {
							this.cancel();
						}
					} else {
						this.cancel();
					}
				}
			}.runTaskTimer(Lobby.plugin, 1L, 1L);
			
			// The sound task follows the same conditions at a slower 7-tick interval.
			new BukkitRunnable() {
			    public void run() {
					if(p.getGameMode() != GameMode.CREATIVE && p.getGameMode() != GameMode.SPECTATOR) {
						if(!Lobby.fly.contains(p)) {
							if(p.isSneaking() && Lobby.jetpack.contains(p)) {
								p.playSound(p.getLocation(), Sound.FIZZ, 1.0F, 1.0F);
							} else {
								this.cancel();
							}
						} else {
							this.cancel();
						}
					} else {
						this.cancel();
					}
			    }
			}.runTaskTimer(Lobby.plugin, 1L, 7L);
		}
	}
}
