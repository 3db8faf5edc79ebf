/*
 * Handles /compass, which points compass needles at an x, z position for one named player, every
 * online player ("@a"), or every online member of a main-scoreboard team ("team=name"). The
 * console and player handlers take the same steps: pick targets, then read x, then z, and send a
 * usage line echoing what was given whenever an argument is missing. Coordinates that do not parse
 * become 0, and the y coordinate is always 0. The handlers differ in which world the location
 * uses, and the player handler adds a permission check and a tooltip usage message.
 */
package simple.brainsynder.commands.list;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Team;

import simple.brainsynder.Core;
import simple.brainsynder.api.CompassMaker;
import simple.brainsynder.commands.BaseCommand;
import simple.brainsynder.nms.ITellraw;
import simple.brainsynder.utils.Language;
import simple.brainsynder.utils.Perms;
import simple.brainsynder.utils.Reflection;

public class CommandCompass extends BaseCommand {
    public CommandCompass() {
        super("compass");
    }
    
    /**
     * Console senders have no world of their own, so every location here is built in the target
     * player's world.
     */
    @Override
    public void consoleSendCommandEvent(CommandSender sender, String[] args) {
        if (args.length == 0) {
            sender.sendMessage("§cUsage: /compass <player> <x> <z> --- §7You can use §c'@a' §7for all online players Or you can use §c'team=(team name)'§7 to set the compass needle to the location provided.");
            return;
        }
        // "@a" is matched ignoring case, so "@A" works too; the other forms are checked only after
        // it fails.
        if (args[0].equalsIgnoreCase("@a")) {
            // With targets but no x, only a usage line is sent and no compass changes.
            if (args.length == 1) {
                sender.sendMessage("§cUsage: /compass " + args[0] + " <x> <z>");
            } else {
                // x starts at 0 and the empty catch keeps it there, so "/compass @a abc 5" points
                // at 0, 5.
                double x = 0;
                try {
                    x = Double.parseDouble(args[1]);
                } catch (NumberFormatException ignored) {
                }
                if (args.length == 2) {
                    // The usage line shows x as parsed, so an input of "12" is echoed as "12.0".
                    sender.sendMessage("§cUsage: /compass " + args[0] + " " + x + " <z>");
                } else {
                    double z = 0;
                    try {
                        z = Double.parseDouble(args[2]);
                    } catch (NumberFormatException ignored) {
                    }
                    for (Player target : Bukkit.getOnlinePlayers()) {
                        // Each player gets a location in their own world, so players in different
                        // worlds each point at x, z of their own world.
                        Location location = new Location(target.getWorld(), x, 0, z);
                        CompassMaker.setTarget(target, location);
                    }
                }
            }
        } else if (args[0].startsWith("team=")) {
            // The team name is everything after the first "team=", so "team=red" looks up team
            // red.
            Team team = Bukkit.getScoreboardManager().getMainScoreboard().getTeam(args[0].replaceFirst("team=", ""));
            // The team check runs before the argument count, so an unknown team is reported even
            // when x and z are missing.
            if (team == null) {
                sender.sendMessage(Core.getLanguage().getString(Language.NO_TEAM).replace("%team%", args[0].replaceFirst("team=", "")));
                return;
            }
            if (args.length == 1) {
                sender.sendMessage("§cUsage: /compass " + args[0] + " <x> <z>");
            } else {
                double x = 0;
                try {
                    x = Double.parseDouble(args[1]);
                } catch (NumberFormatException ignored) {
                }
                if (args.length == 2) {
                    sender.sendMessage("§cUsage: /compass " + args[0] + " " + x + " <z>");
                } else {
                    double z = 0;
                    try {
                        z = Double.parseDouble(args[2]);
                    } catch (NumberFormatException ignored) {
                    }
                    // Team entries are names, so entries that match no online player are skipped.
                    for (String name : team.getEntries()) {
                        Player target = Bukkit.getPlayer(name);
                        if (target != null) {
                            Location location = new Location(target.getWorld(), x, 0, z);
                            CompassMaker.setTarget(target, location);
                        }
                    }
                }
            }
        } else {
            // Any other first argument is taken as a player name; no match ends the command with
            // the missing-player message.
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                sender.sendMessage(Core.getLanguage().getString(Language.MISSINGPLAYER));
                return;
            }
            // Each missing-argument case returns without touching any compass, so the target
            // changes only once both x and z are given.
            if (args.length == 1) {
                sender.sendMessage("§cUsage: /compass " + args[0] + " <x> <z>");
            } else {
                double x = 0;
                try {
                    x = Double.parseDouble(args[1]);
                } catch (NumberFormatException ignored) {
                }
                if (args.length == 2) {
                    sender.sendMessage("§cUsage: /compass " + args[0] + " " + x + " <z>");
                } else {
                    double z = 0;
                    try {
                        z = Double.parseDouble(args[2]);
                    } catch (NumberFormatException ignored) {
                    }
                    Location location = new Location(target.getWorld(), x, 0, z);
                    CompassMaker.setTarget(target, location);
                }
            }
        }
    }
    
    @Override
    public void playerSendCommandEvent(Player player, String[] args) {
        if (Perms.COMPASS.has(player)) {
            if (args.length == 0) {
                // The no-argument usage is built as a tellraw message whose "<player> " part has a
                // tooltip explaining the "@a" and "team=" forms.
                ITellraw tellraw = Reflection.getTellraw("Usage: /compass ");
                tellraw.color(ChatColor.RED);
                tellraw.then("<player> ");
                tellraw.tooltip("§7You can use §c'@a' §7for all online players", "§7Or you can use §c'team=(team name)'§7 to set the compass", "§7needle to the location provided.");
                tellraw.color(ChatColor.RED);
                tellraw.then("<x> <z>");
                tellraw.color(ChatColor.RED);
                tellraw.send(player);
            } else {
                // The same three target forms as the console handler, checked in the same order.
                if (args[0].equalsIgnoreCase("@a")) {
                    if (args.length == 1) {
                        player.sendMessage("§cUsage: /compass " + args[0] + " <x> <z>");
                    } else {
                        double x = 0;
                        try {
                            x = Double.parseDouble(args[1]);
                        } catch (NumberFormatException ignored) {
                        }
                        if (args.length == 2) {
                            player.sendMessage("§cUsage: /compass " + args[0] + " " + x + " <z>");
                        } else {
                            double z = 0;
                            try {
                                z = Double.parseDouble(args[2]);
                            } catch (NumberFormatException ignored) {
                            }
                            // Unlike the console path, the location is built once in the sender's
                            // world and every target is given that same location.
                            Location location = new Location(player.getWorld(), x, 0, z);
                            for (Player target : Bukkit.getOnlinePlayers()) {
                                CompassMaker.setTarget(target, location);
                            }
                        }
                    }
                } else if (args[0].startsWith("team=")) {
                    Team team = Bukkit.getScoreboardManager().getMainScoreboard().getTeam(args[0].replaceFirst("team=", ""));
                    if (team == null) {
                        // The "%team%" placeholder in the language string is filled with the name
                        // after "team=".
                        player.sendMessage(Core.getLanguage().getString(Language.NO_TEAM).replace("%team%", args[0].replaceFirst("team=", "")));
                        return;
                    }
                    if (args.length == 1) {
                        player.sendMessage("§cUsage: /compass " + args[0] + " <x> <z>");
                    } else {
                        double x = 0;
                        try {
                            x = Double.parseDouble(args[1]);
                        } catch (NumberFormatException ignored) {
                        }
                        if (args.length == 2) {
                            player.sendMessage("§cUsage: /compass " + args[0] + " " + x + " <z>");
                        } else {
                            double z = 0;
                            try {
                                z = Double.parseDouble(args[2]);
                            } catch (NumberFormatException ignored) {
                            }
                            // As with "@a", one location in the sender's world is shared by all
                            // online team members.
                            Location location = new Location(player.getWorld(), x, 0, z);
                            for (String name : team.getEntries()) {
                                Player target = Bukkit.getPlayer(name);
                                if (target != null) {
                                    CompassMaker.setTarget(target, location);
                                }
                            }
                        }
                    }
                } else {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        // The missing-player text comes from the language config, as do the
                        // permission and team messages.
                        player.sendMessage(Core.getLanguage().getString(Language.MISSINGPLAYER));
                        return;
                    }
                    if (args.length == 1) {
                        player.sendMessage("§cUsage: /compass " + args[0] + " <x> <z>");
                    } else {
                        double x = 0;
                        try {
                            x = Double.parseDouble(args[1]);
                        } catch (NumberFormatException ignored) {
                        }
                        if (args.length == 2) {
                            player.sendMessage("§cUsage: /compass " + args[0] + " " + x + " <z>");
                        } else {
                            double z = 0;
                            try {
                                z = Double.parseDouble(args[2]);
                            } catch (NumberFormatException ignored) {
                            }
                            // Here too the location uses the sender's world, not the target's.
                            Location location = new Location(player.getWorld(), x, 0, z);
                            CompassMaker.setTarget(target, location);
                        }
                    }
                }
                
            }
        } else {
            player.sendMessage(Core.getLanguage().getString(Language.NOPERMISSION));
        }
    }
}
