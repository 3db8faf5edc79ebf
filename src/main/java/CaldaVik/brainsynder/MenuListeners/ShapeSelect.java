/*
 * Handles clicks in the shape menu, the first step of choosing an effect. The clicked slot is
 * mapped to a Shape, checked for permission when the config asks, and parked in
 * Ref.TEMP_STRING_SHAPE_ADV_MAP under the player's name. The next menu depends on the shape:
 * BREAKING opens BlockMenu page 1, CAPES opens CapeMenu page 1, and all others open ParticlesMenu.
 * BlockParticleListener and ParticleSelect later move the parked shape into
 * Ref.STRING_SHAPE_ADV_MAP.
 */
package CaldaVik.brainsynder.MenuListeners;

import ZenleVan.brainsynder.Ref;
import ZenleVan.brainsynder.Shapes.Shape;

import CaldaVik.brainsynder.Core.Files.Lang;
import CaldaVik.brainsynder.Core.Main;
import CaldaVik.brainsynder.MenuFiles.BlockMenu;
import CaldaVik.brainsynder.MenuFiles.CapeMenu;
import CaldaVik.brainsynder.MenuFiles.ParticlesMenu;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class ShapeSelect implements Listener {
    @EventHandler
    public void onInvInteract(InventoryClickEvent e) {

        if (e.getWhoClicked() instanceof Player) {
            if (e.getInventory().getType() != InventoryType.CHEST) return;
            if (e.getInventory().getTitle().equals(Lang.getString("Menu.Shapes"))) {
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
                if (e.getSlot() == e.getClickedInventory().getSize()-1) {
                    // The remove slot is the last one, 53 in a 54-slot chest; a pending temporary
                    // shape is left untouched here.
                    if (Ref.STRING_SHAPE_ADV_MAP.containsKey(p.getName())) {
                        Ref.STRING_SHAPE_ADV_MAP.remove(p.getName());

                        if (Ref.STRING_ITEM_STACK_ADV_MAP.containsKey(p.getName())) {
                            Ref.STRING_ITEM_STACK_ADV_MAP.remove(p.getName());
                        } else if (Ref.STRING_PARTICLE_ADV_MAP.containsKey(p.getName())) {
                            Ref.STRING_PARTICLE_ADV_MAP.remove(p.getName());
                        }
                        p.sendMessage(Lang.getString("Remove-Particle.Message").replace("&", "§"));
                    }
                    return;
                }

                if (e.getInventory().getItem(e.getSlot()).getType() == Material.STAINED_GLASS_PANE) return;
                // The shape is picked by slot position; a slot with no shape ends the click.
                Shape shape = Shape.getBySlot(e.getSlot());
                if (shape == null) return;

                if (Main.getPlugin().getConfig().getBoolean("Needs-Permission")) {
                    if (!shape.hasPermission(p)) {
                        p.sendMessage(Lang.getString("No-Permission"));
                        return;
                    }
                }
                // The shape is parked here, not made active, until the next menu's listener
                // completes the choice.
                Ref.TEMP_STRING_SHAPE_ADV_MAP.put(p.getName(), shape);


                // The chosen shape decides which follow-up menu opens, and paged menus start at
                // page 1.
                if (shape == Shape.BREAKING) {
                    new BlockMenu(p, 1);
                } else if (shape == Shape.CAPES) {
                    new CapeMenu(p).whenOpened(p, 1);
                } else {
                    new ParticlesMenu(p);
                }


            }
        }
    }
}
