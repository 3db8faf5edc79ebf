// Stand-in for the Bukkit API: a click on a slot of the inventory a player has open, or of their own inventory below it.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Inventory inventory;
    private final int rawSlot;

    /** Raw slots past the open inventory's last are the player's own slots, from 0 on. */
    public InventoryClickEvent(Player who, Inventory inventory, int rawSlot) {
        super(who);
        this.inventory = inventory;
        this.rawSlot = rawSlot;
    }

    public Player getWhoClicked() {
        return getPlayer();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getClickedInventory() {
        return rawSlot < inventory.getSize() ? inventory : getPlayer().getInventory();
    }

    public int getSlot() {
        return rawSlot < inventory.getSize() ? rawSlot : rawSlot - inventory.getSize();
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public ItemStack getCurrentItem() {
        return getClickedInventory().getItem(getSlot());
    }
}
