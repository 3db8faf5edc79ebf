/*
 * Collects the material, colour, lore and glow flag through the setters, and create() builds a new
 * item from them on each call, so one maker can give several matching pieces.
 */
package simple.brainsynder.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Builds a dyed piece of leather armour; lore lines take & colour codes.
 */
public class LeatherArmorMaker {
    private Material material;
    private Color color;
    private List<String> lore = new ArrayList<>();
    /**
     * Only read in create(), where it decides whether the enchantment is added.
     */
    private boolean enchanted;

    public LeatherArmorMaker(Material material) {
        this.material = material;
    }

    public void setColor(int red, int green, int blue) {
        // Color.fromRGB rejects any component outside 0 to 255 with an IllegalArgumentException.
        color = Color.fromRGB(red, green, blue);
    }

    public void addLoreLine(String line) {
        lore.add(ChatColor.translateAlternateColorCodes('&', line));
    }

    /** Adds a visible enchantment, so the piece glows. */
    public void enchant() {
        enchanted = true;
    }

    public ItemStack create() {
        ItemStack item = new ItemStack(material);
        // The cast needs a leather armour material; a material such as iron gives another meta
        // type and a ClassCastException.
        LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
        meta.setColor(color);
        meta.setLore(lore);
        // Unbreaking I; true lets the level ignore the enchantment's usual limits.
        if (enchanted) meta.addEnchant(Enchantment.DURABILITY, 1, true);
        item.setItemMeta(meta);
        return item;
    }
}
