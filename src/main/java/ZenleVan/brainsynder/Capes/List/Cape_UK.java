/*
 * Defines a 9-by-5 cape where rw cells draw both diagonals plus a full-width middle row on a b
 * background. It is registered with number 12, sets Item.Data to 11 and overrides suggestedBy.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_UK extends CapeMaker {
    public Cape_UK() {
        super(12, "british_flag");
    }

    @Override
    protected int[][] getShape() {
        // Row 4 is the mirror line: rows 0 to 3 reversed give rows 5 to 8. Each row is also
        // left-right symmetric.
        return new int[][]{
                {rw, b, b, b, rw},
                {b, rw, b, rw, b},
                {b, rw, b, rw, b},
                {b, b, rw, b, b},
                {rw, rw, rw, rw, rw},
                {b, b, rw, b, b},
                {b, rw, b, rw, b},
                {b, rw, b, rw, b},
                {rw, b, b, b, rw}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // The parent's defaults run before Item.Data is written. The value 11 is one less than the
        // constructor's 12.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 11);
    }

    /**
     * Returns a constant name string in place of the inherited suggestedBy result.
     */
    @Override
    protected String suggestedBy() {
        return "PlayerTwo";
    }
}
