/*
 * Handles /itemrename by opening an anvil GUI for a permitted player; when the player clicks the
 * output slot, the output item is renamed to the typed text and given to them.
 */
package simple.brainsynder.commands.list;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import simple.brainsynder.Core;
import simple.brainsynder.api.ItemMaker;
import simple.brainsynder.commands.BaseCommand;
import simple.brainsynder.nms.IAnvilGUI;
import simple.brainsynder.utils.AnvilClickEvent;
import simple.brainsynder.utils.AnvilSlot;
import simple.brainsynder.utils.IAnvilClickEvent;
import simple.brainsynder.utils.Language;
import simple.brainsynder.utils.Perms;
import simple.brainsynder.utils.Reflection;

public class CommandRename extends BaseCommand {
    public CommandRename() {
        super("itemrename");
    }
    
    @Override
    public void playerSendCommandEvent(Player player, String[] args) {
        if (Perms.RENAME.has(player)) {
            IAnvilGUI gui = Reflection.getAnvilMaker(Core.getInstance(), player, new IAnvilClickEvent() {
                @Override
                public void onAnvilClick(AnvilClickEvent event) {
                    // Every click starts as not cancelled, not closing and not destroying, so only
                    // an output-slot click changes these flags.
                    event.setCanceled(false);
                    event.setWillClose(false);
                    event.setWillDestroy(false);
                    if (event.getSlot() == AnvilSlot.OUTPUT){
                        event.setWillClose(true);
                        event.setWillDestroy(true);
                        // The output click is cancelled and the GUI closed and destroyed; the
                        // player instead gets a new item built from the output item with the typed
                        // name.
                        event.setCanceled(true);
                        ItemMaker maker = new ItemMaker(event.getOutputItem());
                        maker.setName(event.getName());
                        // What a full inventory can't take is dropped at the player's feet.
                        for (ItemStack left : player.getInventory().addItem(maker.create()).values()) {
                            player.getWorld().dropItem(player.getLocation(), left);
                        }
                    }
                }
            });
            // The GUI is opened only after the click handler has been passed in at construction.
            gui.open();
        } else {
            player.sendMessage(Core.getLanguage().getString(Language.NOPERMISSION));
        }
    }
}
