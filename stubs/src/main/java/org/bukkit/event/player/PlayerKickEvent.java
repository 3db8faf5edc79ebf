// Stand-in for the Bukkit API: a player is kicked.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerKickEvent extends Event {
    public PlayerKickEvent(Player player) {
        super(player);
    }
}
