package caldavik;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

/**
 * The stand-in server with the built plug-in jars, in a folder of its own, driven by console lines
 * as a user drives it; everything printed is caught and handed back.
 */
public class ServerRun {
    public static final String SIMPLE_API = "../simpleapi/target/SimpleAPI.jar";
    public static final String CALDAVIK = "../caldavik/target/CaldaVik.jar";

    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final CraftServer server;
    public final String startup;

    public ServerRun(File root, String... jars) throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new CraftServer(root);
        List<File> files = new ArrayList<>();
        for (String jar : jars) files.add(new File(jar));
        server.load(files);
        startup = read();
    }

    /** Runs the console lines and returns what they printed. */
    public String run(String... lines) {
        for (String line : lines) server.line(line);
        return read();
    }

    /** Lets ticks pass at once, pausing millis before each. */
    public String tick(int ticks, long millis) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            Thread.sleep(millis);
            server.tick();
        }
        return read();
    }

    public String stop() {
        server.stop();
        String last = read();
        System.setOut(console);
        return last;
    }

    private String read() {
        String text = out.toString(StandardCharsets.UTF_8);
        out.reset();
        return text;
    }
}
