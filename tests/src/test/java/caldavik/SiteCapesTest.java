package caldavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Site capes read from the stand-in cape site, started as the README starts it.
 */
public class SiteCapesTest {
    /**
     * Shared by all tests, because it is started in startSite and ended in stopSite.
     */
    private static Process site;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private ServerRun server;

    @BeforeClass
    public static void startSite() throws Exception {
        site = new ProcessBuilder("python3", "-m", "http.server", "80", "--bind", "127.0.0.1", "--directory", "../stubs/capesite")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Tries up to 100 connections 100 ms apart, about 10 seconds. If the port never opens, the
        // loop ends without an error and the tests fail later.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", 80)) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopSite() {
        site.destroy();
    }

    @After
    public void stop() {
        server.stop();
    }

    private String start(String account) throws Exception {
        File config = new File(dir.getRoot(), "plugins/CaldaVik/config.yml");
        config.getParentFile().mkdirs();
        // Written before ServerRun, since the plug-ins load while the run is being built.
        Files.writeString(config.toPath(), "WebsiteLink:\n  Enabled: true\n  Account: " + account + "\n");
        server = new ServerRun(dir.getRoot(), ServerRun.SIMPLE_API, ServerRun.CALDAVIK);
        return server.startup;
    }

    @Test
    public void siteCapesFillASecondPageAndAreDrawn() throws Exception {
        start("http://capes.example/cape/save/1");
        server.run("join Steve", "op Steve", "chat Steve /particles");
        // Slot 22 opens the particle menu, and slot 53 holds the next-page arrow once the site
        // capes overflow the first page.
        assertTrue(server.run("click Steve 22", "inv Steve").contains("  53: ARROW:0"));
        // The second page shows the site cape Sky with its preview lore and who suggested it, and
        // has no further arrow.
        String second = server.run("click Steve 53", "inv Steve");
        assertTrue(second, second.contains("  10: BANNER:") && second.contains("name '\u00a7f\u00a7eSky' lore [\u00a77\u00a7i\u00a7lCape Preview:, \u00a7b\u2588"));
        assertTrue(second.contains("\u00a75\u2588\u00a75\u2588, \u00a77\u00a7i\u00a7lSuggested By\u00a77\u00a7l: \u00a7eSteve]"));
        assertFalse(second.contains("  53: ARROW"));
        server.run("click Steve 11");
        // Choosing slot 11 and letting one tick pass draws REDSTONE particles that Steve sees.
        assertTrue(server.tick(1, 0).startsWith("particle REDSTONE at 0.10 65.50 0.29 count 0 offset 0.502 0.000 0.502 extra 1.00 seen by Steve\n"));
        // reload fetches the site capes again, so Grape is still listed.
        assertTrue(server.run("caldavik reload", "caldavik shapes").contains("\u00a71\u2022 \u00a79Name:\u00a77 Grape\n"));
    }

    @Test
    public void badLinesErrorPagesAndOtherSitesLoadNothing() throws Exception {
        String out = start("http://capes.example/cape/save/3");
        assertTrue(out, out.contains("---------------[Start Error]---------------\nAccount Link: http://capes.example/cape/save/3\n"
                + "Cape ID: 20\nCape Data Length: 41\nLine Number: 2\n---------------[End  Error]---------------\n"));
        assertTrue(server.run("caldavik shapes").endsWith("turkey_flag\n\u00a71\u2022 \u00a79Name:\u00a77 Dusk\n"));
        server.stop();
        // Account 2 has no capes, so only the built-in shapes are listed, ending with turkey_flag.
        assertTrue(start("http://capes.example/cape/save/2").contains("\nError: No capes are saved under account 2\n"));
        assertTrue(server.run("caldavik shapes").endsWith("turkey_flag\n"));
        server.stop();
        assertTrue(start("http://other.example/cape/save/1").contains("Error: Account must be a link from: [ http://capes.example/cape/save/(ACCOUNT ID) ]\n"));
        // A link from another host is refused, so the listing has 20 lines and no site cape.
        assertEquals(3 + 17, server.run("caldavik shapes").split("\n").length);
    }
}
