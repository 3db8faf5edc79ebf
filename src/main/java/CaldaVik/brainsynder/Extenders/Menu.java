/*
 * Base class for inventory menus: the constructor calls whenOpened, so a subclass builds and shows
 * its inventory simply by being constructed. The helper methods set an item's display name and
 * lore, turning & colour codes into section-sign codes.
 */
package CaldaVik.brainsynder.Extenders;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class Menu {

    /**
     * whenOpened runs inside the super constructor, before the subclass's field initialisers, so
     * an override cannot rely on its own instance fields being set yet.
     */
    public Menu(Player player){
        this.whenOpened(player);
    }

    /**
     * The default body does nothing; only an override with exactly this signature is called by the
     * constructor.
     */
    public void whenOpened(Player player){

    }

    public ItemStack setMeta(ItemStack item, String name, List<String> lore){
        ItemMeta meta = item.getItemMeta();
        // A null or empty name leaves the current name alone. Otherwise the name is prefixed with
        // white and every & is replaced by a section sign.
        if (name != null && name.length() != 0){
            meta.setDisplayName(ChatColor.WHITE + name.replace("&", "§"));
        }
        if (lore != null && !lore.isEmpty()) {
            meta.setLore(colorizeLore(lore));
        }
        // getItemMeta hands back a copy, so the edited meta must be written back. The same item is
        // changed in place and returned.
        item.setItemMeta(meta);
        return item;
    }
    public ItemStack setMeta(ItemStack item, String name){
        ItemMeta meta = item.getItemMeta();
        if (name != null && name.length() != 0){
            meta.setDisplayName(ChatColor.WHITE + name.replace("&", "§"));
        }
        item.setItemMeta(meta);
        return item;
    }
    public List<String> colorizeLore(List<String> lore){
        List<String> toReturn = new ArrayList<>();
        for (String line : lore){
            // translateAlternateColorCodes converts & only when a valid colour code follows it,
            // unlike the plain replace used for names.
            toReturn.add(ChatColor.translateAlternateColorCodes('&', line));
        }
        return toReturn;
    }
}
