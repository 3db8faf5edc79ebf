/*
 * Defines an 8-by-5 cape where r cells on a w background draw two crossing diagonals. It is
 * registered with number 3 and given Item.Data 2.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_X extends CapeMaker {
    public Cape_X() {
        super(3, "Letter X");
    }

    @Override
    protected int[][] getShape() {
        // The r cells sit in the outer columns in rows 0, 1, 6 and 7, in columns 1 and 3 in rows 2
        // and 5, and in column 2 in rows 3 and 4. The grid is symmetric both ways.
        return new int[][]{
                {r, w, w, w, r},
                {r, w, w, w, r},
                {w, r, w, r, w},
                {w, w, r, w, w},
                {w, w, r, w, w},
                {w, r, w, r, w},
                {r, w, w, w, r},
                {r, w, w, w, r}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // Item.Data is set after the parent's defaults. The value 2 is one less than the 3 given
        // to the constructor.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 2);
    }
}
