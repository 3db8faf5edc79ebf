/*
 * Defines a cape with an 8-by-5 grid in which o cells outline a ring on a w background. It is
 * registered with number 4, and Item.Data is set to 3.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_O extends CapeMaker {
    public Cape_O() {
        super(4, "Letter O");
    }

    @Override
    protected int[][] getShape() {
        // The grid is symmetric both ways. Rows 1 and 6 carry the top and bottom of the outline,
        // and rows 2 to 5 carry its sides in the outer columns.
        return new int[][]{
                {w, w, w, w, w},
                {w, o, o, o, w},
                {o, w, w, w, o},
                {o, w, w, w, o},
                {o, w, w, w, o},
                {o, w, w, w, o},
                {w, o, o, o, w},
                {w, w, w, w, w}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // Item.Data is written after the parent's defaults. The value 3 is one less than the 4
        // passed to the constructor.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 3);
    }
}
