package CaldaVik.brainsynder.Core;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Reminds the console, each time it runs, that CaldaVik stays disabled without SimpleAPI.
 */
public class MissingAPI extends BukkitRunnable {
    private Main main;

    public MissingAPI(Main main) {
        this.main = main;
    }

    @Override
    public void run() {
        System.out.println("[" + main.getName() + "] SimpleAPI is missing: install it and restart, " + main.getName() + " stays disabled until then.");
    }
}
