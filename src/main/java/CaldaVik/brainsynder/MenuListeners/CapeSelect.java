/*
 * Handles clicks in the cape menu, whose title is exactly the Menu.Capes text. The current page
 * comes from the plugin's pageSave map, keyed by player name. The back and forward slots reopen
 * CapeMenu at a neighbouring page or return to ShapeMenu, and one slot clears the player's effect.
 * Clicking a cape item looks the shape up from the item and checks permission when the config
 * asks. For a CapeMaker it then stores the shape in Ref.STRING_SHAPE_ADV_MAP with REDSTONE as its
 * particle and closes the menu.
 */
package CaldaVik.brainsynder.MenuListeners;

import ZenleVan.brainsynder.Capes.Cape;
import ZenleVan.brainsynder.Capes.CapeMaker;
import ZenleVan.brainsynder.Particles.Particle;
import ZenleVan.brainsynder.Ref;
import ZenleVan.brainsynder.Shapes.Shape;

import CaldaVik.brainsynder.Core.Files.Lang;
import CaldaVik.brainsynder.Core.Main;
import CaldaVik.brainsynder.MenuFiles.CapeMenu;
import CaldaVik.brainsynder.MenuFiles.ShapeMenu;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class CapeSelect implements Listener {

    @EventHandler
    public void onInvInteract(InventoryClickEvent e) {

        if (e.getWhoClicked() instanceof Player) {
            if (e.getInventory().getType() != InventoryType.CHEST) return;
            if (e.getInventory().getTitle().equals(Lang.getString("Menu.Capes"))) {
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
                // Glass panes are filler and do nothing, though the click stays cancelled.
                if (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) return;

                // is the remove particle
                if (e.getSlot() == e.getClickedInventory().getSize()-5) {
                    // The remove slot is the fifth from last, 49 in a 54-slot chest. As in the
                    // block menu, the shape is cleared together with at most one of the item stack
                    // or particle entries.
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

                // The saved page is read only after the remove check, so the remove slot works
                // without it.
                int currentPage = Main.getPlugin().pageSave.get(p.getName());

                // Back: above page 1 it reopens the previous cape page; on page 1 it returns to
                // ShapeMenu.
                if (e.getSlot() == 45) {
                    if (currentPage > 1) {
                        new CapeMenu(p).whenOpened(p, (currentPage - 1));
                    } else {
                        new ShapeMenu(p);
                    }
                    return;
                }

                // Forward works only while pages remain. With 3 pages, a click on page 2 opens
                // page 3, but on page 3 the click falls through to the item checks below.
                if (e.getSlot() == 53 && Main.getPlugin().capePages.totalPages() > currentPage) {
                    new CapeMenu(p).whenOpened(p, (currentPage + 1));
                    return;
                }

                if (e.getInventory().getItem(e.getSlot()).getType() == Material.STAINED_GLASS_PANE) return;
                // The cape is looked up from the clicked item rather than from the slot; no match
                // ends the click.
                Cape shape = (Cape) Shape.getByItem(e.getCurrentItem());
                if (shape == null) return;

                // Permission is checked only when Needs-Permission is true in the config.
                if (Main.getPlugin().getConfig().getBoolean("Needs-Permission")) {
                    if (!shape.hasPermission(p)) {
                        p.sendMessage(Lang.getString("No-Permission"));
                        return;
                    }
                }
                // Only a CapeMaker is applied here; any other shape sends the player back to
                // ShapeMenu.
                if (shape instanceof CapeMaker) {
                    // The shape is put into and then removed from the temporary map, so no
                    // temporary entry is left for the player. In between, the item stack is
                    // cleared, REDSTONE is set as the particle, and the shape is bound to the
                    // player before it is stored as active.
                    Ref.TEMP_STRING_SHAPE_ADV_MAP.put(p.getName(), shape);

                    if (Ref.STRING_ITEM_STACK_ADV_MAP.containsKey(p.getName())) Ref.STRING_ITEM_STACK_ADV_MAP.remove(p.getName());
                    Ref.STRING_PARTICLE_ADV_MAP.put(p.getName(), Particle.REDSTONE);
                    shape.setPlayer(p);
                    Ref.STRING_SHAPE_ADV_MAP.put(p.getName(), shape);
                    Ref.TEMP_STRING_SHAPE_ADV_MAP.remove(p.getName());
                    p.closeInventory();
                } else {
                    new ShapeMenu(p);
                }
            }
        }
    }
}
