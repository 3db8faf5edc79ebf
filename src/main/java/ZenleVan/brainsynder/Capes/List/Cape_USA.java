/*
 * Defines an 8-by-5 cape of alternating r and w columns with a 3-by-3 block of b in the lower-left
 * corner. It is registered with number 1 and keeps the inherited loadExtraDefaults unchanged.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

public class Cape_USA extends CapeMaker {
    public Cape_USA() {
        super(1, "USA_Flag");
    }

    @Override
    protected int[][] getShape() {
        // Rows 5 to 7 replace the first three columns with b but keep the w, r ending of the upper
        // rows.
        return new int[][]{
                {r, w, r, w, r},
                {r, w, r, w, r},
                {r, w, r, w, r},
                {r, w, r, w, r},
                {r, w, r, w, r},
                {b, b, b, w, r},
                {b, b, b, w, r},
                {b, b, b, w, r}
        };
    }
}
