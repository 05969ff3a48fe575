/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs plugin tasks on the server's main thread as ticks pass (20 a second on a running server). */
public class BukkitScheduler {
    private static final class Task {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(int id, Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    private final List<Task> tasks = new ArrayList<Task>();
    private long currentTick;
    private int nextId = 1;

    /** The task first runs after the delay (a delay of 0 means the next tick), then every period ticks. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(nextId, plugin, task, currentTick + Math.max(1, delay), period));
        return nextId++;
    }

    public void cancelTask(int id) {
        tasks.removeIf(t -> t.id == id);
    }

    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(t -> t.plugin == plugin);
    }

    /** Stand-in: the server calls this once per tick. */
    public void tick() {
        currentTick++;
        for (Task t : new ArrayList<Task>(tasks)) {
            if (t.nextRun <= currentTick && tasks.contains(t)) {
                t.nextRun = currentTick + t.period;
                t.runnable.run();
            }
        }
    }
}
