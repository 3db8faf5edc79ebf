/*
 * Maps each SimpleAPI command to its permission node.
 */
package simple.brainsynder.utils;

import org.bukkit.entity.Player;

/**
 * The permission node of each SimpleAPI command.
 */
public enum Perms {
    ARMOR_COLOR("SimpleAPI.armorcolor"),
    COMPASS("SimpleAPI.compass"),
    RENAME("SimpleAPI.itemrename");

    private String node;

    Perms(String node) {
        this.node = node;
    }

    /**
     * Checks only the exact node; no wildcard such as SimpleAPI.* is tested here.
     */
    public boolean has(Player player) {
        return player.hasPermission(node);
    }
}
