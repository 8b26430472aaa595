// Stand-in for Bukkit 1.7's BukkitScheduler: sync tasks run on the server's ticks, 20 a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private static class Task {
		int id;
		JavaPlugin plugin;
		Runnable runnable;
		long next, period;
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable runnable, long delay) {
		return scheduleSyncRepeatingTask(plugin, runnable, delay, -1);
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.id = ++lastId;
		task.plugin = plugin;
		task.runnable = runnable;
		task.next = tick + Math.max(1, delay);
		task.period = period;
		tasks.add(task);
		return task.id;
	}

	public void cancelTask(int id) {
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.id == id) {
				tasks.remove(task);
			}
		}
	}

	public void cancelTasks(JavaPlugin plugin) {
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.plugin == plugin) {
				tasks.remove(task);
			}
		}
	}

	public void tick() {
		tick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.next <= tick && tasks.contains(task)) {
				// A period of 0 runs only once here, while Bukkit's scheduler turns 0 into 1 and
				// repeats every tick.
				if (task.period > 0) {
					task.next = tick + task.period;
				} else {
					tasks.remove(task);
				}
				task.runnable.run();
			}
		}
	}
}
