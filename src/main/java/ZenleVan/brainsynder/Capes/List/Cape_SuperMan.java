/*
 * Defines the widest grid here, 8 rows by 9 columns, where r cells form a shape widening downward
 * on an n background. It is registered with number 5 and given Item.Data 4.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_SuperMan extends CapeMaker {
    public Cape_SuperMan() {
        super(5, "Super_Man");
    }

    @Override
    protected int[][] getShape() {
        // The width of the r cells per row grows 3, 5, 5, 5, 5, 7, 7, 9, always centred on column
        // 4. The last row therefore fills the full width.
        return new int[][]{
                {n, n, n, r, r, r, n, n, n},
                {n, n, r, r, r, r, r, n, n},
                {n, n, r, r, r, r, r, n, n},
                {n, n, r, r, r, r, r, n, n},
                {n, n, r, r, r, r, r, n, n},
                {n, r, r, r, r, r, r, r, n},
                {n, r, r, r, r, r, r, r, n},
                {r, r, r, r, r, r, r, r, r}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // Parent defaults come first. Item.Data is 4, one less than the 5 given to the
        // constructor.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 4);
    }
}
