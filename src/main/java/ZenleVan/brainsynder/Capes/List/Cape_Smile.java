/*
 * Defines an 8-by-5 grid of y with bl eye cells in rows 1 and 2 and a bl curve in rows 5 and 6. It
 * is registered with number 7 and given Item.Data 6.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_Smile extends CapeMaker {
    public Cape_Smile() {
        super(7, "smile_face");
    }

    @Override
    protected int[][] getShape() {
        // Row 5 has bl only at the two corners and row 6 has the three-cell run below them, so the
        // curve bends up at the sides.
        return new int[][]{
                {y, y, y, y, y},
                {y, bl, y, bl, y},
                {y, bl, y, bl, y},
                {y, y, y, y, y},
                {y, y, y, y, y},
                {bl, y, y, y, bl},
                {y, bl, bl, bl, y},
                {y, y, y, y, y}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // The parent's defaults load first. Item.Data is then 6, one less than the 7 passed to the
        // constructor.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 6);
    }
}
