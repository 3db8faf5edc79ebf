/*
 * Defines a cape split into two vertical halves: three columns of r, then three of w, on each of
 * its 9 rows. It is registered with number 18 and given an Item.Data default of 1.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_Poland extends CapeMaker {
    public Cape_Poland() {
       super(18, "poland_flag");
    }

    @Override
    protected int[][] getShape() {
        // All nine rows are identical, so the split sits between the third and fourth columns over
        // the whole grid.
        return new int[][]{
                {r, r, r, w, w, w},
                {r, r, r, w, w, w},
                {r, r, r, w, w, w},
                {r, r, r, w, w, w},
                {r, r, r, w, w, w},
                {r, r, r, w, w, w},
                {r, r, r, w, w, w},
                {r, r, r, w, w, w},
                {r, r, r, w, w, w}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // Calling the parent first keeps its defaults before this cape adds its own Item.Data
        // value.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 1);
    }
}
