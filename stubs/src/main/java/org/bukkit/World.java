// Stand-in for the Bukkit API: one flat world; below y=64 it is stone, above it air until a block is set.
package org.bukkit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "/" + y + "/" + z,
                key -> new Block(new Location(this, x, y, z), y < 64 ? Material.STONE : Material.AIR));
    }

    public Item dropItem(Location location, ItemStack item) {
        // Only prints a line and returns a new Item; on a server the item would be added to the
        // world.
        System.out.println("[" + name + "] dropped " + item + " at " + location);
        return new Item(item, location);
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
                              double offsetZ, double extra) {
        spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, extra, null);
    }

    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
                                  double offsetZ, double extra, T data) {
        // Only prints a line, whereas a server sends the particle to the players near the
        // location.
        System.out.println(describe(particle, location, count, offsetX, offsetY, offsetZ, extra, data) + " seen by all");
    }

    /** One printed line for a particle, shared with Player.spawnParticle. */
    public static String describe(Particle particle, Location location, int count, double offsetX, double offsetY,
                                  double offsetZ, double extra, Object data) {
        return String.format(Locale.ROOT, "particle %s at %s count %d offset %.3f %.3f %.3f extra %.2f%s", particle,
                location, count, offsetX, offsetY, offsetZ, extra, data == null ? "" : " data " + data);
    }
}
