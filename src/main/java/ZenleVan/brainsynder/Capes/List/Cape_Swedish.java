/*
 * Defines a 9-by-5 cape where y cells form a cross on a da background. It is registered with
 * number 14 and given Item.Data 13.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_Swedish extends CapeMaker {
    public Cape_Swedish() {
        super(14, "swedish_flag");
    }

    @Override
    protected int[][] getShape() {
        // Column 2 is y in every row, and row 3 is y across all columns. The bar therefore sits
        // three rows from the top and five from the bottom, not at the vertical centre.
        return new int[][]{
                {da, da, y, da, da},
                {da, da, y, da, da},
                {da, da, y, da, da},
                {y, y, y, y, y},
                {da, da, y, da, da},
                {da, da, y, da, da},
                {da, da, y, da, da},
                {da, da, y, da, da},
                {da, da, y, da, da}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // Item.Data is written after the parent's defaults. The value 13 is one less than the
        // constructor's 14.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 13);
    }
}
