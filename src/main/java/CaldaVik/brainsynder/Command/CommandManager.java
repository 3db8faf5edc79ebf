package CaldaVik.brainsynder.Command;

import CaldaVik.brainsynder.Command.List.Command_CaldaVik;
import CaldaVik.brainsynder.Core.Main;
import CaldaVik.brainsynder.MenuFiles.ShapeMenu;

import org.bukkit.entity.Player;

import simple.brainsynder.commands.BaseCommand;

public class CommandManager {
    /**
     * Hands /caldavik and /particles to the server; /particles opens the shape menu for a player.
     */
    public static void registerCommands(Main main) {
        new Command_CaldaVik().register(main);
        new BaseCommand("particles") {
            @Override
            public void playerSendCommandEvent(Player player, String[] args) {
                new ShapeMenu(player);
            }
        }.register(main);
    }
}
