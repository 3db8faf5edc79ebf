package simple.brainsynder.api;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an item from a material, or from a copy of another item, which is left unchanged.
 */
public class ItemMaker {
    private ItemStack item;

    public ItemMaker(Material material) {
        item = new ItemStack(material);
    }

    public ItemMaker(ItemStack item) {
        this.item = item.clone();
    }

    public void setName(String name) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
    }

    public ItemStack create() {
        return item.clone();
    }
}
