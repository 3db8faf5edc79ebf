/*
 * Builds and opens the particle inventory as soon as the menu is constructed. Every slot starts as
 * a glass pane, then each compatible particle's item goes in the slot that particle names. A
 * remove barrier goes in the last slot and a back arrow at 45.
 */
package CaldaVik.brainsynder.MenuFiles;

import ZenleVan.brainsynder.Particles.Particle;

import CaldaVik.brainsynder.Core.Files.Lang;
import CaldaVik.brainsynder.Extenders.Menu;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ParticlesMenu extends Menu {
    public ParticlesMenu(Player player) {
        super(player);
    }

    @Override
    public void whenOpened(Player player) {
        Inventory inv = Bukkit.createInventory(null, 54, Lang.getString("Menu.Particles"));
        int placeHolder = inv.getSize();
        while (placeHolder > 0) {
            ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(" ");
            item.setItemMeta(meta);
            inv.setItem(placeHolder - 1, item);
            placeHolder--;
        }

        // An incompatible particle leaves its slot as a pane. Slots come from each Particle, so
        // two particles with the same slot overwrite each other and the later one in values()
        // stays.
        for (Particle particle : Particle.values()) {
            if (particle.getParticle().isCompatable()) {
                inv.setItem(particle.getSlot(), particle.getItem());
            }
        }
        ItemStack remove = new ItemStack(Material.BARRIER);
        setMeta(remove, Lang.getString("Remove-Particle.Item"));
        // 54 - 1 = 53, the bottom-right corner.
        inv.setItem(inv.getSize() - 1, remove);


        ItemStack back = new ItemStack(Material.ARROW);
        // setMeta turns & into a section sign and prefixes white, so this label is white, then
        // gold, then gold strikethrough.
        setMeta(back, "&6<&m---");
        inv.setItem(45, back);
        player.openInventory(inv);
    }
}
