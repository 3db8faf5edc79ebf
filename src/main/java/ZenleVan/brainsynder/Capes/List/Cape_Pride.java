/*
 * Defines a cape of seven horizontal stripes, one inherited value per row across 5 columns. It is
 * registered with number 8 and given Item.Data 7 after the parent's defaults.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_Pride extends CapeMaker {
    public Cape_Pride() {
        super(8, "pride_flag");
    }

    @Override
    protected int[][] getShape() {
        // Each row is uniform, so the row order alone sets the stripe order. This grid has 7 rows,
        // unlike the 8 or 9 used by the other grids here.
        return new int[][]{
                {r, r, r, r, r},
                {o, o, o, o, o},
                {y, y, y, y, y},
                {g, g, g, g, g},
                {b, b, b, b, b},
                {p, p, p, p, p},
                {lp, lp, lp, lp, lp}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // The value 7 is one less than the 8 given to the constructor.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 7);
    }
}
