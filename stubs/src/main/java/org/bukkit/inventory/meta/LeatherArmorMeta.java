// Stand-in for the Bukkit API: the meta of leather armour, which carries its dye colour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
    private Color color;

    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return super.toString() + (color == null ? "" : " colour " + color);
    }
}
