/*
 * Runs the CaldaVik plug-in, with SimpleAPI beside it, on a ServerRun rooted in a temporary
 * folder, and checks the exact console lines, inventory listings and particle lines that each
 * scripted command or tick prints. Before each test the server is started and Steve joins; after
 * it, whichever server the field then holds is stopped. The restart helper stops the server, swaps
 * one of the plug-in's files and starts a new one, so a test can check behaviour under another
 * config. Matches are exact or by count, so any change to wording, colour codes, menu slots or
 * particle coordinates fails here.
 */
package caldavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CaldaVikTest {
    /**
     * One halo point for Steve: the teleport check below shows it sits at x + 0.5 and y + 2.1 from
     * the player (10, 70, -3 gives 10.50 72.10 -3.00), so this line puts him at 0.5, 64, 0.5.
     */
    private static final String HALO_FLAME = "particle FLAME at 1.00 66.10 0.50 count 1";

    /**
     * Each test gets its own empty folder as the server root, so files written by one test never
     * reach another.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private ServerRun server;

    @Before
    public void start() throws Exception {
        server = new ServerRun(dir.getRoot(), ServerRun.SIMPLE_API, ServerRun.CALDAVIK);
        server.run("join Steve");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Takes the file name relative to the plug-in's data folder and leaves Steve joined, as after
     * start.
     */
    private void restart(String file, String text) throws Exception {
        server.stop();
        // Written only after stop, because stopping saves plug-in files back (ParticleBlocks.yml
        // in blockParticlesAreDrawnAndSavedBack), which would overwrite an earlier write.
        Files.writeString(new File(dir.getRoot(), "plugins/CaldaVik/" + file).toPath(), text);
        server = new ServerRun(dir.getRoot(), ServerRun.SIMPLE_API, ServerRun.CALDAVIK);
        server.run("join Steve");
    }

    /**
     * Counts non-overlapping literal occurrences; Pattern.quote keeps characters such as '.'
     * literal.
     */
    private static int count(String text, String part) {
        // The limit -1 keeps trailing empty pieces, so a match at the end still counts: "a,b,"
        // split on "," gives three pieces, so 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /**
     * Checks the startup log, the six files the plug-in writes, the default Halo entry, and that a
     * halo set from the console draws 12 particles in one tick.
     */
    @Test
    public void startWritesItsFilesAndRunsItsTasks() throws Exception {
        assertTrue(server.startup.contains("[SParticles] Implementing particles of version: V:1.12 Release:1 and below."));
        for (String file : new String[]{"config.yml", "Language.yml", "Particles.yml", "Shapes.yml", "Cape Design Template.txt", "Permissions.txt"}) {
            assertTrue(file, new File(dir.getRoot(), "plugins/CaldaVik/" + file).exists());
        }
        String shapes = Files.readString(new File(dir.getRoot(), "plugins/CaldaVik/Shapes.yml").toPath());
        assertTrue(shapes, shapes.contains("Halo:\n  Enabled: true\n  DisplayName: '&eHalo'\n  Description:\n  - '&6Change Me in the'\n"
                + "  - '&6Shapes.yml file'\n  Item:\n    Id: 264\n    Data: 0\n  Slot: 25\n  ParticlesCount: 1\n  Permission: shape.Halo\n"));
        server.run("caldavik set Steve halo flame");
        // Twelve "seen by all" lines in one tick means every halo particle is shown to everyone by
        // default.
        assertEquals(12, count(server.tick(1, 0), "seen by all"));
    }

    /**
     * Built on a fresh folder with CaldaVik alone, so no files from the first server are seen.
     */
    @Test
    public void withoutSimpleApiOnlyTheNoticeRuns() throws Exception {
        server.stop();
        File other = dir.newFolder();
        server = new ServerRun(other, ServerRun.CALDAVIK);
        String notice = "[CaldaVik] SimpleAPI is missing: install it and restart, CaldaVik stays disabled until then.\n";
        // Two runs of 2400 ticks print the notice once each and nothing else.
        assertEquals(notice, server.tick(2400, 0));
        assertEquals(notice, server.tick(2400, 0));
        // Commands give no output at all; only the join line is removed before comparing.
        assertEquals("", server.run("caldavik", "join Steve", "chat Steve /particles").replace("Steve joined the game\n", ""));
        assertFalse(new File(other, "plugins/CaldaVik/config.yml").exists());
        // Stopping still disables the plug-in, though it never wrote config.yml.
        assertEquals("[Server] Disabling CaldaVik\n[Server] Stopped\n", server.stop());
    }

    /**
     * Walks the console command through each missing or bad argument, lists players and particles,
     * removes them, and checks that a particle given by its enum name is drawn.
     */
    @Test
    public void consoleSetsListsAndRemovesParticles() throws Exception {
        assertTrue(server.run("caldavik").startsWith("CaldaVik> Help pages 1/1\n- /particles | Opens a menu to select your particle.\n"));
        assertTrue(server.run("caldavik shapes").contains("\u00a71\u2022 \u00a79Name:\u00a77 Halo\n"));
        assertTrue(server.run("caldavik particles").contains("\u00a71\u2022 \u00a79ParticleName:\u00a77 DAMAGE_INDICATOR\n"));
        assertEquals("\u00a79CaldaVik> \u00a77No players have an active particle.\n", server.run("caldavik users"));
        assertEquals("\u00a71\u2022 \u00a79/caldavik set \u00a77<player> <shape> <particle>\n", server.run("caldavik set"));
        assertEquals("\u00a79CaldaVik> \u00a77Player is not online.\n", server.run("caldavik set Bob"));
        assertEquals("\u00a71\u2022 \u00a79/caldavik set Steve \u00a77<shape> <particle>\n", server.run("caldavik set Steve"));
        assertEquals("\u00a79CaldaVik> \u00a77Invalid shape.\n", server.run("caldavik set Steve ring"));
        // Shape names are matched case-insensitively ("ring" is rejected, "HALO" is accepted) and
        // the usage line echoes the shape as typed.
        assertEquals("\u00a71\u2022 \u00a79/caldavik set Steve HALO \u00a77<particle>\n", server.run("caldavik set Steve HALO"));
        assertEquals("\u00a79CaldaVik> \u00a77Invalid Particle.\n", server.run("caldavik set Steve halo smoke"));
        assertEquals("\u00a79CaldaVik> \u00a77You set Steve's particle and shape to Flame, Halo\n"
                + "[Steve] \u00a79CaldaVik> \u00a77CONSOLE set your particle to Flame with the shape of Halo\n", server.run("caldavik set Steve halo FLAME"));
        // Alex, as op, opens the shape menu and clicks slot 20, then slot 10, which the users
        // listing below shows as DIAMOND_BLOCK with the Breaking shape.
        server.run("join Alex", "op Alex", "chat Alex /particles", "click Alex 20", "click Alex 10");
        String users = "\u00a71\u2022 \u00a79Username:\u00a77 Steve    \u00a79Particle: \u00a77Flame    \u00a79Shape: \u00a77Halo\n"
                + "\u00a71\u2022 \u00a79Username:\u00a77 Alex    \u00a79Particle: \u00a77DIAMOND_BLOCK    \u00a79Shape: \u00a77Breaking\n";
        assertEquals(users, server.run("caldavik users"));
        // A player gets the same listing, each line prefixed by his name.
        assertEquals(users.replace("\u00a71", "[Alex] \u00a71"), server.run("chat Alex /caldavik users"));
        // Alex quits so that only Steve is left to remove.
        server.run("quit Alex");
        assertEquals("\u00a71\u2022 \u00a79/caldavik remove \u00a77<player>\n", server.run("caldavik remove"));
        assertEquals("[Steve] \u00a79CaldaVik> \u00a77CONSOLE removed your particles\n\u00a79CaldaVik> \u00a77You removed Steve's particles\n",
                server.run("caldavik remove Steve"));
        assertEquals("\u00a79CaldaVik> \u00a77Steve Does not have any particles on.\n", server.run("caldavik remove Steve"));
        // After the remove nothing is drawn.
        assertEquals("", server.tick(1, 0));
        server.run("caldavik set Steve halo DRIP_LAVA");
        assertEquals(12, count(server.tick(1, 0), "particle DRIP_LAVA"));
    }

    /**
     * A player sees only the help lines he has permission for; without any permission, both the
     * set command and /particles open the shape menu instead.
     */
    @Test
    public void playersGetHelpByPermissionOrTheShapeMenu() throws Exception {
        server.run("join Alex", "perm Steve CaldaVik.command.help", "perm Steve CaldaVik.command.set");
        String help = server.run("chat Steve /caldavik");
        // With help and set nodes only, set is listed and reload is not.
        assertTrue(help.contains("/caldavik set \u00a7b|") && !help.contains("/caldavik reload \u00a7b|"));
        assertEquals("[Steve] \u00a79CaldaVik> \u00a77You do not have permission for this action.\n", server.run("chat Steve /caldavik reload"));
        assertEquals("[Alex] opened inventory 'Particle Shapes' (CHEST, 54 slots)\n", server.run("chat Alex /caldavik set Steve halo flame"));
        assertEquals("[Alex] opened inventory 'Particle Shapes' (CHEST, 54 slots)\n", server.run("chat Alex /particles"));
    }

    /**
     * Picks Halo (raw slot 24) and then Flame (slot 0) through the menus; the second click closes
     * the menu.
     */
    @Test
    public void haloPickedInTheMenusIsDrawnEveryTick() throws Exception {
        server.run("op Steve", "chat Steve /particles");
        assertEquals("[Steve] opened inventory 'Particles' (CHEST, 54 slots)\n[Steve] click on slot 24 cancelled\n", server.run("click Steve 24"));
        assertEquals("[Steve] closed inventory 'Particles'\n[Steve] click on slot 0 cancelled\n", server.run("click Steve 0"));
        String drawn = server.tick(2, 0);
        // Two ticks give two copies of the one point and 24 flame particles, 12 per tick.
        assertEquals(2, count(drawn, HALO_FLAME));
        assertEquals(24, count(drawn, "particle FLAME"));
        server.run("tp Steve 10 70 -3");
        // The halo follows the player: after the teleport, the same point is drawn at 10.50 72.10
        // -3.00.
        assertTrue(server.tick(1, 0).contains("particle FLAME at 10.50 72.10 -3.00 count 1"));
    }

    /**
     * Adds 14 entries to the block list in Language.yml, one with a bad data value and one unknown
     * name, so the Breaking menu gets a second page.
     */
    @Test
    public void breakingMenuPagesThroughTheBlocksAfterReload() throws Exception {
        File language = new File(dir.getRoot(), "plugins/CaldaVik/Language.yml");
        Files.writeString(language.toPath(), Files.readString(language.toPath()).replace("- SLIME_BLOCK:0\n",
                "- SLIME_BLOCK:0\n- GLASS:0\n- WOOL:14\n- DIRT\n- SAND:0\n- ICE:0\n- CLAY:0\n- LOG:2\n- GRAVEL:0\n- OBSIDIAN:0\n- BRICK:0\n- PUMPKIN:0\n- NOT_A_BLOCK:0\n- gold ore:x\n"));
        String reload = server.run("caldavik reload");
        assertTrue(reload.contains("[CaldaVik] Error: Data value for Gold Ore is not an int or is missing, making it 0\n"));
        assertTrue(reload.contains("[CaldaVik] Error: Material name for Notablock could not be found.\n"));
        assertTrue(reload.endsWith("\u00a79CaldaVik> \u00a77Particle Pages have been reloaded.\n"));
        server.run("op Steve", "chat Steve /particles");
        assertTrue(server.run("click Steve 20").contains("opened inventory 'Breaking: 1/2'"));
        // The arrow in slot 53 leads to the next page.
        assertTrue(server.run("inv Steve").contains("  53: ARROW:0"));
        String second = server.run("click Steve 53", "inv Steve");
        assertTrue(second.contains("opened inventory 'Breaking: 2/2'") && second.contains("  10: GOLD_ORE:0\n"));
        // Page two holds only the gold ore at 10, a back arrow at 45 and no next arrow.
        assertTrue(second.contains("  45: ARROW:0") && !second.contains("  53: ARROW") && !second.contains("  11: "));
        // On the last page, slot 53 does nothing but cancel the click.
        assertEquals("[Steve] click on slot 53 cancelled\n", server.run("click Steve 53"));
        assertTrue(server.run("click Steve 45").contains("opened inventory 'Breaking: 1/2'"));
        // Slot 11 on page one gives the block particle checked on the next tick.
        server.run("click Steve 11");
        assertTrue(server.tick(1, 0).contains("particle ITEM_CRACK at 0.50 65.00 0.50 count 1 offset 0.300 0.500 0.300 extra 0.00 data STONE:6 seen by all"));
        // Slot 49 in the Breaking menu turns the particle off, so the next tick draws nothing.
        assertTrue(server.run("chat Steve /particles", "click Steve 20", "click Steve 49").contains("Disabling particle"));
        assertEquals("", server.tick(1, 0));
        // The file's text is read before restart stops the server and written back after, so the
        // list survives the stop, and the menu again has two pages.
        restart("Language.yml", Files.readString(language.toPath()));
        assertTrue(server.run("op Steve", "chat Steve /particles", "click Steve 20").contains("opened inventory 'Breaking: 1/2'"));
    }

    /**
     * Raw slots past the 54-slot menu are the player's own: 78 is his slot 24 with the named dirt,
     * 65 is his slot 11 with plain dirt.
     */
    @Test
    public void clicksInThePlayersOwnInventoryPickNothing() throws Exception {
        ItemStack named = new ItemStack(Material.DIRT);
        ItemMeta meta = named.getItemMeta();
        meta.setDisplayName("Dirt");
        named.setItemMeta(meta);
        Bukkit.getPlayer("Steve").getInventory().setItem(24, named);
        Bukkit.getPlayer("Steve").getInventory().setItem(11, new ItemStack(Material.DIRT));
        server.run("op Steve", "chat Steve /particles");
        assertEquals("[Steve] click on slot 78 cancelled\n", server.run("click Steve 78"));
        server.run("click Steve 20");
        assertEquals("[Steve] click on slot 65 cancelled\n", server.run("click Steve 65"));
        // Neither click picked a shape or particle, so nothing is drawn.
        assertEquals("", server.tick(1, 0));
    }

    /**
     * Picks the Usa Flag cape (slot 10 of the Cape Selector) and checks its 40 particles, which
     * only Steve sees, until Show-To-Only-User is false.
     */
    @Test
    public void capePickedInTheMenuIsDrawnBehindThePlayer() throws Exception {
        server.run("op Steve", "chat Steve /particles");
        assertTrue(server.run("click Steve 22").contains("opened inventory 'Cape Selector'"));
        assertTrue(server.run("inv Steve").contains("  10: BANNER:0 name '\u00a7f\u00a7eUsa Flag' lore [\u00a77\u00a7i\u00a7lCape Preview:, "
                + "\u00a7c\u2588\u00a7f\u2588\u00a7c\u2588\u00a7f\u2588\u00a7c\u2588,"));
        server.run("click Steve 10");
        String drawn = server.tick(1, 0);
        assertEquals(40, count(drawn, "seen by Steve"));
        assertTrue(drawn.startsWith("particle REDSTONE at 0.10 65.50 0.29 count 0 offset 1.000 0.000 0.000 extra 1.00 seen by Steve\n"
                + "particle REDSTONE at 0.30 65.50 0.30 count 0 offset 1.000 1.000 1.000 extra 1.00 seen by Steve\n"));
        // The last number turns Steve; after it the same point is drawn at 0.68 65.50 0.10, so the
        // cape is placed from where he faces.
        server.run("tp Steve 0.5 64 0.5 90");
        assertTrue(server.tick(1, 0).contains("particle REDSTONE at 0.68 65.50 0.10 count 0"));
        // The new config.yml holds this one key; slot 11 then picks another cape, also of 40
        // particles.
        restart("config.yml", "Show-To-Only-User: false\n");
        server.run("op Steve", "chat Steve /particles", "click Steve 22", "click Steve 11");
        assertEquals(40, count(server.tick(1, 0), "seen by all"));
    }

    /**
     * Turns Usa Flag off in Shapes.yml and reloads from a player; the cape menu is rebuilt, and
     * Creeper Face moves up to slot 10.
     */
    @Test
    public void reloadRebuildsTheCapeMenu() throws Exception {
        File shapes = new File(dir.getRoot(), "plugins/CaldaVik/Shapes.yml");
        // The lazy group takes the lines after "USA_Flag:" up to its first "Enabled: true" only,
        // so other capes keep theirs; $1 writes those lines back unchanged.
        Files.writeString(shapes.toPath(), Files.readString(shapes.toPath()).replaceFirst(
                "(USA_Flag:\n(  .*\n)*?)  Enabled: true", "$1  Enabled: false"));
        server.run("op Steve", "chat Steve /caldavik reload", "chat Steve /particles", "click Steve 22");
        String menu = server.run("inv Steve");
        assertTrue(menu.contains("  10: BANNER:1 name '\u00a7f\u00a7eCreeper Face'") && !menu.contains("Usa Flag"));
    }

    /**
     * Each menu pick needs its own node: the help node alone cannot pick Halo, the shape node
     * opens the particle list, and CaldaVik.Particles.* lets slot 3 pick CRIT.
     */
    @Test
    public void menusCheckPermissionsAndRemove() throws Exception {
        server.run("perm Steve CaldaVik.command.help", "chat Steve /particles");
        assertEquals("[Steve] \u00a79CaldaVik> \u00a77You do not have permission for this action.\n[Steve] click on slot 24 cancelled\n", server.run("click Steve 24"));
        server.run("perm Steve CaldaVik.shape.halo", "click Steve 24");
        assertTrue(server.run("click Steve 3").contains("You do not have permission"));
        server.run("perm Steve CaldaVik.Particles.*", "click Steve 3");
        assertTrue(server.tick(1, 0).contains("particle CRIT"));
        server.run("chat Steve /particles", "perm Steve CaldaVik.shape.Capes", "click Steve 22");
        // The Capes shape node opens the cape menu but does not let slot 10 pick a cape.
        assertTrue(server.run("click Steve 10").contains("You do not have permission"));
        // Slot 49 of this menu turns the particle off.
        assertEquals("[Steve] \u00a79CaldaVik> \u00a77Disabling particle...\n[Steve] click on slot 49 cancelled\n", server.run("click Steve 49"));
        assertEquals("", server.tick(1, 0));
        // With Needs-Permission false, Steve picks Halo and CRIT with no nodes at all; slot 53 of
        // the shape menu turns them off.
        restart("config.yml", "Needs-Permission: false\n");
        server.run("chat Steve /particles", "click Steve 24", "click Steve 3");
        assertTrue(server.tick(1, 0).contains("particle CRIT"));
        assertTrue(server.run("chat Steve /particles", "click Steve 53").contains("Disabling particle"));
    }

    /**
     * Without Join-Item the player's inventory is empty; with it, slot 0 holds the selector book,
     * which opens the shape menu on use or click and cannot be dropped.
     */
    @Test
    public void joinItemOpensTheMenuAndStaysPut() throws Exception {
        assertTrue(server.run("inv Steve").endsWith("(PLAYER)\n"));
        restart("config.yml", "Join-Item:\n  Enabled: true\n");
        assertTrue(server.run("inv Steve").contains("  0: BOOK:0 name '\u00a7eCaldaVik \u00a76\u00a7l>> \u00a77Selector' lore [\u00a77\u00a7oChange me in, \u00a77\u00a7othe config.yml]"));
        assertEquals("[Steve] opened inventory 'Particle Shapes' (CHEST, 54 slots)\n", server.run("use Steve"));
        assertEquals("[Steve] drop cancelled\n", server.run("drop Steve"));
        server.run("chat Steve /particles", "click Steve 53");
        // The book is given again after the player quits and rejoins.
        assertTrue(server.run("quit Steve", "join Steve", "click Steve 0").endsWith("[Steve] opened inventory 'Particle Shapes' (CHEST, 54 slots)\n[Steve] click on slot 0 cancelled\n"));
        // With Can-Not-Drop and Can-Not-Move false the book drops, and the inventory is left
        // empty.
        restart("config.yml", "Join-Item:\n  Enabled: true\n  Can-Not-Drop: false\n  Can-Not-Move: false\n");
        assertTrue(server.run("drop Steve").startsWith("[world] dropped BOOK:0"));
        assertTrue(server.run("inv Steve").endsWith("(PLAYER)\n"));
        ItemStack book = new ItemStack(Material.BOOK);
        ItemMeta meta = book.getItemMeta();
        meta.setLore(Arrays.asList("Notes"));
        book.setItemMeta(meta);
        // A plain book whose lore differs from the selector's opens nothing, and its click is not
        // cancelled.
        Bukkit.getPlayer("Steve").getInventory().setItem(0, book);
        assertEquals("[Steve] click on slot 0 not cancelled\n", server.run("use Steve", "click Steve 0"));
        assertTrue(server.run("drop Steve").startsWith("[world] dropped BOOK:0 lore [Notes]"));
        // A lore of 'null' still gives a book that opens the menu and cancels the click.
        restart("config.yml", "Join-Item:\n  Enabled: true\n  Lore:\n  - 'null'\n");
        assertEquals("[Steve] opened inventory 'Particle Shapes' (CHEST, 54 slots)\n[Steve] click on slot 0 cancelled\n", server.run("click Steve 0"));
    }

    /**
     * Steve quits and Alex is kicked; after Steve rejoins, neither has a particle listed or drawn.
     */
    @Test
    public void quitAndKickClearThePlayersEntries() throws Exception {
        server.run("join Alex", "caldavik set Steve halo flame", "caldavik set Alex halo heart", "quit Steve", "kick Alex", "join Steve");
        assertEquals("\u00a79CaldaVik> \u00a77No players have an active particle.\n", server.run("caldavik users"));
        assertEquals("", server.tick(1, 0));
    }

    /**
     * Loads three saved blocks: one in a world named "gone", one drawn, and one whose Heart
     * particle is not drawn.
     */
    @Test
    public void blockParticlesAreDrawnAndSavedBack() throws Exception {
        File blocks = new File(dir.getRoot(), "plugins/CaldaVik/ParticleBlocks.yml");
        restart("ParticleBlocks.yml", "SavedBlocks:\n- gone/1/2/3%Halo%Flame\n- world/3/63/-4%Halo%Flame\n- world/5/70/5%Halo%Heart\n");
        String drawn = server.tick(1, 0);
        // For the block at 3, 63, -4, the first point is at 4.00 64.20 -3.50.
        assertTrue(drawn.startsWith("particle FLAME at 4.00 64.20 -3.50 count 1"));
        assertEquals(12, count(drawn, "particle FLAME"));
        assertFalse(drawn.contains("HEART"));
        server.stop();
        // On stop only the drawn entry is written back; the other two are dropped.
        assertEquals("SavedBlocks:\n- world/3/63/-4%Halo%Flame\n", Files.readString(blocks.toPath()));
        // restart begins by stopping the server, so one must be running for it.
        server = new ServerRun(dir.getRoot(), ServerRun.SIMPLE_API, ServerRun.CALDAVIK);
        restart("ParticleBlocks.yml", "SavedBlocks:\n- world/5/70/5%Halo%Heart\n");
        server.stop();
        // With its only entry dropped, the list is saved as empty.
        assertEquals("SavedBlocks: []\n", Files.readString(blocks.toPath()));
        // Gives the @After method a server to stop.
        server = new ServerRun(dir.getRoot(), ServerRun.SIMPLE_API, ServerRun.CALDAVIK);
    }

    /**
     * A run of 20 ticks with 100 as the second argument pauses drawing: the next 19 ticks draw
     * nothing and the 20th draws again; spectators and invisible players are not drawn.
     */
    @Test
    public void drawingPausesWhileLaggingAndSkipsHiddenPlayers() throws Exception {
        server.run("caldavik set Steve halo flame");
        server.tick(20, 100);
        assertEquals("", server.tick(1, 0));
        assertEquals("", server.tick(18, 0));
        assertTrue(server.tick(1, 0).contains(HALO_FLAME));
        server.run("gamemode Steve spectator");
        assertEquals("", server.tick(1, 0));
        server.run("gamemode Steve survival", "effect Steve invisibility");
        assertEquals("", server.tick(1, 0));
    }
}
