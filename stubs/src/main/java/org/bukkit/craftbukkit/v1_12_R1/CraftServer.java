// Stand-in for a Minecraft 1.12 server: it loads plug-in jars, keeps the online players and one flat world,
// ticks 20 times a second and takes console lines from standard input (see the README).
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {
    private final File root;
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final World world = new World("world");
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final List<Object[]> tasks = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };
    private long currentTick;
    private long nextTickAt;

    /** Plug-in data folders go under root/plugins. */
    public CraftServer(File root) {
        this.root = root;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."));
        List<File> jars = new ArrayList<>();
        for (String arg : args) jars.add(new File(arg));
        server.load(jars);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) lines.add(line);
            } catch (Exception ignored) {
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        server.nextTickAt = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            if (now >= server.nextTickAt) {
                server.tick();
                server.nextTickAt = Math.max(server.nextTickAt + 50, now - 1000);
                continue;
            }
            String line = lines.poll(server.nextTickAt - now, TimeUnit.MILLISECONDS);
            if (line != null && !server.line(line)) break;
        }
        server.stop();
    }

    /** Finds a file in a plug-in jar (or folder) without asking any other. */
    public static URL resource(File file, String name) {
        try {
            return new URLClassLoader(new URL[]{file.toURI().toURL()}, null).findResource(name);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /** Loads the plug-ins in one class loader, each after those it depends on, then enables them. */
    @SuppressWarnings("unchecked")
    public void load(List<File> files) throws Exception {
        Map<String, Map<String, Object>> descriptions = new LinkedHashMap<>();
        Map<String, File> fileOf = new LinkedHashMap<>();
        URL[] urls = new URL[files.size()];
        for (int i = 0; i < files.size(); i++) {
            urls[i] = files.get(i).toURI().toURL();
            URL yml = resource(files.get(i), "plugin.yml");
            if (yml == null) throw new IllegalArgumentException(files.get(i) + " has no plugin.yml");
            try (InputStream in = yml.openStream()) {
                Map<String, Object> description = new Yaml().load(in);
                descriptions.put((String) description.get("name"), description);
                fileOf.put((String) description.get("name"), files.get(i));
            }
        }
        // All jars share this one class loader, whereas Bukkit gives each plug-in a class loader
        // of its own.
        ClassLoader loader = new URLClassLoader(urls, getClass().getClassLoader());
        List<String> left = new ArrayList<>(descriptions.keySet());
        while (!left.isEmpty()) {
            String next = left.get(0);
            for (String name : left) {
                List<Object> needs = new ArrayList<>();
                for (String key : new String[]{"depend", "softdepend"}) {
                    Object value = descriptions.get(name).get(key);
                    if (value instanceof List) needs.addAll((List<Object>) value);
                }
                // A dependency that is not among the loaded jars counts as met. In a cycle, next
                // keeps left.get(0), so the first remaining plug-in is loaded anyway. Bukkit
                // refuses to load a plug-in whose hard dependency is missing.
                if (needs.stream().noneMatch(left::contains)) {
                    next = name;
                    break;
                }
            }
            left.remove(next);
            Map<String, Object> description = descriptions.get(next);
            System.out.println("[Server] Loading " + next + " v" + description.get("version"));
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
            plugin.setup(this, fileOf.get(next), description, new File(root, "plugins/" + next));
            plugins.add(plugin);
            pluginManager.addPlugin(plugin);
        }
        for (JavaPlugin plugin : plugins) {
            System.out.println("[Server] Enabling " + plugin.getName());
            try {
                plugin.onEnable();
            } catch (Throwable t) {
                System.out.println("[Server] Error occurred while enabling " + plugin.getName());
                t.printStackTrace(System.out);
            }
        }
        System.out.println("[Server] Done");
    }

    /** Disables the plug-ins in the reverse of their load order. */
    public void stop() {
        for (int i = plugins.size() - 1; i >= 0; i--) {
            JavaPlugin plugin = plugins.get(i);
            System.out.println("[Server] Disabling " + plugin.getName());
            try {
                plugin.onDisable();
            } catch (Throwable t) {
                System.out.println("[Server] Error occurred while disabling " + plugin.getName());
                t.printStackTrace(System.out);
            }
        }
        System.out.println("[Server] Stopped");
    }

    public void schedule(Plugin plugin, Runnable task, long delay, long period) {
        // A negative period repeats every tick here, while Bukkit's scheduler runs such a task
        // only once.
        tasks.add(new Object[]{plugin, task, currentTick + Math.max(1, delay), Math.max(1, period)});
    }

    /** One tick: every task that is due runs. */
    public void tick() {
        currentTick++;
        for (Object[] task : new ArrayList<>(tasks)) {
            if ((long) task[2] > currentTick) continue;
            task[2] = currentTick + (long) task[3];
            try {
                ((Runnable) task[1]).run();
            } catch (Throwable t) {
                System.out.println("[Server] A task of " + ((Plugin) task[0]).getName() + " failed");
                t.printStackTrace(System.out);
            }
        }
    }

    /** Runs one console line; false once the server is to stop. */
    public boolean line(String line) {
        String[] a = line.trim().split(" +");
        Player p = a.length > 1 ? getPlayer(a[1]) : null;
        String rest = a.length > 2 ? line.trim().split(" +", 3)[2] : "";
        try {
            switch (a[0]) {
                case "join":
                    p = new Player(a[1], new Location(world, 0.5, 64, 0.5));
                    players.put(a[1].toLowerCase(), p);
                    System.out.println(a[1] + " joined the game");
                    callEvent(new PlayerJoinEvent(p));
                    break;
                case "quit":
                case "kick":
                    Objects.requireNonNull(p);
                    callEvent(a[0].equals("quit") ? new PlayerQuitEvent(p) : new PlayerKickEvent(p));
                    players.remove(p.getName().toLowerCase());
                    System.out.println(p.getName() + " left the game");
                    break;
                case "op":
                    p.setOp(true);
                    System.out.println("Made " + p.getName() + " a server operator");
                    break;
                case "perm":
                    p.addPermission(a[2]);
                    System.out.println("Gave " + p.getName() + " the permission " + a[2]);
                    break;
                case "chat":
                    if (rest.startsWith("/")) {
                        p.performCommand(rest.substring(1));
                    } else {
                        System.out.println("<" + p.getName() + "> " + rest);
                    }
                    break;
                case "click":
                    InventoryClickEvent click = new InventoryClickEvent(p, shown(p), Integer.parseInt(a[2]));
                    callEvent(click);
                    p.sendMessage("click on slot " + a[2] + (click.isCancelled() ? " cancelled" : " not cancelled"));
                    break;
                case "use":
                    callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
                    break;
                case "drop":
                    ItemStack held = p.getInventory().getItem(0);
                    if (held == null) break;
                    PlayerDropItemEvent drop = new PlayerDropItemEvent(p, new Item(held, p.getEyeLocation()));
                    callEvent(drop);
                    if (drop.isCancelled()) {
                        p.sendMessage("drop cancelled");
                    } else {
                        p.getInventory().setItem(0, null);
                        world.dropItem(p.getEyeLocation(), held);
                    }
                    break;
                case "put":
                    p.getOpenInventory().setItem(Integer.parseInt(a[2]), p.getInventory().getItem(0));
                    p.getInventory().setItem(0, null);
                    p.sendMessage("put the held item into slot " + a[2]);
                    break;
                case "rename":
                    Inventory anvil = p.getOpenInventory();
                    if (anvil.getType() != InventoryType.ANVIL) throw new IllegalStateException("no anvil is open");
                    ItemStack output = anvil.getItem(0).clone();
                    ItemMeta meta = output.getItemMeta();
                    meta.setDisplayName(rest);
                    output.setItemMeta(meta);
                    anvil.setItem(2, output);
                    p.sendMessage("anvil output: " + output);
                    break;
                case "tp":
                    p.teleport(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]),
                            Double.parseDouble(a[4]), a.length > 5 ? Float.parseFloat(a[5]) : 0, 0));
                    System.out.println("Teleported " + p.getName() + " to " + p.getLocation() + " yaw " + p.getLocation().getYaw());
                    break;
                case "gamemode":
                    p.setGameMode(GameMode.valueOf(a[2].toUpperCase()));
                    System.out.println("Set " + p.getName() + "'s game mode to " + p.getGameMode());
                    break;
                case "effect":
                    p.addPotionEffect(PotionEffectType.valueOf(a[2].toUpperCase()));
                    System.out.println("Gave " + a[2].toUpperCase() + " to " + p.getName());
                    break;
                case "team":
                    Scoreboard board = scoreboardManager.getMainScoreboard();
                    (board.getTeam(a[1]) == null ? board.registerNewTeam(a[1]) : board.getTeam(a[1])).addEntry(a[2]);
                    System.out.println("Added " + a[2] + " to team " + a[1]);
                    break;
                case "inv":
                    Inventory inventory = shown(p);
                    System.out.println("[" + p.getName() + "] inventory '" + inventory.getTitle() + "' (" + inventory.getType() + ")");
                    for (int slot = 0; slot < inventory.getSize(); slot++) {
                        if (inventory.getItem(slot) != null) System.out.println("  " + slot + ": " + inventory.getItem(slot));
                    }
                    break;
                case "wait":
                    for (int i = 0; i < Integer.parseInt(a[1]); i++) {
                        Thread.sleep(Math.max(0, nextTickAt - System.currentTimeMillis()));
                        tick();
                        nextTickAt = Math.max(nextTickAt + 50, System.currentTimeMillis() - 1000);
                    }
                    break;
                case "stop":
                    return false;
                default:
                    dispatchCommand(console, line);
            }
        } catch (Exception e) {
            System.out.println("[Server] Could not run '" + line + "': " + (p == null && a.length > 1 ? "no player " + a[1] + " is online" : e));
        }
        return true;
    }

    private Inventory shown(Player player) {
        return player.getOpenInventory() == null ? player.getInventory() : player.getOpenInventory();
    }

    private void callEvent(Event event) {
        pluginManager.callEvent(event);
    }

    /** Runs a command line: tellraw, or a command that a plug-in declares. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" +");
        String label = parts[0].toLowerCase();
        // The rest of the line is sent as plain text, whereas the vanilla tellraw parses it as a
        // JSON text component.
        if (label.equals("tellraw") && parts.length > 2) {
            Player target = getPlayer(parts[1]);
            if (target == null) {
                sender.sendMessage("No player was found");
            } else {
                target.sendMessage(commandLine.trim().split(" +", 3)[2]);
            }
            return true;
        }
        for (JavaPlugin plugin : plugins) {
            // Only the command's own name is looked up, and the first plug-in in load order that
            // has it wins. Bukkit's command map also matches aliases and names with a plug-in
            // prefix such as plugin:command.
            PluginCommand command = plugin.getCommands().get(label);
            if (command == null) continue;
            try {
                command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
            } catch (Throwable t) {
                sender.sendMessage("An internal error occurred while attempting to perform this command");
                t.printStackTrace(System.out);
            }
            return true;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    public Player getPlayer(String name) {
        // Finds only an exact name, ignoring case, while Bukkit's getPlayer also falls back to the
        // online player whose name best matches the given text as a prefix.
        return players.get(name.toLowerCase());
    }

    public Collection<Player> getOnlinePlayers() {
        // Returns a copy, while Bukkit returns an unmodifiable view of the online players.
        return new ArrayList<>(players.values());
    }

    public World getWorld(String name) {
        // Compares the name with case, while Bukkit looks world names up without regard to case.
        return world.getName().equals(name) ? world : null;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }
}
