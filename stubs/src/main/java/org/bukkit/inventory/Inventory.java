// Stand-in for the Bukkit API: a row of item slots with a title; empty slots hold null.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryType type, int size, String title) {
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public InventoryType getType() {
        return type;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    /** Air empties the slot. */
    public void setItem(int slot, ItemStack item) {
        items[slot] = item == null || item.getType() == Material.AIR ? null : item;
    }

    /** Each item goes into the first empty slot; those that find none are handed back by their index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            int slot = 0;
            while (slot < items.length && items[slot] != null) slot++;
            if (slot < items.length) items[slot] = add[i];
            else left.put(i, add[i]);
        }
        return left;
    }

    public boolean contains(ItemStack item) {
        for (ItemStack stack : items) {
            if (stack != null && stack.equals(item)) return true;
        }
        return false;
    }
}
