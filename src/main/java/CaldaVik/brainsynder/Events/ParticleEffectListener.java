/*
 * Removes a departing player's entries, keyed by player name, from the shared maps in Ref when the
 * player quits or is kicked, and hands out the join item through Main when a player joins. Both
 * leave handlers run the same cleanup: nothing is removed unless the player has an entry in
 * STRING_SHAPE_ADV_MAP, and after that entry is removed at most one of the other three maps is
 * cleared.
 */
package CaldaVik.brainsynder.Events;

import ZenleVan.brainsynder.Ref;

import CaldaVik.brainsynder.Core.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ParticleEffectListener implements Listener {
    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        // Everything below depends on this map, so a player with entries only in the other maps
        // keeps them.
        if (Ref.STRING_SHAPE_ADV_MAP.containsKey(e.getPlayer().getName())) {
            Ref.STRING_SHAPE_ADV_MAP.remove(e.getPlayer().getName());
            // The else-chain removes the name only from the first map that holds it, checked in
            // the order item stack, particle, temp shape; the maps after it are left as they are.
            if (Ref.STRING_ITEM_STACK_ADV_MAP.containsKey(e.getPlayer().getName())) {
                Ref.STRING_ITEM_STACK_ADV_MAP.remove(e.getPlayer().getName());
            }else{
                if (Ref.STRING_PARTICLE_ADV_MAP.containsKey(e.getPlayer().getName())) {
                    Ref.STRING_PARTICLE_ADV_MAP.remove(e.getPlayer().getName());
                }else{
                    if (Ref.TEMP_STRING_SHAPE_ADV_MAP.containsKey(e.getPlayer().getName())) {
                        Ref.TEMP_STRING_SHAPE_ADV_MAP.remove(e.getPlayer().getName());
                    }
                }
            }
        }
    }
    @EventHandler
    public void onLeave(PlayerKickEvent e) {
        if (Ref.STRING_SHAPE_ADV_MAP.containsKey(e.getPlayer().getName())) {
            Ref.STRING_SHAPE_ADV_MAP.remove(e.getPlayer().getName());
            if (Ref.STRING_ITEM_STACK_ADV_MAP.containsKey(e.getPlayer().getName())) {
                Ref.STRING_ITEM_STACK_ADV_MAP.remove(e.getPlayer().getName());
            }else{
                if (Ref.STRING_PARTICLE_ADV_MAP.containsKey(e.getPlayer().getName())) {
                    Ref.STRING_PARTICLE_ADV_MAP.remove(e.getPlayer().getName());
                }else{
                    if (Ref.TEMP_STRING_SHAPE_ADV_MAP.containsKey(e.getPlayer().getName())) {
                        Ref.TEMP_STRING_SHAPE_ADV_MAP.remove(e.getPlayer().getName());
                    }
                }
            }
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        // Main.giveItem runs on every join.
        Main.getPlugin().giveItem(e.getPlayer());
    }
}
