/*
 * Defines an 8-by-5 grid of y with bl cells in columns 1 and 3 of rows 1 and 2, plus a full bl row
 * 6. It is registered with number 11 and given Item.Data 10.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_Really extends CapeMaker {
    public Cape_Really() {
        super(11, "really_face");
    }

    @Override
    protected int[][] getShape() {
        // The top four rows match the smile, sad and wink grids. Here row 6 is entirely bl, giving
        // a flat line where those grids bend.
        return new int[][]{
                {y, y, y, y, y},
                {y, bl, y, bl, y},
                {y, bl, y, bl, y},
                {y, y, y, y, y},
                {y, y, y, y, y},
                {y, y, y, y, y},
                {bl, bl, bl, bl, bl},
                {y, y, y, y, y}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // Item.Data is written after the parent's defaults. The value 10 is one below the
        // constructor's 11.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 10);
    }
}
