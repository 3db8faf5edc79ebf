/*
 * Defines a cape with an 8-row by 5-column grid built from the inherited values l and bl. It is
 * registered with the number 2 and a name, and sets Item.Data to 1 after the parent's defaults.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_Creeper extends CapeMaker {
    public Cape_Creeper() {
        super(2, "Creeper_Face");
    }

    @Override
    protected int[][] getShape() {
        // Each row mirrors itself left to right. Only the first and last rows are entirely l, so
        // the bl cells stay inside a one-cell l border at the top and bottom.
        return new int[][]{
                {l, l, l, l, l},
                {bl, bl, l, bl, bl},
                {bl, bl, l, bl, bl},
                {l, l, bl, l, l},
                {l, bl, bl, bl, l},
                {l, bl, l, bl, l},
                {l, bl, l, bl, l},
                {l, l, l, l, l}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // The parent's defaults load first and Item.Data is written afterwards. The value 1 is one
        // less than the 2 passed to the constructor.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 1);
    }
}
