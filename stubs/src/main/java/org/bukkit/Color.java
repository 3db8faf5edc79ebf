// Stand-in for the Bukkit API: an RGB colour, as dyes and coloured dust use it.
package org.bukkit;

public final class Color {
    public static final Color RED = fromRGB(255, 0, 0);
    public static final Color WHITE = fromRGB(255, 255, 255);
    public static final Color BLUE = fromRGB(0, 0, 255);
    public static final Color GREEN = fromRGB(0, 128, 0);
    public static final Color PURPLE = fromRGB(128, 0, 128);
    public static final Color BLACK = fromRGB(0, 0, 0);
    public static final Color LIME = fromRGB(0, 255, 0);
    public static final Color ORANGE = fromRGB(255, 165, 0);
    public static final Color YELLOW = fromRGB(255, 255, 0);
    public static final Color AQUA = fromRGB(0, 255, 255);

    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * No range check is made here, while Bukkit's fromRGB throws IllegalArgumentException for a
     * component outside 0 to 255.
     */
    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    @Override
    public String toString() {
        return red + "," + green + "," + blue;
    }
}
