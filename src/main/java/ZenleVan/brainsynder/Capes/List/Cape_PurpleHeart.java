/*
 * Defines an 8-by-5 cape in which p cells on an r background form a heart across rows 2 to 5. It
 * is registered with number 6 and given Item.Data 5.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_PurpleHeart extends CapeMaker {
    public Cape_PurpleHeart() {
        super(6, "Purple_Heart");
    }

    @Override
    protected int[][] getShape() {
        // The number of p cells per row runs 2, 5, 3, 1 from row 2 down, narrowing to the single
        // centre cell in row 5. Every row mirrors itself.
        return new int[][]{
                {r, r, r, r, r},
                {r, r, r, r, r},
                {r, p, r, p, r},
                {p, p, p, p, p},
                {r, p, p, p, r},
                {r, r, p, r, r},
                {r, r, r, r, r},
                {r, r, r, r, r}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // Parent defaults are applied before Item.Data is set. The value 5 is one below the 6
        // passed to the constructor.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 5);
    }
}
