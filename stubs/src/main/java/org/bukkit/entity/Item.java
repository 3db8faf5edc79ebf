// Stand-in for the Bukkit API: an item lying in the world; with no pickup delay a player within two blocks takes it.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item {
    private final ItemStack stack;
    private final Location location;

    public Item(ItemStack stack, Location location) {
        this.stack = stack;
        this.location = location;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public void setPickupDelay(int ticks) {
        if (ticks > 0) return;
        for (Player player : Bukkit.getOnlinePlayers()) {
            Location at = player.getLocation();
            if (at.getWorld() == location.getWorld() && Math.abs(at.getX() - location.getX()) <= 2
                    && Math.abs(at.getY() - location.getY()) <= 2 && Math.abs(at.getZ() - location.getZ()) <= 2) {
                player.getInventory().addItem(stack);
                player.sendMessage("picked up " + stack);
                return;
            }
        }
    }
}
