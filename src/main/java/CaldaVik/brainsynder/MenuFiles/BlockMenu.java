/*
 * The paged breaking menu, laid out like the cape menu: panes all round, the page's blocks in the
 * 28 inner slots, a back arrow at 45, a forward arrow at 53 while more pages follow, and the remove
 * barrier at 49. The title carries the page as "page/pages", which BlockParticleListener reads back.
 */
package CaldaVik.brainsynder.MenuFiles;

import CaldaVik.brainsynder.Core.CorePlugin;
import CaldaVik.brainsynder.Core.Files.Lang;
import CaldaVik.brainsynder.Extenders.Menu;
import simple.brainsynder.utils.PageMaker;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BlockMenu extends Menu {
    private List<Integer> slots = Arrays.asList(
            10, 11, 12, 13, 14, 15, 16,
            19, 20, 21, 22, 23, 24, 25,
            28, 29, 30, 31, 32, 33, 34,
            37, 38, 39, 40, 41, 42, 43
    );

    /**
     * A page past the last one does not open.
     */
    public BlockMenu(Player player, int page) {
        super(player);
        PageMaker pages = new CorePlugin().getBlockMaker();
        if (page > Math.max(1, pages.totalPages())) return;

        Inventory inv = Bukkit.createInventory(null, 6 * 9, Lang.getString("Menu.Breaking") + " " + page + "/" + pages.totalPages());
        for (int slot = 0; slot < inv.getSize(); slot++) {
            ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(" ");
            item.setItemMeta(meta);
            inv.setItem(slot, item);
        }
        if (pages.totalPages() > page) {
            inv.setItem(53, setMeta(new ItemStack(Material.ARROW), "§6§l§m-----§6§l>"));
        }
        inv.setItem(45, setMeta(new ItemStack(Material.ARROW), "§6§l<§m-----"));
        for (int slot : slots) {
            inv.setItem(slot, new ItemStack(Material.AIR));
        }
        // Entries read "MATERIAL - data".
        for (String entry : pages.getPage(page)) {
            String[] args = entry.split(" - ");
            inv.addItem(new ItemStack(Material.valueOf(args[0]), 1, Short.parseShort(args[1])));
        }
        inv.setItem(inv.getSize() - 5, setMeta(new ItemStack(Material.BARRIER), Lang.getString("Remove-Particle.Item")));
        player.openInventory(inv);
    }
}
