/*
 * Handles clicks in the paged block menu. Its title starts with the Menu.Breaking text and also
 * carries the page number. The back and forward slots move between BlockMenu pages or return to
 * ShapeMenu, and one slot clears the player's effect. A click on a grid slot finishes the pick:
 * the clicked item is stored for the player, and the shape that ShapeSelect left in
 * Ref.TEMP_STRING_SHAPE_ADV_MAP is moved into Ref.STRING_SHAPE_ADV_MAP. All state lives in the
 * shared Ref maps, keyed by player name.
 */
package CaldaVik.brainsynder.MenuListeners;

import ZenleVan.brainsynder.Ref;
import ZenleVan.brainsynder.Shapes.Shape;

import CaldaVik.brainsynder.Core.Files.Lang;
import CaldaVik.brainsynder.MenuFiles.BlockMenu;
import CaldaVik.brainsynder.MenuFiles.ShapeMenu;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class BlockParticleListener implements Listener {
    /**
     * Pickable slots are columns 1 to 7 of rows 1 to 4 in a nine-wide chest, where slot = row * 9
     * + column, so 10 is row 1, column 1. This leaves out the top row, the side columns and the
     * bottom control row.
     */
    private List<Integer> slots = Arrays.asList(
            10, 11, 12, 13, 14, 15, 16,
            19, 20, 21, 22, 23, 24, 25,
            28, 29, 30, 31, 32, 33, 34,
            37, 38, 39, 40, 41, 42, 43);

    @EventHandler
    public void onInvInteract(InventoryClickEvent e) {

        if (e.getWhoClicked() instanceof Player) {
            if (e.getInventory().getType() != InventoryType.CHEST) return;
            // The check uses startsWith rather than equals because the title also holds the page
            // number after a space.
            if (e.getInventory().getTitle().startsWith(Lang.getString("Menu.Breaking"))) {
                if (e.getCurrentItem() == null) return;
                if (e.getCurrentItem().getType().equals(Material.AIR)) return;

                // A title such as "<name> 3/4" splits to "3/4" and then to "3", giving page 3; a
                // word that is not a number falls back to page 1.
                String[] menuArgs = e.getInventory().getTitle().split(" ");
                String[] pageArgs = menuArgs[1].split("/");
                int currentPage;

                try {
                    currentPage = Integer.parseInt(pageArgs[0]);
                } catch (NumberFormatException ignored) {
                    currentPage = 1;
                }
                Player p = (Player) e.getWhoClicked();
                // The click is cancelled before the slot checks below, so nothing can be taken out
                // of the menu even when the click is then ignored.
                e.setCancelled(true);
                // A click in the player's own inventory below the menu picks nothing.
                if (e.getRawSlot() >= e.getInventory().getSize()) return;

                // is the remove particle
                if (e.getSlot() == e.getClickedInventory().getSize()-5) {
                    // In a 54-slot chest the remove slot is 49, the middle of the bottom row.
                    // Anything is cleared only when the player has a stored shape: the shape goes,
                    // then either the item stack or, failing that, the particle, but not both.
                    if (Ref.STRING_SHAPE_ADV_MAP.containsKey(p.getName())) {
                        Ref.STRING_SHAPE_ADV_MAP.remove(p.getName());

                        if (Ref.STRING_ITEM_STACK_ADV_MAP.containsKey(p.getName())) {
                            Ref.STRING_ITEM_STACK_ADV_MAP.remove(p.getName());
                        } else if (Ref.STRING_PARTICLE_ADV_MAP.containsKey(p.getName())) {
                            Ref.STRING_PARTICLE_ADV_MAP.remove(p.getName());
                        }
                        // Colour codes written with & in the language file become § codes for the
                        // client.
                        p.sendMessage(Lang.getString("Remove-Particle.Message").replace("&", "§"));
                    }
                    return;
                }

                // Slot 45, the bottom-left corner of a 54-slot chest, goes back: page 1 returns to
                // ShapeMenu, while page 3 opens BlockMenu page 2.
                if (e.getSlot() == 45) {
                    if (currentPage == 1) {
                        new ShapeMenu(p);
                    } else {
                        new BlockMenu(p, currentPage - 1);
                    }
                    return;
                }
                // Slot 53, the bottom-right corner, moves forward one page, for example from page
                // 2 to page 3.
                if (e.getSlot() == 53) {
                    new BlockMenu(p, currentPage + 1);
                    return;
                }
                // Any other slot outside the grid, such as border filler, is ignored and the menu
                // stays open.
                if (!slots.contains(e.getSlot())) return;
                p.closeInventory();

                // A block pick replaces any earlier particle pick for this player.
                if (Ref.STRING_PARTICLE_ADV_MAP.containsKey(p.getName())) Ref.STRING_PARTICLE_ADV_MAP.remove(p.getName());
                Ref.STRING_ITEM_STACK_ADV_MAP.put(p.getName(), e.getCurrentItem());
                // The shape comes from the temporary map that ShapeSelect filled; it is copied to
                // the active map and the temporary entry is then dropped.
                Shape shape = Ref.TEMP_STRING_SHAPE_ADV_MAP.getKey(p.getName());
                Ref.STRING_SHAPE_ADV_MAP.put(p.getName(), shape);
                Ref.TEMP_STRING_SHAPE_ADV_MAP.remove(p.getName());
            }
        }
    }
}
