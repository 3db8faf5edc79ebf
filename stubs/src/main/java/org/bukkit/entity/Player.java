// Stand-in for the Bukkit API: an online player; what is sent to them is printed with their name in front.
package org.bukkit.entity;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
    private final String name;
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);
    private final Set<String> permissions = new HashSet<>();
    private boolean op;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory open;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public Location getLocation() {
        return location.clone();
    }

    public Location getEyeLocation() {
        return location.clone().add(0, 1.62, 0);
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void addPotionEffect(PotionEffectType type) {
        effects.add(type);
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.contains(type);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String node) {
        permissions.add(node.toLowerCase());
    }

    public boolean hasPermission(String node) {
        return op || permissions.contains(node.toLowerCase());
    }

    public boolean performCommand(String command) {
        return Bukkit.dispatchCommand(this, command);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The held slot is slot 0; an empty hand holds air. */
    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(0);
        return item == null ? new ItemStack(org.bukkit.Material.AIR) : item;
    }

    /**
     * Does nothing here, unlike Bukkit, which sends the player's inventory to the client again.
     */
    public void updateInventory() {
    }

    /** The inventory on screen, or null when none is open. */
    public Inventory getOpenInventory() {
        // Bukkit gives a view of the player's own inventory when nothing is open, never null.
        return open;
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        sendMessage("opened inventory '" + inventory.getTitle() + "' (" + inventory.getType() + ", " + inventory.getSize() + " slots)");
    }

    public void closeInventory() {
        if (open == null) return;
        sendMessage("closed inventory '" + open.getTitle() + "'");
        open = null;
    }

    /**
     * Only prints the target, unlike Bukkit, which points the player's compass at it.
     */
    public void setCompassTarget(Location target) {
        sendMessage("compass target set to " + target);
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
                              double offsetZ, double extra) {
        System.out.println(World.describe(particle, location, count, offsetX, offsetY, offsetZ, extra, null) + " seen by " + name);
    }
}
