// Stand-in for the Bukkit API: a player leaves.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerQuitEvent extends Event {
    public PlayerQuitEvent(Player player) {
        super(player);
    }
}
