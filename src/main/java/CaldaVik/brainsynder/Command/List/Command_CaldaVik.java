/*
 * Runs the caldavik command, with one handler for any command sender and one for players, both
 * branching on the first argument to reload the registries, list shapes, particles or active
 * users, or set or remove a player's effect. Both handlers read and write the static maps in Ref,
 * which are keyed by player name; the shape map is the main record, and a name in it points to an
 * entry in the particle map or in the item stack map. The player handler repeats the sender
 * handler's logic but checks a permission node before each subcommand. Missing or unknown
 * subcommands fall through to help.
 */
package CaldaVik.brainsynder.Command.List;

import ZenleVan.brainsynder.Particles.Particle;
import ZenleVan.brainsynder.Particles.ParticleManager;
import ZenleVan.brainsynder.Ref;
import ZenleVan.brainsynder.Shapes.Shape;
import ZenleVan.brainsynder.Shapes.ShapeManager;

import CaldaVik.brainsynder.Core.CorePlugin;
import CaldaVik.brainsynder.Core.Files.Lang;
import CaldaVik.brainsynder.Core.Main;
import CaldaVik.brainsynder.MenuFiles.ShapeMenu;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import simple.brainsynder.commands.BaseCommand;

/**
 * The command name passed to BaseCommand is lowercase, and subcommands are matched with
 * equalsIgnoreCase, so "/caldavik RELOAD" behaves like "/caldavik reload".
 */
public class Command_CaldaVik extends BaseCommand {
    public Command_CaldaVik() {
        super("caldavik");
    }
    
    /**
     * Prints a one-page command list. The text and its filtering depend on whether the sender is a
     * player.
     */
    private void help(CommandSender sender){
        // A non-player sender gets plain text with no colour codes and every subcommand, with no
        // permission checks.
        if (!(sender instanceof Player)) {
            sender.sendMessage("CaldaVik> Help pages 1/1");
            sender.sendMessage("- /particles | Opens a menu to select your particle.");
            sender.sendMessage("- /caldavik | Main CaldaVik command.");
            sender.sendMessage("- /caldavik reload | Reloads the particle pages.");
            sender.sendMessage("- /caldavik shapes | Shows a list of all the shapes");
            sender.sendMessage("- /caldavik particles | Shows a list of all the particles.");
            sender.sendMessage("- /caldavik users | Shows a list of players with particles.");
            sender.sendMessage("- /caldavik set | Sets the particle & shape of a player.");
            sender.sendMessage("- /caldavik remove | Removes the Particles for the selected Player.");
            sender.sendMessage("CaldaVik> Help pages 1/1");
            return;
        }
        // Players get the § colour-coded version. The /particles and /caldavik lines are always
        // shown.
        Player player = (Player) sender;
        player.sendMessage("§9CaldaVik> §7Help pages §b1§9/§b1");
        player.sendMessage("§9- §7/particles §b| §7Opens a menu to select your particle.");
        player.sendMessage("§9- §7/caldavik §b| §7Main CaldaVik command.");
        // Each further line appears only if the player holds the node the matching subcommand
        // checks in playerSendCommandEvent, so the help never lists a subcommand the player would
        // be refused.
        if (player.hasPermission("CaldaVik.command.reload")) {
            player.sendMessage("§9- §7/caldavik reload §b| §7Reloads the particle pages.");
        }
        if (player.hasPermission("CaldaVik.command.shapes")) {
            player.sendMessage("§9- §7/caldavik shapes §b| §7Shows a list of all the shapes");
        }
        if (player.hasPermission("CaldaVik.command.particles")) {
            player.sendMessage("§9- §7/caldavik particles §b| §7Shows a list of all the particles.");
        }
        if (player.hasPermission("CaldaVik.command.users")) {
            player.sendMessage("§9- §7/caldavik users §b| §7Shows a list of players with particles.");
        }
        if (player.hasPermission("CaldaVik.command.set")) {
            player.sendMessage("§9- §7/caldavik set §b| §7Sets the particle & shape of a player");
        }
        if (player.hasPermission("CaldaVik.command.remove")) {
            player.sendMessage("§9- §7/caldavik remove §b| §7Removes the Particles for the selected Player");
        }
        player.sendMessage("§9CaldaVik> §7Help pages §b1§9/§b1");
    }

    @Override
    public void consoleSendCommandEvent(CommandSender sender, String[] args) {
        // With no arguments, args[0] is never read, so this check must come before any of the
        // equalsIgnoreCase branches below.
        if (args.length == 0){
            help(sender);
        }else if(args[0].equalsIgnoreCase("reload")){
            // On this path the pages are reloaded before the registries are cleared and
            // re-registered, and the capes are loaded last.
            CorePlugin.reloadPages();
            // Both registries are emptied before the managers' registerAll calls run, so the
            // listing branches below show only what was registered after the clear.
            Particle.values().clear();
            Shape.values().clear();
            ParticleManager.getManager().registerAll();
            ShapeManager.getManager().registerAll();
            Main.getPlugin().loadSiteCapes();
            Main.getPlugin().loadCapePages();
            sender.sendMessage("§9CaldaVik> §7Particle Pages have been reloaded.");
        }else if (args[0].equalsIgnoreCase("shapes")){
            for (Shape shape : Shape.values()) {
                sender.sendMessage("§1• §9Name:§7 "+shape.getName());
            }
        }else if (args[0].equalsIgnoreCase("particles")){
            // This prints the name of the inner object returned by getParticle(). The set messages
            // use particle.getName() instead, so the two texts can differ.
            for (Particle particle : Particle.values()) {
                sender.sendMessage("§1• §9ParticleName:§7 "+particle.getParticle().getName());
            }
        }else if (args[0].equalsIgnoreCase("users")) {
            // The shape map alone decides whether anyone is listed. A name found only in the
            // particle or item stack map is never shown.
            if (Ref.STRING_SHAPE_ADV_MAP.isEmpty()) {
                sender.sendMessage("§9CaldaVik> §7No players have an active particle.");
                return;
            }
    
            // Names are taken from the shape map, and each one's particle is then looked up in the
            // particle map by the same name. A player who picked Breaking from the menu has a block
            // in the item stack map instead, and its material is shown in the particle's place.
            for (String name : Ref.STRING_SHAPE_ADV_MAP.keySet()) {
                sender.sendMessage("§1• §9Username:§7 "+name+
                        "    §9Particle: §7"+(Ref.STRING_PARTICLE_ADV_MAP.containsKey(name) ? Ref.STRING_PARTICLE_ADV_MAP.getKey(name).getName() : Ref.STRING_ITEM_STACK_ADV_MAP.getKey(name).getType())+
                        "    §9Shape: §7"+Ref.STRING_SHAPE_ADV_MAP.getKey(name).getName());
            }
        }else if (args[0].equalsIgnoreCase("set")){
            // Each missing argument returns a usage line that echoes the arguments given so far.
            // For example, "set Steve" has args.length 2 and prints "/caldavik set Steve <shape>
            // <particle>".
            if (args.length == 1) {
                sender.sendMessage("§1• §9/caldavik set §7<player> <shape> <particle>");
            } else {
                // Bukkit.getPlayer only resolves online players. An offline name ends here with
                // the Player-Not-Found message, before any shape or particle is parsed.
                Player target = Bukkit.getPlayer(args[1]);
                if (target == null) {
                    sender.sendMessage(Lang.getString("Player-Not-Found"));
                    return;
                }
        
                if (args.length == 2) {
                    sender.sendMessage("§1• §9/caldavik set " + args[1] + " §7<shape> <particle>");
                } else {
                    // The shape is checked before the argument count for the particle, so "set
                    // Steve badshape" reports Shape-Not-Found rather than asking for a particle.
                    Shape shape = Shape.getByName(args[2]);
                    if (shape == null) {
                        sender.sendMessage(Lang.getString("Shape-Not-Found"));
                        return;
                    }
            
                    if (args.length == 3) {
                        sender.sendMessage("§1• §9/caldavik set " + args[1] + " " + args[2] + " §7<particle>");
                    } else {
                        Particle particle = Particle.getByName(args[3]);
                        // A particle that exists but whose inner particle reports isCompatable()
                        // as false gets the same message as an unknown name. Arguments after
                        // args[3] are ignored.
                        if ((particle == null) || (!particle.getParticle().isCompatable())) {
                            sender.sendMessage(Lang.getString("Particle-Not-Found"));
                            return;
                        }
                        // Both entries are written under the target's current name, which is the
                        // key that the users and remove branches later look up.
                        Ref.STRING_SHAPE_ADV_MAP.put(target.getName(), shape);
                        Ref.STRING_PARTICLE_ADV_MAP.put(target.getName(), particle);
                        // These set messages fill %player%, %shape% and %particle% but do not
                        // convert & to §, unlike the remove messages below.
                        sender.sendMessage(Lang.getString("Sender-set-Particle")
                                .replace("%player%", target.getName())
                                .replace("%shape%", shape.getName())
                                .replace("%particle%", particle.getName()));
                        // In the receiver's message, %player% is the sender's name, so the target
                        // sees who changed their effect.
                        target.sendMessage(Lang.getString("Reciever-set-Particle")
                                .replace("%player%", sender.getName())
                                .replace("%shape%", shape.getName())
                                .replace("%particle%", particle.getName()));
                    }
                }
            }
        }else if(args[0].equalsIgnoreCase("remove")) {
            if (args.length == 1) {
                sender.sendMessage("§1• §9/caldavik remove §7<player>");
            } else {
                Player target = Bukkit.getPlayer(args[1]);
                if (target == null) {
                    sender.sendMessage(Lang.getString("Player-Not-Found"));
                    return;
                }
        
                // Nothing is removed unless the target has a shape entry, which covers the case
                // where the target has no active effect at all.
                if (Ref.STRING_SHAPE_ADV_MAP.containsKey(target.getName())) {
                    Ref.STRING_SHAPE_ADV_MAP.remove(target.getName());
                    // Only the first of the three matching maps is cleared, in the order item
                    // stack, particle, temporary shape. A name held in both the item stack and
                    // particle maps keeps its particle entry.
                    if (Ref.STRING_ITEM_STACK_ADV_MAP.containsKey(target.getName())) {
                        Ref.STRING_ITEM_STACK_ADV_MAP.remove(target.getName());
                    } else if (Ref.STRING_PARTICLE_ADV_MAP.containsKey(target.getName())) {
                        Ref.STRING_PARTICLE_ADV_MAP.remove(target.getName());
                    } else if (Ref.TEMP_STRING_SHAPE_ADV_MAP.containsKey(target.getName())) {
                        Ref.TEMP_STRING_SHAPE_ADV_MAP.remove(target.getName());
                    }
                    // Replacing & with § lets the language file write Minecraft colour codes with
                    // &. The target's message names the sender, and the sender's message names the
                    // target.
                    target.sendMessage(Lang.getString("Reciever-remove-Particle")
                            .replace("&", "§")
                            .replace("%player%", sender.getName()));
                    sender.sendMessage(Lang.getString("Sender-remove-Particle")
                            .replace("&", "§")
                            .replace("%player%", target.getName()));
                } else {
                    // The same & conversion applies here, and %player% is the target whose shape
                    // entry was missing.
                    sender.sendMessage(Lang.getString("Sender-No-Particles-Found-For-Target")
                            .replace("&", "§")
                            .replace("%player%", target.getName()));
                }
            }
        } else {
            // Any unrecognised first argument shows help instead of an error.
            help(sender);
        }
    }

    @Override
    public void playerSendCommandEvent(Player player, String[] args) {
        // A player without CaldaVik.command.help never reaches any subcommand. Whatever arguments
        // they type, they get a new ShapeMenu opened for them instead.
        if(!player.hasPermission("CaldaVik.command.help")){
            new ShapeMenu(player);
            return;
        }
        if (args.length == 0){
            help(player);
        }else if(args[0].equalsIgnoreCase("reload")){
            // Each subcommand checks its own node even though help is already granted. A refusal
            // sends No-Permission and stops before any state changes.
            if (!player.hasPermission("CaldaVik.command.reload")) {
                player.sendMessage(Lang.getString("No-Permission"));
                return;
            }
            // Here the registries are rebuilt first and CorePlugin.reloadPages() runs after them,
            // the reverse of the order in the sender handler.
            Particle.values().clear();
            Shape.values().clear();
            ParticleManager.getManager().registerAll();
            ShapeManager.getManager().registerAll();
            CorePlugin.reloadPages();
            Main.getPlugin().loadSiteCapes();
            Main.getPlugin().loadCapePages();
            player.sendMessage("§9CaldaVik> §7Particle Pages have been reloaded.");
        }else if (args[0].equalsIgnoreCase("shapes")){
            if (!player.hasPermission("CaldaVik.command.shapes")) {
                player.sendMessage(Lang.getString("No-Permission"));
                return;
            }
            // Listing iterates the registry directly, so after a reload it shows whatever
            // registerAll added.
            for (Shape shape : Shape.values()) {
                player.sendMessage("§1• §9Name:§7 "+shape.getName());
            }
        }else if (args[0].equalsIgnoreCase("particles")){
            if (!player.hasPermission("CaldaVik.command.particles")) {
                player.sendMessage(Lang.getString("No-Permission"));
                return;
            }
            for (Particle particle : Particle.values()) {
                player.sendMessage("§1• §9ParticleName:§7 "+particle.getParticle().getName());
            }
        }else if (args[0].equalsIgnoreCase("users")){
            if (!player.hasPermission("CaldaVik.command.users")){
                player.sendMessage(Lang.getString("No-Permission"));
                return;
            }
            // As in the sender handler, the user list comes only from the shape map's keys.
            if (Ref.STRING_SHAPE_ADV_MAP.isEmpty()) {
                player.sendMessage("§9CaldaVik> §7No players have an active particle.");
                return;
            }
            
            // This iterates the shape map's names and reads the particle for each from the
            // particle map, or the block's material when Breaking was picked from the menu.
            for (String name : Ref.STRING_SHAPE_ADV_MAP.keySet()) {
                player.sendMessage("§1• §9Username:§7 "+name+
                        "    §9Particle: §7"+(Ref.STRING_PARTICLE_ADV_MAP.containsKey(name) ? Ref.STRING_PARTICLE_ADV_MAP.getKey(name).getName() : Ref.STRING_ITEM_STACK_ADV_MAP.getKey(name).getType())+
                        "    §9Shape: §7"+Ref.STRING_SHAPE_ADV_MAP.getKey(name).getName());
            }
        }else if (args[0].equalsIgnoreCase("set")){
            if (!player.hasPermission("CaldaVik.command.set")){
                player.sendMessage(Lang.getString("No-Permission"));
                return;
            }
            if (args.length == 1) {
                player.sendMessage("§1• §9/caldavik set §7<player> <shape> <particle>");
            } else {
                // From here the set flow matches the sender handler. The difference is that the
                // receiver's %player% is filled from the player who issued the command.
                Player target = Bukkit.getPlayer(args[1]);
                if (target == null) {
                    player.sendMessage(Lang.getString("Player-Not-Found"));
                    return;
                }
        
                if (args.length == 2) {
                    player.sendMessage("§1• §9/caldavik set " + args[1] + " §7<shape> <particle>");
                } else {
                    // As in the sender handler, an unknown shape stops the command before the
                    // particle count is checked.
                    Shape shape = Shape.getByName(args[2]);
                    if (shape == null) {
                        player.sendMessage(Lang.getString("Shape-Not-Found"));
                        return;
                    }
            
                    if (args.length == 3) {
                        player.sendMessage("§1• §9/caldavik set " + args[1] + " " + args[2] + " §7<particle>");
                    } else {
                        Particle particle = Particle.getByName(args[3]);
                        // The same null and isCompatable test as in the sender handler, so an
                        // incompatible particle cannot be assigned through either entry point.
                        if ((particle == null) || (!particle.getParticle().isCompatable())) {
                            player.sendMessage(Lang.getString("Particle-Not-Found"));
                            return;
                        }
                        // This overwrites any existing shape and particle for the target. Only
                        // these two maps are written.
                        Ref.STRING_SHAPE_ADV_MAP.put(target.getName(), shape);
                        Ref.STRING_PARTICLE_ADV_MAP.put(target.getName(), particle);
                        player.sendMessage(Lang.getString("Sender-set-Particle")
                                .replace("%player%", target.getName())
                                .replace("%shape%", shape.getName())
                                .replace("%particle%", particle.getName()));
                        target.sendMessage(Lang.getString("Reciever-set-Particle")
                                .replace("%player%", player.getName())
                                .replace("%shape%", shape.getName())
                                .replace("%particle%", particle.getName()));
                    }
                }
            }
        }else if(args[0].equalsIgnoreCase("remove")) {
            if (!player.hasPermission("CaldaVik.command.remove")) {
                player.sendMessage(Lang.getString("No-Permission"));
                return;
            }
            if (args.length == 1) {
                player.sendMessage("§1• §9/caldavik remove §7<player>");
            } else {
                Player target = Bukkit.getPlayer(args[1]);
                if (target == null) {
                    player.sendMessage(Lang.getString("Player-Not-Found"));
                    return;
                }
        
                // The removal follows the same single-branch priority as the sender handler: item
                // stack, then particle, then temporary shape.
                if (Ref.STRING_SHAPE_ADV_MAP.containsKey(target.getName())) {
                    Ref.STRING_SHAPE_ADV_MAP.remove(target.getName());
                    if (Ref.STRING_ITEM_STACK_ADV_MAP.containsKey(target.getName())) {
                        Ref.STRING_ITEM_STACK_ADV_MAP.remove(target.getName());
                    } else if (Ref.STRING_PARTICLE_ADV_MAP.containsKey(target.getName())) {
                        Ref.STRING_PARTICLE_ADV_MAP.remove(target.getName());
                    } else if (Ref.TEMP_STRING_SHAPE_ADV_MAP.containsKey(target.getName())) {
                        Ref.TEMP_STRING_SHAPE_ADV_MAP.remove(target.getName());
                    }
                    // The player who issued the command is named to the target.
                    target.sendMessage(Lang.getString("Reciever-remove-Particle")
                            .replace("&", "§")
                            .replace("%player%", player.getName()));
                    player.sendMessage(Lang.getString("Sender-remove-Particle")
                            .replace("&", "§")
                            .replace("%player%", target.getName()));
                } else {
                    // The target is online but has no shape entry, so nothing was removed and only
                    // the issuer is told.
                    player.sendMessage(Lang.getString("Sender-No-Particles-Found-For-Target")
                            .replace("&", "§")
                            .replace("%player%", target.getName()));
                }
            }
        } else {
            // Unknown subcommands show the permission-filtered help for this player.
            help(player);
        }
    }
}
