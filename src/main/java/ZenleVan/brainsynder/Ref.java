/*
 * Holds the shared static maps that ParticleTask reads every run. A shape is assigned per player
 * name or per block, with a particle or item stack stored under the same key in a matching map.
 */
package ZenleVan.brainsynder;

import ZenleVan.brainsynder.Particles.Particle;
import ZenleVan.brainsynder.Shapes.Shape;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

import simple.brainsynder.utils.AdvMap;

public class Ref {

    // Shape map containing the player name and shape.
    public static final AdvMap<String, Shape> STRING_SHAPE_ADV_MAP = new AdvMap<>();

    // Shape map containing the block and shape.
    public static final AdvMap<Block, Shape> BLOCK_SHAPE_ADV_MAP = new AdvMap<>();

    // Temporary shape map containing the player name and shape.
    public static final AdvMap<String, Shape> TEMP_STRING_SHAPE_ADV_MAP = new AdvMap<>();

    /**
     * Particle per player name, used for every player shape except BREAKING.
     */
    public static final AdvMap<String, Particle> STRING_PARTICLE_ADV_MAP = new AdvMap<>();

    /**
     * Particle per block, needed alongside BLOCK_SHAPE_ADV_MAP before a block shape is drawn.
     */
    public static final AdvMap<Block, Particle> BLOCK_PARTICLE_ADV_MAP = new AdvMap<>();

    /**
     * Item stack per player name, read only when that player's shape is BREAKING.
     */
    public static final AdvMap<String, ItemStack> STRING_ITEM_STACK_ADV_MAP = new AdvMap<>();

    public static final AdvMap<Block, ItemStack> BLOCK_ITEM_STACK_ADV_MAP = new AdvMap<>();

}
