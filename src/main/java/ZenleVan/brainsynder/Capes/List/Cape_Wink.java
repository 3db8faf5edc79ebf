/*
 * Defines an 8-by-5 grid of y with bl eye marks in rows 1 to 3 and a bl curve in rows 5 and 6. It
 * is registered with number 10 and given Item.Data 9.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_Wink extends CapeMaker {
    public Cape_Wink() {
        super(10, "wink_face");
    }

    @Override
    protected int[][] getShape() {
        // The right eye is a vertical run in column 3 over rows 1 to 3. The left eye is only the
        // two cells of row 2 in columns 0 and 1. Rows 5 and 6 match the smile grid.
        return new int[][]{
                {y, y, y, y, y},
                {y, y, y, bl, y},
                {bl, bl, y, bl, y},
                {y, y, y, bl, y},
                {y, y, y, y, y},
                {bl, y, y, y, bl},
                {y, bl, bl, bl, y},
                {y, y, y, y, y}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // Parent defaults load first. Item.Data is 9, one less than the 10 passed to the
        // constructor.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 9);
    }
}
