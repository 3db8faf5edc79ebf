/*
 * Defines a cape of three vertical bands, each two cells wide (y, r, bl), repeated unchanged down
 * 9 rows. It is registered with number 15 and stores 14 as its Item.Data default after the
 * parent's defaults.
 */
package ZenleVan.brainsynder.Capes.List;

import ZenleVan.brainsynder.Capes.CapeMaker;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

public class Cape_German extends CapeMaker {
    public Cape_German() {
        super(15, "german_flag");
    }

    @Override
    protected int[][] getShape() {
        // All nine rows hold the same six cells, so any change to the bands has to be made in
        // every row alike.
        return new int[][]{
                {y, y, r, r, bl, bl},
                {y, y, r, r, bl, bl},
                {y, y, r, r, bl, bl},
                {y, y, r, r, bl, bl},
                {y, y, r, r, bl, bl},
                {y, y, r, r, bl, bl},
                {y, y, r, r, bl, bl},
                {y, y, r, r, bl, bl},
                {y, y, r, r, bl, bl}
        };
    }

    @Override
    public void loadExtraDefaults() {
        // The parent's defaults run before Item.Data is set. Here 14 is one less than the 15 given
        // to the constructor.
        super.loadExtraDefaults();

        ShapeFile.set(this, "Item.Data", 14);
    }
}
