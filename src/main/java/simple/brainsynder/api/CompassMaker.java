package simple.brainsynder.api;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Thin static wrapper; the change only moves where the player's compass points and places no item.
 */
public class CompassMaker {
    /**
     * Sets the needle of the compass to the location specified
     * @param user the player whose compass this should act upon
     * @param location the location to set the needle to
     */
    public static void setTarget(Player user, Location location){
        user.setCompassTarget(location);
    }
}
