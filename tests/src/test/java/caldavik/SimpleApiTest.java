/*
 * Drives the SimpleAPI plug-in by console lines on a new server for each test and checks the exact
 * text it prints. Each test gets an empty temporary folder as server root. start joins Steve and
 * Alex and gives only Steve SimpleAPI.armorcolor. stop ends the run and puts System.out back.
 * Every ServerRun.run returns only what was printed since the last read, so each assertion sees
 * the output of its own lines. The block test instead reaches the plug-in's classes through its
 * class loader and calls them by reflection.
 */
package caldavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimpleApiTest {
    /**
     * A new root for each test, so files the plug-in writes, such as Language.yml, never carry
     * over from one test to the next.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private ServerRun server;

    @Before
    public void start() throws Exception {
        server = new ServerRun(dir.getRoot(), ServerRun.SIMPLE_API);
        // Tests count on Alex having no permission at all, so his commands hit the permission
        // message.
        server.run("join Steve", "join Alex", "perm Steve SimpleAPI.armorcolor");
    }

    @After
    public void stop() {
        // Also stops a server that a test replaced, since the field then holds the newer run.
        server.stop();
    }

    @Test
    public void startWritesTheLanguageFileAndKeepsEdits() throws Exception {
        File language = new File(dir.getRoot(), "plugins/SimpleAPI/Language.yml");
        // The first start writes the full default language file, which holds the No-Team message.
        assertTrue(Files.readString(language.toPath()).contains("No-Team: '&cThere is no team named &7%team%&c.'"));
        // The old run must be stopped before the file is overwritten and a second run is started
        // on the same root.
        server.stop();
        Files.writeString(language.toPath(), "No-Permission: '&4Nope'\n");
        server = new ServerRun(dir.getRoot(), ServerRun.SIMPLE_API);
        // The join line is removed so only the chat reply is left. Bob has no permission, so
        // /compass prints the edited No-Permission text.
        assertEquals("[Bob] \u00a74Nope\n", server.run("join Bob", "chat Bob /compass").replace("Bob joined the game\n", ""));
        // After the restart the file holds Player-Not-Found again, so missing keys are written
        // back while the edited key is still used.
        assertTrue(Files.readString(language.toPath()).contains("Player-Not-Found"));
    }

    @Test
    public void armorColorDropsFourDyedPieces() {
        // Steve stands at spawn, so each piece drops at 0.50 65.62 0.50 with the three values in
        // its lore and in its colour.
        String out = server.run("chat Steve /armorcolor 10 20 30");
        for (String piece : new String[]{"HELMET", "CHESTPLATE", "LEGGINGS", "BOOTS"}) {
            assertTrue(out, out.contains("[world] dropped LEATHER_" + piece + ":0 lore [\u00a7cR: 10, \u00a7aG: 20, \u00a79B: 30] colour 10,20,30 at 0.50 65.62 0.50"));
        }
        assertFalse(out.contains("enchantments"));
        out = server.run("chat Steve /armorcolor 10 20 30 TRUE");
        // Splitting gives one more part than there are matches, so length - 1 counts the enchanted
        // pieces. TRUE gives all 4, while "yes" below gives none.
        assertEquals(4, out.split("enchantments \\{DURABILITY=1} colour 10,20,30 at").length - 1);
        assertFalse(server.run("chat Steve /armorcolor 10 20 30 yes").contains("enchantments"));
    }

    @Test
    public void armorColorAsksForEachValueAndChecksIt() {
        assertEquals("[Steve] \u00a7c/armorcolor <red> <green> <blue> [enchanted]\n", server.run("chat Steve /armorcolor"));
        // The usage line echoes the values already given and keeps placeholders for the rest, so
        // "255 0" fills red and green and leaves blue.
        assertEquals("[Steve] \u00a7c/armorcolor 255 0 <blue> [enchanted]\n", server.run("chat Steve /armorcolor 255 0"));
        assertEquals("[Steve] \u00a7cValue is not a number\n", server.run("chat Steve /armorcolor 1 x 3"));
        assertEquals("[Steve] \u00a7cValue must be \u00a7n>\u00a7c 0 and \u00a7n<\u00a7c 255\n", server.run("chat Steve /armorcolor 1 2 256"));
        // A lone -1 gives the range message instead of the usage line, so a value is checked as
        // soon as it is read.
        assertEquals("[Steve] \u00a7cValue must be \u00a7n>\u00a7c 0 and \u00a7n<\u00a7c 255\n", server.run("chat Steve /armorcolor -1"));
        assertEquals("[Alex] \u00a7cYou do not have permission to do this.\n", server.run("chat Alex /armorcolor 1 2 3"));
    }

    @Test
    public void compassPointsPlayersTeamsAndEveryone() {
        // Zed joins in no team and Alex goes into team red, so the team and @a targets pick
        // different players.
        server.run("perm Steve SimpleAPI.compass", "join Zed", "team red Alex");
        // "alex" finds Alex whatever the case, y is always 0.00, and z -6.5 is read as a decimal.
        assertEquals("[Alex] compass target set to 5.00 0.00 -6.50\n", server.run("chat Steve /compass alex 5 -6.5"));
        assertEquals("[Alex] compass target set to 1.00 0.00 2.00\n", server.run("compass team=red 1 2"));
        // A z that is not a number ("x") is read as 0.00, and every online player is targeted.
        String all = server.run("compass @a 3 x");
        assertTrue(all.contains("[Steve] compass target set to 3.00 0.00 0.00") && all.contains("[Zed] compass target set to 3.00 0.00 0.00"));
        // With z missing, the usage line echoes x as the parsed 3.0.
        assertEquals("\u00a7cUsage: /compass @a 3.0 <z>\n", server.run("compass @a 3"));
        assertEquals("[Steve] \u00a7cUsage: /compass team=red <x> <z>\n", server.run("chat Steve /compass team=red"));
    }

    @Test
    public void compassReportsMissingPlayersTeamsAndPermission() {
        // From the console the not-online message has no player prefix.
        assertEquals("\u00a7cThat player is not online.\n", server.run("compass Bob 1 2"));
        // The team is looked up before the coordinates are checked, so a bare team=blue still
        // reports the missing team.
        assertEquals("\u00a7cThere is no team named \u00a77blue\u00a7c.\n", server.run("compass team=blue"));
        assertEquals("[Alex] \u00a7cYou do not have permission to do this.\n", server.run("chat Alex /compass Steve 1 2"));
        // Being op gets Alex past the permission check, so the missing team is reported instead.
        server.run("op Alex");
        assertEquals("[Alex] \u00a7cThere is no team named \u00a77blue\u00a7c.\n", server.run("chat Alex /compass team=blue 1 2"));
    }

    @Test
    public void bareCompassSendsTheUsageWithItsTooltip() {
        server.run("op Steve");
        // A bare /compass sends a JSON chat component, and only its <player> part carries the
        // hover text.
        assertEquals("[Steve] [\"\",{\"text\":\"Usage: /compass \",\"color\":\"red\"},{\"text\":\"<player> \",\"hoverEvent\":"
                + "{\"action\":\"show_text\",\"value\":\"\u00a77You can use \u00a7c'@a' \u00a77for all online players\\n"
                + "\u00a77Or you can use \u00a7c'team=(team name)'\u00a77 to set the compass\\n\u00a77needle to the location provided.\"},"
                + "\"color\":\"red\"},{\"text\":\"<x> <z>\",\"color\":\"red\"}]\n", server.run("chat Steve /compass"));
    }

    @Test
    public void itemRenameGivesARenamedCopyAndCloses() {
        // The dyed pieces give Steve a helmet in slot 0 to rename.
        server.run("perm Steve SimpleAPI.itemrename", "chat Steve /armorcolor 1 2 3");
        assertEquals("[Steve] opened inventory 'Repairing' (ANVIL, 3 slots)\n", server.run("chat Steve /itemrename"));
        server.run("put Steve 0");
        // Clicking input slot 0 of the anvil is let through.
        assertTrue(server.run("click Steve 0").endsWith("click on slot 0 not cancelled\n"));
        server.run("rename Steve Red Hat");
        // Taking result slot 2 cancels the click, closes the anvil and gives a renamed copy, which
        // lands in slot 0 because put moved the helmet out.
        assertEquals("[Steve] closed inventory 'Repairing'\n[Steve] click on slot 2 cancelled\n", server.run("click Steve 2"));
        String inv = server.run("inv Steve");
        assertTrue(inv, inv.contains("  0: LEATHER_HELMET:0 name 'Red Hat' lore [\u00a7cR: 1, \u00a7aG: 2, \u00a79B: 3] colour 1,2,3\n"));
        // Eight more sets fill the inventory, so the later renamed copy cannot fit and is dropped
        // in the world instead.
        for (int i = 0; i < 8; i++) server.run("chat Steve /armorcolor 1 2 3");
        server.run("chat Steve /itemrename", "put Steve 0", "chat Steve /armorcolor 1 2 3", "rename Steve Blue Hat");
        assertTrue(server.run("click Steve 2").contains("[world] dropped LEATHER_HELMET:0 name 'Blue Hat'"));
        // Alex lacks SimpleAPI.itemrename, so no anvil opens.
        assertFalse(server.run("chat Alex /itemrename").contains("opened"));
    }

    @Test
    public void blockChangerPlacesAndRestores() throws Exception {
        Block block = Bukkit.getWorld("world").getBlockAt(1, 63, 1);
        // The API class is loaded through the plug-in's own class loader and is then called only
        // by reflection.
        Class<?> api = Bukkit.getPluginManager().getPlugin("SimpleAPI").getClass().getClassLoader()
                .loadClass("simple.brainsynder.api.BlockChangerAPI");
        block.setType(Material.WOOL);
        block.setData((byte) 14);
        // The changer is built after the wool is set, so it keeps WOOL:14 as the old block.
        Object changer = api.getConstructor(Block.class).newInstance(block);
        api.getMethod("setMaterial", Material.class).invoke(changer, Material.GLASS);
        api.getMethod("setData", byte.class).invoke(changer, (byte) 3);
        api.getMethod("placeNewBlock").invoke(changer);
        assertEquals(Material.GLASS + ":3", block.getType() + ":" + block.getData());
        // placeOldBlock restores both the type and the data byte.
        api.getMethod("placeOldBlock").invoke(changer);
        assertEquals(Material.WOOL + ":14", block.getType() + ":" + block.getData());
    }
}
