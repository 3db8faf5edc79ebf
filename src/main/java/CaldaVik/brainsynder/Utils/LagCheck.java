package CaldaVik.brainsynder.Utils;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Runs every tick and measures the ticks per second over each 20 ticks.
 */
public class LagCheck extends BukkitRunnable {
    private int ticks = 0;
    private long start = System.currentTimeMillis();
    private double tps = 20;

    @Override
    public void run() {
        ticks++;
        if (ticks == 20) {
            long now = System.currentTimeMillis();
            tps = 20000D / Math.max(1, now - start);
            start = now;
            ticks = 0;
        }
    }

    // Below 18 ticks per second, 10% under the 20 a healthy server runs, counts as lag.
    public boolean isLagging() {
        return tps < 18;
    }
}
