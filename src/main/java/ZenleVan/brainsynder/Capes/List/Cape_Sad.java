/*
 * Defines an 8-by-5 grid of y with bl eye cells in rows 1 and 2 and a bl curve in rows 5 and 6. It
 * is registered with number 9 and given Item.Data 8.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_Sad extends CapeMaker {
    public Cape_Sad() {
        super(9, "sad_face");
    }

    @Override
    protected int[][] getShape() {
        // Row 5 holds the three-cell bl run and row 6 the two corner cells. This is the reverse of
        // the smile grid, so the curve bends down at the sides.
        return new int[][]{
                {y, y, y, y, y},
                {y, bl, y, bl, y},
                {y, bl, y, bl, y},
                {y, y, y, y, y},
                {y, y, y, y, y},
                {y, bl, bl, bl, y},
                {bl, y, y, y, bl},
                {y, y, y, y, y}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // The parent's defaults load first. Item.Data is then 8, one less than the 9 passed to the
        // constructor.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 8);
    }
}
