package simple.brainsynder.nms;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * A chat line made of parts; color and tooltip apply to the part added last.
 */
public interface ITellraw {
    ITellraw color(ChatColor color);

    ITellraw then(String text);

    ITellraw tooltip(String... lines);

    void send(Player player);
}
