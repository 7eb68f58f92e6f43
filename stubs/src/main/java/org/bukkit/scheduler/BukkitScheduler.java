// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs delayed and repeating tasks as the ticks pass (tick). */
public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		schedule(task, delay, 0);
		// Returns how many tasks are waiting, not an id unique to this task as Bukkit's does.
		return tasks.size();
	}

	void schedule(Runnable task, long delay, long period) {
		tasks.add(new Task(task, currentTick + Math.max(1, delay), period));
	}

	void cancel(Runnable task) {
		tasks.removeIf(scheduled -> scheduled.task == task);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (Task scheduled : new ArrayList<>(tasks)) {
				if (scheduled.nextRun != currentTick || !tasks.contains(scheduled)) {
					continue;
				}
				if (scheduled.period > 0) {
					scheduled.nextRun += scheduled.period;
				} else {
					tasks.remove(scheduled);
				}
				try {
					scheduled.task.run();
				} catch (RuntimeException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	private static class Task {

		final Runnable task;
		final long period;
		long nextRun;

		Task(Runnable task, long nextRun, long period) {
			this.task = task;
			this.nextRun = nextRun;
			this.period = period;
		}
	}
}
