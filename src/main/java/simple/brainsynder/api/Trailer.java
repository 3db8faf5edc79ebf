package simple.brainsynder.api;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * An object that can send particles.
 */
public interface Trailer {

    /**
     * Get the player having the trail.
     *
     * @return the player.
     */
    public Player getPlayer();

    /**
     * Get all the particles within the trail.
     *
     * @return the particle effects.
     */
    public ParticleMaker getParticles();

    /**
     * Start the trail.
     *
     * @param plugin the plugin.
     */
    public void start(Plugin plugin);

    /**
     * Ends and removes the trail.
     */
    public void clear();
}
