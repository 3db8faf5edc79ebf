package simple.brainsynder.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A command by the name its plugin.yml declares. A player's run reaches playerSendCommandEvent and
 * any other sender's reaches consoleSendCommandEvent; both do nothing unless overridden.
 */
public class BaseCommand implements CommandExecutor {
    private String name;

    public BaseCommand(String name) {
        this.name = name;
    }

    public void register(JavaPlugin plugin) {
        plugin.getCommand(name).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            playerSendCommandEvent((Player) sender, args);
        } else {
            consoleSendCommandEvent(sender, args);
        }
        return true;
    }

    public void playerSendCommandEvent(Player player, String[] args) {
    }

    public void consoleSendCommandEvent(CommandSender sender, String[] args) {
    }
}
