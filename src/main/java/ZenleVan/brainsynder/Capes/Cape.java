/*
 * A Shape kind for capes that writes its default config entries when registered, then lists the
 * cape for lookup only if it is enabled.
 */
package ZenleVan.brainsynder.Capes;

import ZenleVan.brainsynder.Shapes.Shape;

import CaldaVik.brainsynder.Core.Files.ShapeFile;

import org.apache.commons.lang.WordUtils;

public class Cape extends Shape {

    public Cape(int id, String name) {
        super(id, name);
    }

    public static void registerCape(Cape shape) {
        // A duplicate prints a notice and returns before any config entry is written.
        if (shapeList.contains(shape)) {
            System.out.println("The shape " + shape.getName() + " is already registered.");
            return;
        }

        // Underscores become spaces and each word is capitalised, e.g. "red_cape" gives "Red Cape"
        // for the default display name.
        String shapeName = WordUtils.capitalizeFully(shape.getName().replace("_", " "));

        // The shape's own extra defaults are written before the common entries below.
        shape.loadExtraDefaults();
        ShapeFile.set(false, shape.getName() + ".Enabled", true);
        ShapeFile.set(false, shape.getName() + ".DisplayName", "&e" + shapeName);
        ShapeFile.set(false, shape.getName() + ".Item.Id", 425);
        ShapeFile.set(false, shape.getName() + ".Item.Data", 0);
        ShapeFile.set(false, shape.getName() + ".Slot", shape.getId());
        ShapeFile.set(false, shape.getName() + ".ParticlesCount", 1);
        ShapeFile.set(false, shape.getName() + ".Permission", "shape." + shape.getName());

        // A disabled cape keeps its config entries but is not put in byName (keyed lowercase) or
        // shapeList, so registering it again passes the duplicate check.
        if (shape.isEnabled()) {
            byName.put(shape.getName().toLowerCase(), shape);
            shapeList.add(shape);
        }
    }
}
