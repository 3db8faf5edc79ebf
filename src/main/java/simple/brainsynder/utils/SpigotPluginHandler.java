package simple.brainsynder.utils;

import org.bukkit.plugin.Plugin;

public class SpigotPluginHandler {
    /**
     * Logs the plugin as registered with SimpleAPI, with its Spigot resource id; nothing is sent
     * over the network.
     */
    public static void registerPlugin(Plugin plugin, String author, String version, String name, int resourceId) {
        System.out.println("[SimpleAPI] Registered " + name + " v" + version + " by " + author
                + " (plugin " + plugin.getName() + ", Spigot resource " + resourceId + ")");
    }
}
