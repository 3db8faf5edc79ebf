/*
 * Defines a 9-by-7 cape where w cells on an r background form an outline in rows 1 to 4 and a
 * smaller shape in rows 5 to 7. It is registered with number 20 and sets Item.Data to 3. It also
 * supplies its own suggestedBy string.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_Turkey extends CapeMaker {
    public Cape_Turkey() {
        super(20, "turkey_flag");
    }

    @Override
    protected int[][] getShape() {
        // Every row mirrors itself around column 3. The first and last rows are all r, leaving a
        // one-cell r border at the top and bottom.
        return new int[][]{
                {r, r, r, r, r, r, r},
                {r, r, w, w, w, r, r},
                {r, w, w, r, w, w, r},
                {r, w, r, r, r, w, r},
                {r, w, r, r, r, w, r},
                {r, r, r, w, r, r, r},
                {r, r, w, w, w, r, r},
                {r, r, r, w, r, r, r},
                {r, r, r, r, r, r, r}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // The parent's defaults load first, then Item.Data is set to 3.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 3);
    }

    /**
     * Replaces the inherited suggestedBy result with a constant name string.
     */
    @Override
    protected String suggestedBy() {
        return "PlayerOne";
    }
}
