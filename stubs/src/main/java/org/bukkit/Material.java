// Stand-in for the Bukkit API: the 1.12 materials the plug-ins and their defaults use, with their numeric ids.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAND(12), GRAVEL(13), GOLD_ORE(14),
    IRON_ORE(15), COAL_ORE(16), LOG(17), LEAVES(18), SPONGE(19), GLASS(20), LAPIS_BLOCK(22), WOOL(35),
    GOLD_BLOCK(41), IRON_BLOCK(42), BRICK(45), TNT(46), BOOKSHELF(47), MOSSY_COBBLESTONE(48), OBSIDIAN(49),
    DIAMOND_ORE(56), DIAMOND_BLOCK(57), ICE(79), SNOW_BLOCK(80), CACTUS(81), CLAY(82), PUMPKIN(86),
    NETHERRACK(87), GLOWSTONE(89), EMERALD_BLOCK(133), REDSTONE_BLOCK(152), QUARTZ_ORE(153),
    STAINED_CLAY(159), STAINED_GLASS_PANE(160), SLIME_BLOCK(165), BARRIER(166), SEA_LANTERN(169),
    HAY_BLOCK(170), COAL_BLOCK(173), PACKED_ICE(174), ARROW(262), DIAMOND(264), DIAMOND_SWORD(276),
    LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), PORK(319),
    BOOK(340), MELON(360), RABBIT_STEW(413), BANNER(425);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) return material;
        }
        return null;
    }

    public static Material getMaterial(String name) {
        try {
            // The name is upper-cased first, so "stone" finds STONE, whereas Bukkit's
            // getMaterial(String) looks the name up exactly and gives null for it.
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
