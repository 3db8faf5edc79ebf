/*
 * Builds and opens the shape inventory on construction, with the same pane-filled layout as the
 * particle menu. Every shape except CapeMaker instances is placed in its own slot, and a remove
 * barrier goes in slot 53.
 */
package CaldaVik.brainsynder.MenuFiles;

import ZenleVan.brainsynder.Capes.CapeMaker;
import ZenleVan.brainsynder.Shapes.Shape;

import CaldaVik.brainsynder.Core.Files.Lang;
import CaldaVik.brainsynder.Extenders.Menu;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShapeMenu extends Menu{
    public ShapeMenu(Player player) {
        super(player);
    }

    @Override
    public void whenOpened(Player player) {
        Inventory inv = Bukkit.createInventory(null, 6*9, Lang.getString("Menu.Shapes"));
        int placeHolder = inv.getSize();
        while (placeHolder > 0) {
            ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)8);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(" ");
            item.setItemMeta(meta);
            inv.setItem(placeHolder-1, item);
            placeHolder--;
        }
        for (Shape shape : Shape.values()){
            // Shapes that are CapeMaker instances are left out here and are shown through
            // CapeMenu's paged layout instead.
            if (!(shape instanceof CapeMaker)){
                inv.setItem(shape.getSlot(), shape.getItem());
            }
        }

        ItemStack remove = new ItemStack(Material.BARRIER);
        setMeta(remove, Lang.getString("Remove-Particle.Item"));
        // Unlike the particle menu, this inventory has no back arrow at 45, so that slot stays a
        // pane unless a shape claims it.
        inv.setItem(inv.getSize()-1, remove);
        player.openInventory(inv);
    }
}
