// Stand-in for the Bukkit server API: main-thread tasks run by tick, asynchronous ones on worker threads.
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInScheduler implements BukkitScheduler {
    private final AtomicInteger ids = new AtomicInteger();
    private final List<Task> queue = new ArrayList<>();
    private final ExecutorService workers = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "Scheduler worker");
        thread.setDaemon(true);
        return thread;
    });
    private long currentTick;

    private record Task(int id, Plugin plugin, Runnable runnable, long dueTick) {
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return runTaskLater(plugin, task, 0);
    }

    @Override
    public synchronized BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        int id = checkedId(plugin);
        queue.add(new Task(id, plugin, task, currentTick + Math.max(1, delay)));
        return () -> id;
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        int id = checkedId(plugin);
        workers.execute(() -> run(new Task(id, plugin, task, 0)));
        return () -> id;
    }

    /** Advances the clock one tick and runs, in order, the main-thread tasks now due. */
    public void tick() {
        List<Task> due = new ArrayList<>();
        synchronized (this) {
            currentTick++;
            for (Task task : queue) {
                if (task.dueTick() <= currentTick) {
                    due.add(task);
                }
            }
            queue.removeAll(due);
        }
        for (Task task : due) {
            run(task);
        }
    }

    private int checkedId(Plugin plugin) {
        if (plugin == null) {
            throw new IllegalArgumentException("Plugin cannot be null");
        }
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register task while disabled");
        }
        return ids.incrementAndGet();
    }

    private static void run(Task task) {
        // Only a RuntimeException is caught here, unlike Bukkit, which catches any Throwable from
        // a task; an Error from a main-thread task escapes tick.
        try {
            task.runnable().run();
        } catch (RuntimeException e) {
            System.err.println("Task #" + task.id() + " for " + task.plugin().getName() + " generated an exception");
            e.printStackTrace();
        }
    }
}
