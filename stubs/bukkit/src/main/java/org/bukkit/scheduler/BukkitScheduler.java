// Stand-in for the Bukkit server API: runs tasks on the main server thread or on a worker thread.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs the task on the main thread at the next tick. */
    BukkitTask runTask(Plugin plugin, Runnable task);

    /** Runs the task on the main thread after that many ticks, 20 a second. */
    BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);

    /** Runs the task on a worker thread. */
    BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);
}
