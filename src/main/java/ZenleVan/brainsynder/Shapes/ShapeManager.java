package ZenleVan.brainsynder.Shapes;

import ZenleVan.brainsynder.Capes.Cape;
import ZenleVan.brainsynder.Capes.List.*;

/**
 * Eager singleton that registers the shapes, then the capes in the order of their ids.
 */
public class ShapeManager {
    private static final ShapeManager manager = new ShapeManager();
    // The id of the cape registered last.
    public int last_capeId;

    public static ShapeManager getManager() {
        return manager;
    }

    public void registerAll() {
        Shape.registerShape(Shape.BREAKING);
        Shape.registerShape(Shape.CAPES);
        Shape.registerShape(Shape.HALO);
        Cape[] capes = {new Cape_USA(), new Cape_Creeper(), new Cape_X(), new Cape_O(), new Cape_SuperMan(),
                new Cape_PurpleHeart(), new Cape_Smile(), new Cape_Pride(), new Cape_Sad(), new Cape_Wink(),
                new Cape_Really(), new Cape_UK(), new Cape_Swedish(), new Cape_German(), new Cape_Poland(),
                new Cape_Yemen(), new Cape_Turkey()};
        for (Cape cape : capes) {
            Cape.registerCape(cape);
            last_capeId = cape.getId();
        }
    }
}
