package CaldaVik.brainsynder.Utils;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class UtilMath {
    /**
     * The horizontal unit vector the location faces, with yaw in degrees: yaw 0 faces +Z, yaw 90
     * faces -X.
     */
    public static Vector getBackVector(Location location) {
        double yaw = Math.toRadians(location.getYaw());
        return new Vector(-Math.sin(yaw), 0, Math.cos(yaw));
    }

    /**
     * Turns the vector by the angle in radians around the Y axis; Y is kept.
     */
    public static Vector rotateAroundAxisY(Vector vector, double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double x = vector.getX() * cos + vector.getZ() * sin;
        double z = vector.getX() * -sin + vector.getZ() * cos;
        return vector.setX(x).setZ(z);
    }
}
