package simple.brainsynder.utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import simple.brainsynder.nms.AnvilMaker;
import simple.brainsynder.nms.IAnvilGUI;
import simple.brainsynder.nms.ITellraw;
import simple.brainsynder.nms.TellrawMaker;

/**
 * Hands out the chat and anvil helpers that work on the running server.
 */
public class Reflection {
    public static ITellraw getTellraw(String text) {
        return new TellrawMaker(text);
    }

    public static IAnvilGUI getAnvilMaker(Plugin plugin, Player player, IAnvilClickEvent handler) {
        return new AnvilMaker(plugin, player, handler);
    }
}
