// Stand-in for the Bukkit API: a player's game mode.
package org.bukkit;

public enum GameMode {
    SURVIVAL, SPECTATOR
}
