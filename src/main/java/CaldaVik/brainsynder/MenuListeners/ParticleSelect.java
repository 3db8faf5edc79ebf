/*
 * Handles clicks in the particle menu, the step after ShapeSelect has put a pending shape in
 * Ref.TEMP_STRING_SHAPE_ADV_MAP. A grid click maps the slot to a Particle, checks permission when
 * the config asks, and stores the particle. It then binds the pending shape to the player and
 * moves it into Ref.STRING_SHAPE_ADV_MAP, so ShapeSelect must have run first for the shape to be
 * there. The last slot clears the player's effect, and slot 45 returns to ShapeMenu.
 */
package CaldaVik.brainsynder.MenuListeners;

import ZenleVan.brainsynder.Particles.Particle;
import ZenleVan.brainsynder.Ref;
import ZenleVan.brainsynder.Shapes.Shape;

import CaldaVik.brainsynder.Core.Files.Lang;
import CaldaVik.brainsynder.Core.Main;
import CaldaVik.brainsynder.MenuFiles.ShapeMenu;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class ParticleSelect implements Listener {

    @EventHandler
    public void onInvInteract(InventoryClickEvent e) {

        if (e.getWhoClicked() instanceof Player) {
            if (e.getInventory().getType() != InventoryType.CHEST) return;
            if (e.getInventory().getTitle().equals(Lang.getString("Menu.Particles"))) {
                if (e.getCurrentItem() == null) return;
                if (e.getCurrentItem().getType().equals(Material.AIR)) return;
                // Items without meta or a display name return before the cancel below, so those
                // clicks are left to the game.
                if (!(e.getCurrentItem().hasItemMeta())) return;
                if (!(e.getCurrentItem().getItemMeta().hasDisplayName())) return;
                Player p = (Player) e.getWhoClicked();
                e.setCancelled(true);
                // A click in the player's own inventory below the menu picks nothing.
                if (e.getRawSlot() >= e.getInventory().getSize()) return;
                if (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) return;

                // is the remove particle
                if (e.getSlot() == e.getClickedInventory().getSize() - 1) {
                    // The remove slot here is the last one, 53 in a 54-slot chest. Unlike the
                    // other menus, when neither an item stack nor a particle is stored, the
                    // pending temporary shape is dropped instead; still only one of the three
                    // entries goes.
                    if (Ref.STRING_SHAPE_ADV_MAP.containsKey(p.getName())) {
                        Ref.STRING_SHAPE_ADV_MAP.remove(p.getName());

                        if (Ref.STRING_ITEM_STACK_ADV_MAP.containsKey(p.getName())) {
                            Ref.STRING_ITEM_STACK_ADV_MAP.remove(p.getName());
                        } else if (Ref.STRING_PARTICLE_ADV_MAP.containsKey(p.getName())) {
                            Ref.STRING_PARTICLE_ADV_MAP.remove(p.getName());
                        } else if (Ref.TEMP_STRING_SHAPE_ADV_MAP.containsKey(p.getName())) {
                            Ref.TEMP_STRING_SHAPE_ADV_MAP.remove(p.getName());
                        }
                        p.sendMessage(Lang.getString("Remove-Particle.Message").replace("&", "§"));
                    }
                    return;
                }

                // Slot 45, the bottom-left corner of a 54-slot chest, returns to the shape menu
                // without storing anything, so the pending shape stays in the temporary map.
                if (e.getSlot() == 45) {
                    new ShapeMenu(p);
                    return;
                }

                if (e.getInventory().getItem(e.getSlot()).getType() == Material.STAINED_GLASS_PANE) return;
                // The particle is chosen by slot position; a slot with no particle ends the click.
                Particle particle = Particle.getBySlot(e.getSlot());
                if (particle == null) return;

                if (Main.getPlugin().getConfig().getBoolean("Needs-Permission")) {
                    if (!particle.hasPermission(p)) {
                        p.sendMessage(Lang.getString("No-Permission"));
                        return;
                    }
                }
                // Clearing the item stack keeps a particle pick from sitting alongside an earlier
                // block pick.
                if (Ref.STRING_ITEM_STACK_ADV_MAP.containsKey(p.getName()))
                    Ref.STRING_ITEM_STACK_ADV_MAP.remove(p.getName());
                Ref.STRING_PARTICLE_ADV_MAP.put(p.getName(), particle);

                // setPlayer runs before the shape is stored, so the active entry is already bound
                // to this player.
                Shape shape = Ref.TEMP_STRING_SHAPE_ADV_MAP.getKey(p.getName());
                shape.setPlayer(p);
                Ref.STRING_SHAPE_ADV_MAP.put(p.getName(), shape);
                Ref.TEMP_STRING_SHAPE_ADV_MAP.remove(p.getName());
                p.closeInventory();
            }
        }
    }
}
