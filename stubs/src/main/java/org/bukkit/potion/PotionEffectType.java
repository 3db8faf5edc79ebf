// Stand-in for the Bukkit API: kinds of potion effect a player can have.
package org.bukkit.potion;

public enum PotionEffectType {
    INVISIBILITY
}
