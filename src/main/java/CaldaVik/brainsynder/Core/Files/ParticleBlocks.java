/*
 * Persists which blocks carry a shape and a particle, keeping them in ParticleBlocks.yml under
 * SavedBlocks as one string per block in the form world/x/y/z%shapeName%particleName. load parses
 * those strings back into the two Ref maps keyed by block, and save rebuilds the list from those
 * maps. save looks up each block of the shape map in the particle map, so the two maps must hold
 * the same blocks.
 */
package CaldaVik.brainsynder.Core.Files;

import ZenleVan.brainsynder.Particles.Particle;
import ZenleVan.brainsynder.Ref;
import ZenleVan.brainsynder.Shapes.Shape;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

import simple.brainsynder.files.FileMaker;

public class ParticleBlocks extends FileMaker {

    public ParticleBlocks(Plugin plugin) {
        super(plugin, "ParticleBlocks.yml");
    }

    /**
     * A stored entry such as "world/10/64/-5%A%B" splits on % into the location, the shape name A
     * and the particle name B. Blocks that have turned to air since saving are not restored.
     */
    public void load() {
        if (!isSet("SavedBlocks")) return;
        for (String s : getStringList("SavedBlocks")) {
            String[] args = s.split("%");
            // An unloaded or deleted world gives a null world; such entries are skipped.
            Location location = getLocation(args[0]);
            if (location.getWorld() == null)
                continue;
            Shape shape = Shape.getByName(args[1]);
            Particle particle = Particle.getByName(args[2]);
            Block block = location.getBlock();
            if (block.getType() == Material.AIR)
                continue;
            Ref.BLOCK_SHAPE_ADV_MAP.put(block, shape);
            Ref.BLOCK_PARTICLE_ADV_MAP.put(block, particle);
        }
    }

    /**
     * getBlockX and its siblings floor the coordinates, so a location at x -4.5 is stored as -5,
     * matching the block it lies in.
     */
    private String getLocationString(Location location) {
        String s = location.getWorld().getName();
        s = s + "/" + location.getBlockX();
        s = s + "/" + location.getBlockY();
        s = s + "/" + location.getBlockZ();
        return s;
    }

    /**
     * Encodes the type and damage value joined by $, so STONE with durability 6 becomes "STONE$6",
     * which getItem reverses.
     */
    private String getItemString(ItemStack item) {
        String s = item.getType().toString();
        s = s + "$" + item.getDurability();
        return s;
    }

    private ItemStack getItem(String s) {
        // The $ is escaped because split takes a regular expression, where a bare $ matches the
        // end of input and would leave the string unsplit.
        String[] args = s.split("\\$");
        Material material = Material.getMaterial(args[0]);
        short data  = Short.parseShort(args[1]);
        return new ItemStack(material, 1, data);
    }

    private Location getLocation(String s) {
        String[] args = s.split("/");
        World world = Bukkit.getWorld(args[0]);
        int x = Integer.parseInt(args[1]);
        int y = Integer.parseInt(args[2]);
        int z = Integer.parseInt(args[3]);
        return new Location(world, x, y, z);
    }

    public void save() {
        // An empty map writes nothing only while no list was ever stored; a stored list is
        // cleared.
        if (Ref.BLOCK_SHAPE_ADV_MAP.isEmpty() && !isSet("SavedBlocks"))
            return;
        List<String> blockParticles = new ArrayList<>();

        for (Block block : Ref.BLOCK_SHAPE_ADV_MAP.keySet()) {
            // Blocks that are now air are left out, so a block broken after it was assigned drops
            // out of the file on the next save.
            if (block.getType() == Material.AIR)
                continue;
            String finalString = getLocationString(block.getLocation());
            finalString = finalString + "%" + Ref.BLOCK_SHAPE_ADV_MAP.getKey(block).getName();
            finalString = finalString + "%" + Ref.BLOCK_PARTICLE_ADV_MAP.getKey(block).getName();
            blockParticles.add(finalString);
        }
        set("SavedBlocks", blockParticles);
    }
}
