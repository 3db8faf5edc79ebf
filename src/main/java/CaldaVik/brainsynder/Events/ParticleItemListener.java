/*
 * Recognises the configured join item in three events: a right-click, a drop and an inventory
 * click. An item matches when it has the same material, durability and display name as the item
 * stored under the key "join" in Main's joinItem map, and also the same lore whenever the join
 * item has lore. A right-click runs the "caldavik" command as the player. A drop or a click
 * is cancelled according to the config flags Join-Item.Can-Not-Drop and Join-Item.Can-Not-Move.
 * Each handler returns early when no join item is registered, or when the item is air or has no
 * meta.
 */
package CaldaVik.brainsynder.Events;

import CaldaVik.brainsynder.Core.Main;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ParticleItemListener implements Listener {
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // Without an entry under "join" there is nothing to compare against, so all right-clicks
        // pass through untouched.
        if (!Main.getPlugin().joinItem.containsKey("join")) {
            return;
        }
        ItemStack joinItem = Main.getPlugin().joinItem.get("join");
        ItemStack hand = p.getItemInHand();
        // Only right-clicks on air or on a block count; left-clicks and physical interactions are
        // ignored.
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if (hand.getType() == Material.AIR){
            return;
        }
        // An item without meta cannot carry the join item's display name, so it is rejected before
        // any meta is read.
        if (!hand.hasItemMeta()) {
            return;
        }
        ItemMeta handMeta = hand.getItemMeta();
        ItemMeta joinMeta = joinItem.getItemMeta();
        // Durability is compared as well as material, so the same material with a different damage
        // value does not match.
        if (hand.getType() == joinItem.getType() && hand.getDurability() == joinItem.getDurability()) {
            if (Objects.equals(handMeta.getDisplayName(), joinMeta.getDisplayName())) {
                // Lore is compared only when the join item defines lore; a join item without lore
                // matches on material, durability and name alone.
                if (joinMeta.hasLore()) {
                    if (Objects.equals(handMeta.getLore(), joinMeta.getLore())) {
                        // Cancelling stops the item's normal right-click use before the command
                        // opens the menu.
                        e.setCancelled(true);
                        p.performCommand("caldavik");
                    }
                }else{
                    e.setCancelled(true);
                    p.performCommand("caldavik");
                }
            }
        }
    }
    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        if (!Main.getPlugin().joinItem.containsKey("join")) {
            return;
        }
        ItemStack joinItem = Main.getPlugin().joinItem.get("join");
        // The dropped entity's stack is checked, not the item in hand.
        ItemStack hand = e.getItemDrop().getItemStack();
        if (hand.getType() == Material.AIR){
            return;
        }
        if (!hand.hasItemMeta()) {
            return;
        }
        ItemMeta handMeta = hand.getItemMeta();
        ItemMeta joinMeta = joinItem.getItemMeta();
        if (hand.getType() == joinItem.getType() && hand.getDurability() == joinItem.getDurability()) {
            if (Objects.equals(handMeta.getDisplayName(), joinMeta.getDisplayName())) {
                if (joinMeta.hasLore()) {
                    if (Objects.equals(handMeta.getLore(), joinMeta.getLore())) {
                        // The cancel state is taken straight from config, so a false flag lets the
                        // drop go ahead even for a matching item.
                        e.setCancelled(Main.getPlugin().getConfig().getBoolean("Join-Item.Can-Not-Drop"));
                    }
                }else{
                    e.setCancelled(Main.getPlugin().getConfig().getBoolean("Join-Item.Can-Not-Drop"));
                }
            }
        }
    }
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player p = (Player)e.getWhoClicked();
        if (!Main.getPlugin().joinItem.containsKey("join")) {
            return;
        }
        ItemStack joinItem = Main.getPlugin().joinItem.get("join");
        ItemStack hand = e.getCurrentItem();
        // The clicked slot can yield null, so it is checked before its type is read.
        if (hand == null) {
            return;
        }
        if (hand.getType() == Material.AIR){
            return;
        }
        if (!hand.hasItemMeta()) {
            return;
        }
        ItemMeta handMeta = hand.getItemMeta();
        ItemMeta joinMeta = joinItem.getItemMeta();
        if (hand.getType() == joinItem.getType() && hand.getDurability() == joinItem.getDurability()) {
            if (Objects.equals(handMeta.getDisplayName(), joinMeta.getDisplayName())) {
                // This check runs whether or not the join item has lore, and only while
                // Can-Not-Move is false: on a match it lets the click through and runs the command.
                if (!Main.getPlugin().getConfig().getBoolean("Join-Item.Can-Not-Move") && Objects.equals(handMeta.getLore(), joinMeta.getLore())) {
                    e.setCancelled(Main.getPlugin().getConfig().getBoolean("Join-Item.Can-Not-Move"));
                    p.performCommand("caldavik");
                }
                // This block acts only when Can-Not-Move is true. It then cancels the click,
                // closes the inventory and runs the command.
                if (joinMeta.hasLore()) {
                    if (Objects.equals(handMeta.getLore(), joinMeta.getLore())) {
                        if (Main.getPlugin().getConfig().getBoolean("Join-Item.Can-Not-Move")){
                            e.setCancelled(Main.getPlugin().getConfig().getBoolean("Join-Item.Can-Not-Move"));
                            p.closeInventory();
                            p.performCommand("caldavik");
                        }
                    }
                }else{
                    if (Main.getPlugin().getConfig().getBoolean("Join-Item.Can-Not-Move")){
                        e.setCancelled(Main.getPlugin().getConfig().getBoolean("Join-Item.Can-Not-Move"));
                        p.closeInventory();
                        p.performCommand("caldavik");
                    }
                }
            }
        }
    }
}
