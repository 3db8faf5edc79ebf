/*
 * Each run draws every active particle shape, doing nothing while the plugin's lag check reports
 * lagging. It walks the shared maps in Ref twice. First it covers players by name, drawing their
 * shape at their own location. Then it covers blocks, drawing their shape at the block. A shape is
 * only drawn when its companion entry (particle, or item stack for BREAKING) exists, so a
 * half-filled assignment is skipped silently.
 */
package ZenleVan.brainsynder;

import ZenleVan.brainsynder.Particles.Particle;
import ZenleVan.brainsynder.Shapes.Shape;

import CaldaVik.brainsynder.Core.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class ParticleTask extends BukkitRunnable {
    @Override
    public void run() {
        if (Main.getPlugin().getLagCheck().isLagging()) return;

        if (!Ref.STRING_SHAPE_ADV_MAP.isEmpty()) {
            for (String name : Ref.STRING_SHAPE_ADV_MAP.keySet()) {
                // Keys are player names, so an offline player resolves to null; the entry stays in
                // the map and is just skipped each run.
                Player player = Bukkit.getPlayer(name);
                if (player == null) continue;
                if (player.hasPotionEffect(PotionEffectType.INVISIBILITY)) continue;
                if (
                        player.getGameMode().equals(GameMode.SPECTATOR)
                        ) continue;

                Shape shape = Ref.STRING_SHAPE_ADV_MAP.getKey(name);

                // BREAKING is driven by an item stack rather than a particle, so it reads the item
                // map and the location-based run overload instead of the player one.
                if (shape == Shape.BREAKING) {
                    if (!Ref.STRING_ITEM_STACK_ADV_MAP.containsKey(name)) continue;
                    ItemStack item = Ref.STRING_ITEM_STACK_ADV_MAP.getKey(name);
                    shape.run(player.getLocation(), item);
                } else {
                    if (!Ref.STRING_PARTICLE_ADV_MAP.containsKey(name)) continue;
                    Particle particle = Ref.STRING_PARTICLE_ADV_MAP.getKey(name);
                    shape.run(player, particle);
                }
            }
        }

        if (!Ref.BLOCK_SHAPE_ADV_MAP.isEmpty()) {
            for (Block block : Ref.BLOCK_SHAPE_ADV_MAP.keySet()) {

                if (block.getType() == Material.AIR) continue;

                Shape shape = Ref.BLOCK_SHAPE_ADV_MAP.getKey(block);
                // Blocks never draw BREAKING, even if an item stack is stored for the block.
                if (shape == Shape.BREAKING) continue;
                if (!Ref.BLOCK_PARTICLE_ADV_MAP.containsKey(block)) continue;
                Particle particle = Ref.BLOCK_PARTICLE_ADV_MAP.getKey(block);
                // Adding 0.5 on X and Z moves the origin from the block corner to the centre of
                // its bottom face, e.g. block (10, 64, -3) draws from (10.5, 64, -2.5).
                shape.run(block.getLocation().add(0.5, 0, 0.5), particle);
            }
        }
    }
}
