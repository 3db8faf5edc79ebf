// Stand-in for the Bukkit API: a player's own 36 slots; slot 0 is the one held in hand.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(InventoryType.PLAYER, 36, InventoryType.PLAYER.getDefaultTitle());
    }
}
