package ZenleVan.brainsynder.Shapes;

import ZenleVan.brainsynder.Particles.Particle;

import CaldaVik.brainsynder.Core.Files.ShapeFile;
import CaldaVik.brainsynder.Core.Main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import simple.brainsynder.api.ParticleMaker;
import simple.brainsynder.utils.AdvMap;

/**
 * A shape that is drawn with a particle around a player or above a block. Its settings (enabled,
 * slot, item, permission, lore) live in Shapes.yml under its name, like a Particle's in
 * Particles.yml. The base shape draws nothing; each shape overrides the run it draws with.
 */
public class Shape {
    /**
     * Breaking particles of the item the player picked in the block menu, around the player's body.
     */
    public static final Shape BREAKING = new Shape(21, "Breaking") {
        @Override
        public void run(Location location, ItemStack item) {
            location.getWorld().spawnParticle(org.bukkit.Particle.ITEM_CRACK, location.add(0, 1, 0),
                    getParticleCount(), 0.3, 0.5, 0.3, 0, item);
        }
    };

    /**
     * Opens the cape menu; each cape is a shape of its own.
     */
    public static final Shape CAPES = new Shape(23, "Capes");

    /**
     * A ring of twelve particles, 0.3 above a player's head or 0.2 above the top of a block.
     */
    public static final Shape HALO = new Shape(25, "Halo") {
        @Override
        public void run(Player player, Particle particle) {
            run(player.getLocation().add(0, 0.9, 0), particle);
        }

        @Override
        public void run(Location location, Particle particle) {
            ParticleMaker maker = new ParticleMaker(particle.getParticle());
            for (int i = 0; i < 12; i++) {
                double angle = Math.PI * i / 6;
                maker.sendToLocation(location.clone().add(Math.cos(angle) * 0.5, 1.2, Math.sin(angle) * 0.5));
            }
        }
    };

    protected static List<Shape> shapeList = new ArrayList<>();
    protected static AdvMap<String, Shape> byName = new AdvMap<>();
    private static AdvMap<Integer, Shape> bySlot = new AdvMap<>();

    private int id;
    private String name;
    private Player player;

    public Shape(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Writes the shape's defaults, its own extra ones first, and lists it when enabled; a second
     * registration of the same shape is refused with a console message.
     */
    public static void registerShape(Shape shape) {
        if (shapeList.contains(shape)) {
            System.out.println("The shape " + shape.getName() + " is already registered.");
            return;
        }
        String shapeName = WordUtils.capitalizeFully(shape.getName().replace("_", " "));
        shape.loadExtraDefaults();
        ShapeFile.set(false, shape.getName() + ".Enabled", true);
        ShapeFile.set(false, shape.getName() + ".DisplayName", "&e" + shapeName);
        ShapeFile.set(false, shape.getName() + ".Description", Arrays.asList("&6Change Me in the", "&6Shapes.yml file"));
        ShapeFile.set(false, shape.getName() + ".Item.Id", 264);
        ShapeFile.set(false, shape.getName() + ".Item.Data", 0);
        ShapeFile.set(false, shape.getName() + ".Slot", shape.getId());
        ShapeFile.set(false, shape.getName() + ".ParticlesCount", 1);
        ShapeFile.set(false, shape.getName() + ".Permission", "shape." + shape.getName());
        if (shape.isEnabled()) {
            bySlot.put(shape.getSlot(), shape);
            byName.put(shape.getName().toLowerCase(), shape);
            shapeList.add(shape);
        }
    }

    public static Shape getByName(String name) {
        return byName.getKey(name.toLowerCase());
    }

    public static Shape getBySlot(int slot) {
        return bySlot.getKey(slot);
    }

    /**
     * The listed shape whose menu item equals the given one.
     */
    public static Shape getByItem(ItemStack item) {
        for (Shape shape : shapeList) {
            if (shape.getItem().equals(item)) return shape;
        }
        return null;
    }

    /**
     * The live list of enabled shapes in registration order.
     */
    public static List<Shape> values() {
        return shapeList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void loadExtraDefaults() {
    }

    public void run(Player player, Particle particle) {
    }

    public void run(Location location, Particle particle) {
    }

    public void run(Location location, ItemStack item) {
    }

    public boolean isEnabled() {
        return (boolean) ShapeFile.get(this, "Enabled");
    }

    /**
     * The registered slot, or else the configured 1-based Slot as a 0-based index.
     */
    public int getSlot() {
        if (bySlot.containsValue(this)) return bySlot.getValue(this);
        return Integer.parseInt(String.valueOf((Object) ShapeFile.get(this, "Slot"))) - 1;
    }

    public int getParticleCount() {
        return (int) ShapeFile.get(this, "ParticlesCount");
    }

    public boolean hasPermission(Player player) {
        return player.hasPermission("CaldaVik." + ShapeFile.get(this, "Permission")) || player.hasPermission("CaldaVik.Shapes.*");
    }

    public ItemStack getItem() {
        Material mat = Material.getMaterial((int) ShapeFile.get(this, "Item.Id"));
        byte data = (byte) Integer.parseInt(String.valueOf((Object) ShapeFile.get(this, "Item.Data")));
        ItemStack shapeItem = new ItemStack(mat, 1, data);
        ItemMeta meta = shapeItem.getItemMeta();
        meta.setDisplayName(ChatColor.WHITE + getDisplayName().replace("&", "§"));
        List<String> description = getDescription();
        if (description != null && !description.isEmpty() && Main.getPlugin().getConfig().getBoolean("Shape-Lores-Enabled")) {
            meta.setLore(description);
        }
        shapeItem.setItemMeta(meta);
        return shapeItem;
    }

    public String getDisplayName() {
        return ChatColor.translateAlternateColorCodes('&', ShapeFile.get(this, "DisplayName"));
    }

    /**
     * Each line is gray unless it sets its own colour.
     */
    public List<String> getDescription() {
        List<String> list = ShapeFile.get(this, "Description");
        if (list == null) return null;
        List<String> lines = new ArrayList<>();
        for (String line : list) {
            lines.add(ChatColor.translateAlternateColorCodes('&', "&7" + line));
        }
        return lines;
    }
}
