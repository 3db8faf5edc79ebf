/*
 * Draws a cape of coloured redstone dust behind a player from a grid of int codes returned by
 * getShape, which subclasses override. Each code maps to dust colours in getParticleColor and to a
 * chat colour in getColor, which builds the lore preview of the menu item. The value n marks a gap
 * that draws nothing. run turns each cell into a point, with columns spread sideways and rows
 * stepping downward. Each point is rotated by the player's yaw and pushed further back for lower
 * rows.
 */
package ZenleVan.brainsynder.Capes;

import ZenleVan.brainsynder.Particles.Particle;

import CaldaVik.brainsynder.Core.Files.ShapeFile;
import CaldaVik.brainsynder.Core.Main;
import CaldaVik.brainsynder.Utils.UtilMath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

import simple.brainsynder.api.ParticleMaker;

public class CapeMaker extends Cape {
    /**
     * Codes are compared by value, so each must stay distinct; any code not matched falls back to
     * black.
     */
    protected int r = 0;
    protected int w = 1;
    protected int b = 2;
    protected int g = 3;
    protected int p = 4;
    protected int bl = 5;
    protected int l = 6;
    protected int o = 7;
    protected int y = 8;
    protected int a = 9;
    protected int lp = 10;
    protected int t = 11;
    protected int da = 12;
    protected int pi = 13;
    protected int hp = 14;
    // Marks an empty spot in the cape pattern
    protected int n = 9999;
    /**
     * One cell of this code draws both red and white dust at the same point, while the lore shows
     * it as red.
     */
    protected int rw = 110;

    public CapeMaker(int id, String name) {
        super(id, name);
    }

    @Override
    public void run(Player player, Particle particle) {
        Location location = player.getLocation();
        double space = 0.2;
        // Centres the grid on the player's X using the first row's width: 5 columns give x - 0.5 +
        // 0.1, so columns sit at -0.4, -0.2, 0, 0.2, 0.4.
        double defX = location.getX() - space * getShape()[0].length / 2 + space / 2;
        double x = defX;
        // Top row is 1.5 above the feet and each row is 0.2 lower; 8 rows end at 0.1.
        double y = location.getY() + 1.5;
        // Yaw becomes a rotation angle: yaw 0 gives -(180/60) + 2.985 = -0.015, and a yaw below
        // -180 takes the 3.25 offset instead.
        double angle = -((location.getYaw() + 180) / 60);
        angle += location.getYaw() < -180 ? 3.25 : 2.985;

        for (int z = 0; z < getShape().length; z++) {
            for (int j = 0; j < getShape()[z].length; j++) {
                int i = getShape()[z][j];
                Location target = location.clone();
                target.setX(x);
                target.setY(y);
                // Offset of the cell from the player, with only X and Y non-zero since target is a
                // copy of location.
                Vector v = target.toVector().subtract(location.toVector());
                Vector v2 = UtilMath.getBackVector(location);

                v = UtilMath.rotateAroundAxisY(v, angle);


                // Row depth grows by 0.1 per row, so the horizontal back vector is scaled by -0.2
                // on row 0 and -0.9 on row 7, slanting the cape.
                double rowDepth = z / 10.00;

                v2.setY(0).multiply(-0.2 - rowDepth);

                // location itself is moved rather than copied, so the subtracts after sending are
                // needed or offsets would pile up across cells.
                location.add(v);
                location.add(v2);

                if (i != n) {
                    for (Color color : getParticleColor(i)) {
                        ParticleMaker particleMaker = new ParticleMaker(ParticleMaker.Particle.REDSTONE, color);
                        // Read for every colour of every cell; when true only the wearer is sent
                        // the particle.
                        if (Main.getPlugin().getConfig().getBoolean("Show-To-Only-User")) {
                            particleMaker.sendToPlayer(player, location);
                        } else {
                            particleMaker.sendToLocation(location);
                        }
                    }
                }

                location.subtract(v);
                location.subtract(v2);

                x += space;
            }
            // Next row: step down and reset X to the left column.
            y -= space;
            x = defX;
        }
    }

    @Override
    public void loadExtraDefaults() {
        super.loadExtraDefaults();
        // Overrides the item id written by registerCape for this shape's own entry.
        ShapeFile.set(this, "Item.Id", 425);
        ShapeFile.set(this, "Description", Arrays.asList("Not Changeable, mostly due to the preview."));
    }

    /**
     * Empty means no credit line in the description; subclasses return a name to add one.
     */
    protected String suggestedBy() {
        return "";
    }

    @Override
    public List<String> getDescription() {
        // Builds the lore preview row by row, each cell a coloured block character and each gap
        // two spaces.
        List<String> desc = new ArrayList<>();
        desc.add("§7§i§lCape Preview:");

        for (int z = 0; z < getShape().length; z++) {
            StringBuilder text = new StringBuilder();
            for (int j = 0; j < getShape()[z].length; j++) {
                int i = getShape()[z][j];
                if (i == n) {
                    text.append("  ");
                    continue;
                }
                text.append(getColor(i)).append("█");
            }
            desc.add(text.toString());
        }

        if (!suggestedBy().equals("")) desc.add("§7§i§lSuggested By§7§l: §e" + suggestedBy());

        return desc;
    }

    private ItemStack setMeta(ItemStack i, String name, List<String> lore) {
        ItemMeta im = i.getItemMeta();
        assert name != null;
        // Ampersand colour codes are turned into section-sign codes, with the name prefixed in
        // white.
        im.setDisplayName(ChatColor.WHITE + name.replace("&", "§"));
        im.setLore(lore);
        i.setItemMeta(im);
        return i;
    }

    @Override
    public ItemStack getItem() {
        // Item id is cast straight to int and the data value is parsed from its string form, then
        // truncated to a byte.
        Material mat = Material.getMaterial((int) ShapeFile.get(this, "Item.Id"));
        byte data = (byte) Integer.parseInt(String.valueOf((Object) ShapeFile.get(this, "Item.Data")));
        ItemStack shapeItem = new ItemStack(mat, 1, data);
        setMeta(shapeItem, getDisplayName(), getDescription());
        return shapeItem;
    }

    /**
     * Most codes map to one Bukkit colour; lp, da, t, hp and pi use custom RGB values, and rw
     * yields two colours.
     */
    protected Color[] getParticleColor(int i) {
        Color[] color;
        if (i == r) {
            color = new Color[]{Color.RED};
        } else if (i == rw) {
            color = new Color[]{Color.RED, Color.WHITE};
        } else if (i == w) {
            color = new Color[]{Color.WHITE};
        } else if (i == b) {
            color = new Color[]{Color.BLUE};
        } else if (i == g) {
            color = new Color[]{Color.GREEN};
        } else if (i == p) {
            color = new Color[]{Color.PURPLE};
        } else if (i == bl) {
            color = new Color[]{Color.BLACK};
        } else if (i == l) {
            color = new Color[]{Color.LIME};
        } else if (i == o) {
            color = new Color[]{Color.ORANGE};
        } else if (i == y) {
            color = new Color[]{Color.YELLOW};
        } else if (i == a) {
            color = new Color[]{Color.AQUA};
        } else if (i == lp) {
            color = new Color[]{Color.fromRGB(209, 85, 240)};
        } else if (i == da) {
            color = new Color[]{Color.fromRGB(0, 204, 204)};
        } else if (i == t) {
            color = new Color[]{Color.fromRGB(255, 204, 153)};
        } else if (i == hp) {
            color = new Color[]{Color.fromRGB(247, 84, 187)};
        } else if (i == pi) {
            color = new Color[]{Color.fromRGB(252, 171, 222)};
        } else {
            color = new Color[]{Color.BLACK};
        }

        return color;
    }

    /**
     * Chat has fewer colours than dust, so several codes share one: o and t are gold, and lp, hp
     * and pi are light purple.
     */
    protected ChatColor getColor(int i) {
        if (i == r || i == rw) {
            return ChatColor.RED;
        }

        if (i == w) {
            return ChatColor.WHITE;
        }

        if (i == b) {
            return ChatColor.BLUE;
        }

        if (i == g) {
            return ChatColor.DARK_GREEN;
        }

        if (i == p) {
            return ChatColor.DARK_PURPLE;
        }

        if (i == bl) {
            return ChatColor.BLACK;
        }

        if (i == l) {
            return ChatColor.GREEN;
        }

        if (i == o || i == t) {
            return ChatColor.GOLD;
        }

        if (i == y) {
            return ChatColor.YELLOW;
        }

        if (i == a) {
            return ChatColor.AQUA;
        }

        if (i == da) {
            return ChatColor.DARK_AQUA;
        }

        if (i == lp) {
            return ChatColor.LIGHT_PURPLE;
        }

        if (i == hp) {
            return ChatColor.LIGHT_PURPLE;
        } else if (i == pi) {
            return ChatColor.LIGHT_PURPLE;
        }

        return ChatColor.BLACK;
    }

    /**
     * A new array is built on every call, and run calls this for each cell. Overrides supply their
     * own grid; the default is a solid red 8 by 5 block.
     */
    protected int[][] getShape() {
        return new int[][]{
                {r, r, r, r, r},
                {r, r, r, r, r},
                {r, r, r, r, r},
                {r, r, r, r, r},
                {r, r, r, r, r},
                {r, r, r, r, r},
                {r, r, r, r, r},
                {r, r, r, r, r}
        };
    }
}
