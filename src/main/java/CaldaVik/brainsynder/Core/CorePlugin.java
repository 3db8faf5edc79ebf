/*
 * Builds and refreshes a static PageMaker of block entries read from the Lang list
 * Block-Breaking-Materials, where each entry is a material name with an optional colon-separated
 * data value. loadParticlePages creates the pager, and reloadPages later clears and refills its
 * raw list in place, so loadParticlePages must have run first. Both parse entries the same way: a
 * bad or absent data value becomes 0, and a name that matches no Material is reported and skipped.
 */
package CaldaVik.brainsynder.Core;

import CaldaVik.brainsynder.Core.Files.Lang;

import java.util.ArrayList;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Material;

import simple.brainsynder.utils.PageMaker;

public class CorePlugin {
    private static PageMaker blockPages;

    /**
     * This is an instance method, but it returns the single static pager that all instances share.
     */
    public PageMaker getBlockMaker () {
        return blockPages;
    }

    public static void reloadPages() {
        // Refills the pager's own raw list rather than building a new PageMaker.
        blockPages.getRaw ().clear();
        for (String s : Lang.getList("Block-Breaking-Materials")) {
            String[] args = s.split(":");
            String name = args[0];
            int data;
            try {
                // For example, "oak log:2" gives data 2, while "stone" alone has no args[1], so
                // the ArrayIndexOutOfBoundsException sets data to 0.
                data = Integer.parseInt(args[1]);
            } catch (NumberFormatException |NullPointerException|ArrayIndexOutOfBoundsException e) {
                data = 0;
                System.out.println("[CaldaVik] Error: Data value for " + WordUtils.capitalize(name.toLowerCase().replace("_", "")) + " is not an int or is missing, making it 0");
            }
            // The name is upper-cased and its spaces become underscores, so "oak log" is looked up
            // as OAK_LOG and stored as "OAK_LOG - 2".
            Material mat = Material.getMaterial (name.toUpperCase().replace(" ", "_"));
            if (mat == null) {
                System.out.println("[CaldaVik] Error: Material name for " + WordUtils.capitalize(name.toLowerCase().replace("_", "")) + " could not be found.");
                continue;
            }
            blockPages.getRaw ().add (mat.toString() + " - " + data);
        }
    }

    public static void loadParticlePages() {
        // Only the first call builds the pager, and later calls leave it unchanged; reloadPages is
        // what picks up changed entries.
        if (blockPages==null) {
            ArrayList<String> list = new ArrayList<>();
            for (String s : Lang.getList("Block-Breaking-Materials")) {
                String[] args = s.split(":");
                String name = args[0];
                int data;
                try {
                    data = Integer.parseInt(args[1]);
                } catch (NumberFormatException |NullPointerException|ArrayIndexOutOfBoundsException e) {
                    data = 0;
                    System.out.println("[CaldaVik] Error: Data value for " + WordUtils.capitalize(name.toLowerCase().replace("_", "")) + " is not an int or is missing, making it 0");
                }
                Material mat = Material.getMaterial (name.toUpperCase().replace(" ", "_"));
                if (mat == null) {
                    System.out.println("[CaldaVik] Error: Material name for " + WordUtils.capitalize(name.toLowerCase().replace("_", "")) + " could not be found.");
                    continue;
                }
                list.add (mat.toString() + " - " + data);
            }
            blockPages = new PageMaker (list, 28);
        }
    }
}
