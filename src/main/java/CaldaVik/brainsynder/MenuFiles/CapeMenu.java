/*
 * Builds a paged cape inventory of 54 slots. Every slot is filled with glass panes, then arrows
 * are added at 45 and, when more pages follow, at 53. The 28 inner slots are emptied and filled
 * with the page's capes through addItem, and a remove barrier goes at slot 49. The requested page
 * is stored in Main's pageSave under the player's name. whenOpened(Player, int) does not override
 * the base one-argument method, so constructing this menu runs only the empty default, and the
 * inventory opens only when this method is called directly.
 */
package CaldaVik.brainsynder.MenuFiles;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.Lang;
import CaldaVik.brainsynder.Core.Main;
import CaldaVik.brainsynder.Extenders.Menu;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import simple.brainsynder.api.ItemMaker;

public class CapeMenu extends Menu {
    public CapeMenu(Player player) {
        super(player);
    }

    /**
     * These are rows 1 to 4, columns 1 to 7 of the 9-wide grid, which keeps the outer ring of
     * panes as a border.
     */
    private List<Integer> slots = Arrays.asList(
            10,11,12,13,14,15,16,
            19,20,21,22,23,24,25,
            28,29,30,31,32,33,34,
            37,38,39,40,41,42,43
    );

    public void whenOpened(Player player, int page) {
        System.out.println(page);
        System.out.println(Main.getPlugin().capePages.totalPages());

        Main.getPlugin().pageSave.put(player.getName(), page);
        Inventory inv = Bukkit.createInventory(null, 6 * 9, Lang.getString("Menu.Capes"));
        int placeHolder = inv.getSize();
        // The counter runs from 54 down to 1 and fills indices 53 down to 0.
        while (placeHolder > 0) {
            ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(" ");
            item.setItemMeta(meta);
            inv.setItem(placeHolder - 1, item);
            placeHolder--;
        }
        // The forward arrow appears only while totalPages is greater than page. For example, with
        // 3 pages, page 2 shows it and page 3 does not.
        if (Main.getPlugin().capePages.totalPages() > page) {
            ItemMaker maker = new ItemMaker(Material.ARROW);
            maker.setName("§6§l§m-----§6§l>");
            inv.setItem(53, maker.create());
        }
        // The back arrow at 45 is placed on every page.
        ItemMaker maker = new ItemMaker(Material.ARROW);
        maker.setName("§6§l<§m-----");
        inv.setItem(45, maker.create());
        // Clear the inner slots so addItem fills them with the page's capes
        for (int slot : slots){
            inv.setItem(slot, new ItemStack(Material.AIR));
        }
        // addItem fills the first empty slot, and only the cleared inner slots are empty, so capes
        // land in slot order. Any beyond the 28 free slots are not added.
        for (CapeMaker cape : Main.getPlugin().capePages.getPage(page)) {
            inv.addItem(cape.getItem());
        }

        ItemStack remove = new ItemStack(Material.BARRIER);
        setMeta(remove, Lang.getString("Remove-Particle.Item"));
        // 54 - 5 = 49, the centre of the bottom row.
        inv.setItem(inv.getSize() - 5, remove);
        player.openInventory(inv);
    }
}
