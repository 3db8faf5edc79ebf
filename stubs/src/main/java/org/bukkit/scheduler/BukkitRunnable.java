// Stand-in for the Bukkit API: a task the server runs on its ticks; async tasks run on the main thread here too.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        ((CraftServer) Bukkit.getServer()).schedule(plugin, this, delay, period);
    }

    public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        runTaskTimer(plugin, delay, period);
    }
}
