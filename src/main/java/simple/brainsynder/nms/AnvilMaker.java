package simple.brainsynder.nms;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

import simple.brainsynder.utils.AnvilClickEvent;
import simple.brainsynder.utils.AnvilSlot;
import simple.brainsynder.utils.IAnvilClickEvent;

/**
 * Opens an anvil for the player and turns each click on one of its filled slots into an
 * AnvilClickEvent for the handler; afterwards the click is cancelled, the anvil closed and the
 * listener removed, as the handler set the event.
 */
public class AnvilMaker implements IAnvilGUI, Listener {
    private Plugin plugin;
    private Player player;
    private IAnvilClickEvent handler;
    private Inventory inventory;

    public AnvilMaker(Plugin plugin, Player player, IAnvilClickEvent handler) {
        this.plugin = plugin;
        this.player = player;
        this.handler = handler;
    }

    @Override
    public void open() {
        inventory = Bukkit.createInventory(player, InventoryType.ANVIL);
        Bukkit.getPluginManager().registerEvents(this, plugin);
        player.openInventory(inventory);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getInventory() != inventory || e.getCurrentItem() == null) return;
        AnvilSlot slot = AnvilSlot.bySlot(e.getRawSlot());
        if (slot == null) return;
        ItemStack output = inventory.getItem(AnvilSlot.OUTPUT.ordinal());
        String name = (output == null || !output.hasItemMeta()) ? "" : output.getItemMeta().getDisplayName();
        AnvilClickEvent event = new AnvilClickEvent(slot, output, name);
        handler.onAnvilClick(event);
        e.setCancelled(event.isCanceled());
        if (event.getWillClose()) player.closeInventory();
        if (event.getWillDestroy()) HandlerList.unregisterAll(this);
    }
}
