/*
 * Defines a cape of three vertical bands, each two cells wide (r, w, bl), repeated unchanged down
 * 9 rows. It is registered with number 19 and stores 2 as its Item.Data default.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_Yemen extends CapeMaker {
    public Cape_Yemen() {
        super(19, "yemen_flag");
    }

    @Override
    protected int[][] getShape() {
        // All nine rows are the same six cells, so a change to any band has to be copied to every
        // row.
        return new int[][]{
                {r, r, w, w, bl, bl},
                {r, r, w, w, bl, bl},
                {r, r, w, w, bl, bl},
                {r, r, w, w, bl, bl},
                {r, r, w, w, bl, bl},
                {r, r, w, w, bl, bl},
                {r, r, w, w, bl, bl},
                {r, r, w, w, bl, bl},
                {r, r, w, w, bl, bl}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // Calling the parent first keeps its defaults before this cape writes its own Item.Data
        // value of 2.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 2);
    }
}
