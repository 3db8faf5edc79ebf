/*
 * Plugin entry point that, once the SimpleAPI plugin is found, registers listeners, particles,
 * shapes, saved particle blocks, config defaults, commands and two per-tick asynchronous tasks,
 * then loads extra capes from a web account. Config defaults are written before the join item is
 * built from them, and that item is cached in joinItem and handed out by giveItem. Remote capes
 * arrive as comma-separated records that are decoded into 8-by-5 colour grids and registered as
 * CapeMaker shapes, after which capePages is built over every CapeMaker shape. A static instance
 * lets other classes reach the plugin through getPlugin.
 */
package CaldaVik.brainsynder.Core;

import ZenleVan.brainsynder.Capes.Cape;
import ZenleVan.brainsynder.Capes.CapeMaker;
import ZenleVan.brainsynder.ParticleTask;
import ZenleVan.brainsynder.Particles.ParticleManager;
import ZenleVan.brainsynder.Shapes.Shape;
import ZenleVan.brainsynder.Shapes.ShapeManager;

import CaldaVik.brainsynder.Command.CommandManager;
import CaldaVik.brainsynder.Core.Files.Lang;
import CaldaVik.brainsynder.Core.Files.ParticleBlocks;
import CaldaVik.brainsynder.Core.Files.ShapeFile;
import CaldaVik.brainsynder.Events.ParticleEffectListener;
import CaldaVik.brainsynder.Events.ParticleItemListener;
import CaldaVik.brainsynder.MenuListeners.BlockParticleListener;
import CaldaVik.brainsynder.MenuListeners.CapeSelect;
import CaldaVik.brainsynder.MenuListeners.ParticleSelect;
import CaldaVik.brainsynder.MenuListeners.ShapeSelect;
import CaldaVik.brainsynder.Utils.LagCheck;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import simple.brainsynder.utils.ObjectPager;
import simple.brainsynder.utils.SpigotPluginHandler;

public class Main extends JavaPlugin {

    /**
     * Set in onEnable only after SimpleAPI is found, so it stays null when the dependency is
     * missing.
     */
    private static Main instance;
    /**
     * Loaded after particles and shapes are registered, and saved in onDisable.
     */
    private ParticleBlocks blocks;
    public Map<String, Integer> pageSave = new HashMap<>();
    public ObjectPager<CapeMaker> capePages;
    /**
     * Holds at most one entry, under the key "join", which loadItem adds only when the join item
     * is enabled.
     */
    public Map<String, ItemStack> joinItem = new HashMap<>();
    private LagCheck lagCheck;

    @Override
    public void onEnable() {
        // Everything below relies on SimpleAPI classes, so without that plugin enabling stops
        // here.
        Plugin plugin = getServer().getPluginManager().getPlugin("SimpleAPI");
        if (plugin==null) {
            // With a delay of 0 and a period of 2400 ticks, the MissingAPI task runs at once and
            // then repeats every 2400 ticks.
            new MissingAPI (this).runTaskTimer (this, 0, 2400);
            return;
        }
        SpigotPluginHandler.registerPlugin(this, "plugin-author", "2.6", "CaldaVik", 16737);
        instance = this;

        blocks = new ParticleBlocks (this);
        saveResource("Cape Design Template.txt", true);
        getServer().getPluginManager().registerEvents(new ParticleEffectListener(), this);
        getServer().getPluginManager().registerEvents(new ShapeSelect(), this);
        getServer().getPluginManager().registerEvents(new ParticleSelect(), this);
        getServer().getPluginManager().registerEvents(new CapeSelect(), this);
        getServer().getPluginManager().registerEvents(new BlockParticleListener(), this);
        getServer().getPluginManager().registerEvents(new ParticleItemListener(), this);
        ParticleManager.getManager().registerAll();
        ShapeManager.getManager().registerAll();
        // Saved blocks name their shape and particle, so they load once both are registered.
        blocks.load();
        saveResource("Permissions.txt", true);
        Lang.loadDefaults();
        loadConfig();
        loadItem();
        // The CraftBukkit server class lives in a package such as org.bukkit.craftbukkit.v1_8_R3,
        // and skipping its 23-character prefix leaves "v1_8_R3". The replacements below then turn
        // that into "V:1.8 Release:3".
        String ver = Bukkit.getServer().getClass().getPackage().getName().substring(23);
        System.out.println("[SParticles] Implementing particles of version: "+ver.replaceFirst("_", ".").replace("v", "V:").replace("_R", " Release:")+" and below.");
        // Reads the Block-Breaking-Materials list from Lang, so it runs after Lang.loadDefaults.
        CorePlugin.loadParticlePages ();
        CommandManager.registerCommands(this);
        lagCheck = new LagCheck();
        // Both tasks run off the main thread on every tick, starting at once.
        lagCheck.runTaskTimerAsynchronously(this, 0, 1);
        new ParticleTask().runTaskTimerAsynchronously(this, 0, 1);
        loadSiteCapes();
        loadCapePages();
    }

    public void loadCapePages() {
        List<CapeMaker> capes = new ArrayList<>();
        // Collects only those shape values that are CapeMaker instances.
        for (Shape shape : Shape.values ()) {
            if (shape instanceof CapeMaker) capes.add ((CapeMaker) shape);
        }
        capePages = new ObjectPager<>(28, capes);
    }

    public LagCheck getLagCheck() {
        return lagCheck;
    }

    @Override
    public void onDisable() {
        // Without SimpleAPI onEnable returned before the blocks were made.
        if (blocks != null) blocks.save();
    }

    private void loadConfig() {
        // Each key is written with its default and saved only when absent, so values an admin has
        // set are kept.
        if (!getConfig().isSet("Join-Item.Enabled")) {
            getConfig().set("Join-Item.Enabled", false);
            saveConfig();
        }
        if (!getConfig().isSet("Join-Item.Can-Not-Drop")) {
            getConfig().set("Join-Item.Can-Not-Drop", true);
            saveConfig();
        }
        if (!getConfig().isSet("Join-Item.Can-Not-Move")) {
            getConfig().set("Join-Item.Can-Not-Move",true);
            saveConfig();
        }
        if (!getConfig().isSet("Join-Item.Slot")) {
            getConfig().set("Join-Item.Slot", 1);
            saveConfig();
        }
        if (!getConfig().isSet("Join-Item.Item.Material")) {
            // A numeric material id, which loadItem passes to Material.getMaterial(int).
            getConfig().set("Join-Item.Item.Material", 340);
            saveConfig();
        }
        if (!getConfig().isSet("Join-Item.Item.Data")) {
            getConfig().set("Join-Item.Item.Data", 0);
            saveConfig();
        }
        if (!getConfig().isSet("Join-Item.DisplayName")) {
            getConfig().set("Join-Item.DisplayName", "&eCaldaVik &6&l>> &7Selector");
            saveConfig();
        }
        if (!getConfig().isSet("Shape-Lores-Enabled")) {
            getConfig().set("Shape-Lores-Enabled", true);
            saveConfig();
        }
        if (!getConfig().isSet("Particle-Lores-Enabled")) {
            getConfig().set("Particle-Lores-Enabled", true);
            saveConfig();
        }
        if (!getConfig().isSet("Show-To-Only-User")) {
            getConfig().set("Show-To-Only-User", true);
            saveConfig();
        }
        if (!getConfig().isSet("Needs-Permission")) {
            getConfig().set("Needs-Permission", true);
            saveConfig();
        }
        if (!getConfig().isSet("WebsiteLink.Enabled")) {
            getConfig().set("WebsiteLink.Enabled", false);
            saveConfig();
        }
        if (!getConfig().isSet("WebsiteLink.Account")) {
            getConfig().set("WebsiteLink.Account", "http://capes.example/cape/save/0");
            saveConfig();
            System.out.println("Particle Capes have been updated, See the 'Cape Design Template.txt' file to see whats new!!!");
        }
        if (!getConfig().isSet("Join-Item.Lore")) {
            getConfig().set("Join-Item.Lore", Arrays.asList("Change me in", "the config.yml"));
            saveConfig();
        }
    }

    public void loadSiteCapes() {
        if (getConfig().getBoolean("WebsiteLink.Enabled")) {
            List<String> list = new ArrayList<>();
            String link = getConfig().getString("WebsiteLink.Account");
            // A link without this prefix aborts loading, and no capes are registered.
            if (!link.startsWith("http://capes.example/cape/save/")) {
                System.out.println("Error: Account must be a link from: [ http://capes.example/cape/save/(ACCOUNT ID) ]");
                return;
            }
            if (!link.isEmpty()) {
                try (InputStreamReader input = new InputStreamReader(new URL(link).openStream());
                     BufferedReader reader = new BufferedReader(input)) {
                    // An empty response or a first line starting with "Error: " ends loading
                    // before any cape is registered.
                    String currentLine = reader.readLine();
                    if (currentLine == null) {
                        System.out.println("Error: No Capes were found " + link);
                        return;
                    }
                    if (currentLine.startsWith("Error: ")) {
                        System.out.println(currentLine);
                        return;
                    }
                    while (currentLine != null) {
                        // One line can hold several cape records separated by "<br>", and each one
                        // becomes a list entry.
                        for (String S : currentLine.split("<br>")) {
                            list.add(S);
                        }
                        currentLine = reader.readLine();
                    }
                } catch (Exception e) {
                    System.out.println("Error: Capes could not be read from " + link + ": " + e);
                }
            }
            int startNum = 1;
            // Cape ids start at 21 and go up only for accepted records, while startNum counts
            // every record for the error report. For example, if the second of three records is
            // rejected, the capes get ids 21 and 22.
            int id = 21;
            for (String S : list) {
                S = S.replace("<br>", "");
                String[] s = S.split(",");
                // A record needs exactly 42 fields: 40 pixel colours, then the cape name at index
                // 40 and the suggester at index 41.
                if (s.length != 42) {
                    System.out.println("Error: An error occurred when trying to load cape data this could be a site error, send the developer this from start to Finish.");
                    System.out.println("---------------[Start Error]---------------");
                    System.out.println("Account Link: " + link);
                    System.out.println("Cape ID: " + ShapeManager.getManager().last_capeId);
                    System.out.println("Cape Data Length: " + s.length);
                    System.out.println("Line Number: " + startNum);
                    System.out.println("---------------[End  Error]---------------");
                    startNum++;
                    continue;
                }

                CapeMaker maker = new CapeMaker(id,s[40]) {
                    @Override
                    protected int[][] getShape() {
                        // Row r, column c comes from s[r*5+c], which gives 8 rows of 5. The grid
                        // is re-parsed on every call, and a field that is still not numeric after
                        // Replace makes parseInt throw NumberFormatException.
                        int[][] pixels = {
                                {Integer.parseInt(Replace(s[0])), Integer.parseInt(Replace(s[1])), Integer.parseInt(Replace(s[2])), Integer.parseInt(Replace(s[3])), Integer.parseInt(Replace(s[4]))},
                                {Integer.parseInt(Replace(s[5])), Integer.parseInt(Replace(s[6])), Integer.parseInt(Replace(s[7])), Integer.parseInt(Replace(s[8])), Integer.parseInt(Replace(s[9]))},
                                {Integer.parseInt(Replace(s[10])), Integer.parseInt(Replace(s[11])), Integer.parseInt(Replace(s[12])), Integer.parseInt(Replace(s[13])), Integer.parseInt(Replace(s[14]))},
                                {Integer.parseInt(Replace(s[15])), Integer.parseInt(Replace(s[16])), Integer.parseInt(Replace(s[17])), Integer.parseInt(Replace(s[18])), Integer.parseInt(Replace(s[19]))},
                                {Integer.parseInt(Replace(s[20])), Integer.parseInt(Replace(s[21])), Integer.parseInt(Replace(s[22])), Integer.parseInt(Replace(s[23])), Integer.parseInt(Replace(s[24]))},
                                {Integer.parseInt(Replace(s[25])), Integer.parseInt(Replace(s[26])), Integer.parseInt(Replace(s[27])), Integer.parseInt(Replace(s[28])), Integer.parseInt(Replace(s[29]))},
                                {Integer.parseInt(Replace(s[30])), Integer.parseInt(Replace(s[31])), Integer.parseInt(Replace(s[32])), Integer.parseInt(Replace(s[33])), Integer.parseInt(Replace(s[34]))},
                                {Integer.parseInt(Replace(s[35])), Integer.parseInt(Replace(s[36])), Integer.parseInt(Replace(s[37])), Integer.parseInt(Replace(s[38])), Integer.parseInt(Replace(s[39]))}
                        };
                        return pixels;
                    }

                    @Override
                    public void loadExtraDefaults() {
                        super.loadExtraDefaults();
                        Random rand = new Random();
                        // nextInt(15) gives a value from 0 to 14 inclusive.
                        int i = rand.nextInt(15);
                        ShapeFile.set(this, "Item.Data", i);
                    }

                    @Override
                    protected String suggestedBy() {
                        return s[41];
                    }
                };
                Cape.registerCape(maker);
                id++;
                startNum++;
            }

        }
    }

    // Maps colour names to their numeric ids; names containing another name are replaced first.
    private String Replace(String S) {
        // For example, "light-green" becomes "6"; if "green" were replaced first it would become
        // "light-3", which parseInt rejects.
        S = S.replace("default", "5");
        S = S.replace("red", "0");
        S = S.replace("light-aqua", "9");
        S = S.replace("light-green", "6");
        S = S.replace("green", "3");
        S = S.replace("yellow", "8");
        S = S.replace("light-purple", "10");
        S = S.replace("white", "1");
        S = S.replace("blue", "2");
        S = S.replace("gold", "7");
        S = S.replace("aqua", "12");
        S = S.replace("hot-pink", "14");
        S = S.replace("pink", "13");
        S = S.replace("purple", "4");
        return S;
    }

    private void loadItem() {
        if (getConfig().getBoolean("Join-Item.Enabled")) {
            int id = getConfig().getInt("Join-Item.Item.Material");
            // The data value is narrowed to a byte and then widened to a short for the ItemStack
            // damage value.
            byte itemData = (byte) getConfig().getInt("Join-Item.Item.Data");
            String name = getConfig().getString("Join-Item.DisplayName");
            List<String> lore = getConfig().getStringList("Join-Item.Lore");
            ItemStack item = new ItemStack(Material.getMaterial(id), 1, (short) itemData);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
            // Lore is set only when the list has entries and none of them is the literal string
            // "null"; otherwise the item keeps no custom lore.
            if (!lore.isEmpty() && lore.size() != 0 && !lore.contains("null")) {
                meta.setLore(colorizeLore(lore));
            }
            item.setItemMeta(meta);
            joinItem.put("join", item);
        }
    }

    public void giveItem(Player player) {
        if (getConfig().getBoolean("Join-Item.Enabled")) {
            ItemStack item = joinItem.get("join");
            PlayerInventory inv = player.getInventory();
            if (!inv.contains(item)) {
                // The config slot counts from 1 while inventory indexes count from 0, so the
                // default of 1 places the item in index 0.
                int slot = getConfig().getInt("Join-Item.Slot")-1;
                inv.setItem(slot, item);
                player.updateInventory();
            }
        }
    }

    private List<String> colorizeLore(List<String> list) {
        List<String> toReturn = new ArrayList<>();
        for (String s : list) {
            // Each line gets the "&7&o" prefix before translation, so "Change me in" is shown gray
            // and italic.
            toReturn.add(ChatColor.translateAlternateColorCodes('&', "&7&o" + s));
        }
        return toReturn;
    }

    public static Main getPlugin() {
        // Returns null before onEnable runs, or when SimpleAPI was missing.
        return instance;
    }
}
