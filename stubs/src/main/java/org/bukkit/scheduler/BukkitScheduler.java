// Stand-in for the Spigot 1.12 API (see README.md).
package org.bukkit.scheduler;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long tick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(new SimpleEntry<>(tick + delay, task));
    }

    /** One server tick passes: the tasks that fall due run. */
    public void tick() {
        tick++;
        List<Runnable> due = new ArrayList<>();
        tasks.removeIf(task -> task.getKey() <= tick && due.add(task.getValue()));
        due.forEach(Runnable::run);
    }
}
