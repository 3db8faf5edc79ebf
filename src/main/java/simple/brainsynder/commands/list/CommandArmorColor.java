/*
 * Handles /armorcolor for players with the armor-color permission. It reads red, green and blue
 * one at a time, and stops with a usage line that echoes the values given so far whenever one is
 * missing. Once all three are valid, it drops a dyed leather helmet, chestplate, leggings and
 * boots at the player's eyes. An optional fourth argument enchants the set.
 */
package simple.brainsynder.commands.list;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

import simple.brainsynder.Core;
import simple.brainsynder.api.LeatherArmorMaker;
import simple.brainsynder.commands.BaseCommand;
import simple.brainsynder.utils.Language;
import simple.brainsynder.utils.Perms;

public class CommandArmorColor extends BaseCommand {
    public CommandArmorColor() {
        super("armorcolor");
    }
    
    @Override
    public void playerSendCommandEvent(Player player, String[] args) {
        if (Perms.ARMOR_COLOR.has(player)) {
            // A new set of four makers is built on every call, so lore lines added below never
            // pile up across uses.
            LeatherArmorMaker[] makers = {new LeatherArmorMaker(Material.LEATHER_HELMET), new LeatherArmorMaker(Material.LEATHER_CHESTPLATE), new LeatherArmorMaker(Material.LEATHER_LEGGINGS), new LeatherArmorMaker(Material.LEATHER_BOOTS)};
            if (args.length == 0) {
                player.sendMessage("§c/armorcolor <red> <green> <blue> [enchanted]");
                return;
            } else {
                int red;
                try {
                    // A non-numeric value stops the command with an error rather than falling back
                    // to a default.
                    red = Integer.parseInt(args[0]);
                } catch (NumberFormatException e) {
                    player.sendMessage("§cValue is not a number");
                    return;
                }
                // The accepted range is 0 to 255 inclusive, the span of one color channel.
                if (red < 0 || red > 255) {
                    player.sendMessage("§cValue must be §n>§c 0 and §n<§c 255");
                    return;
                }
                // With only red given, the usage line is repeated with red filled in, e.g.
                // "/armorcolor 120 <green> <blue> [enchanted]".
                if (args.length == 1) {
                    player.sendMessage("§c/armorcolor " + red + " <green> <blue> [enchanted]");
                    return;
                } else {
                    int green;
                    try {
                        green = Integer.parseInt(args[1]);
                    } catch (NumberFormatException e) {
                        player.sendMessage("§cValue is not a number");
                        return;
                    }
                    if (green < 0 || green > 255) {
                        player.sendMessage("§cValue must be §n>§c 0 and §n<§c 255");
                        return;
                    }
                    if (args.length == 2) {
                        player.sendMessage("§c/armorcolor " + red + " " + green + " <blue> [enchanted]");
                        return;
                    } else {
                        int blue;
                        try {
                            blue = Integer.parseInt(args[2]);
                        } catch (NumberFormatException e) {
                            player.sendMessage("§cValue is not a number");
                            return;
                        }
                        if (blue < 0 || blue > 255) {
                            player.sendMessage("§cValue must be §n>§c 0 and §n<§c 255");
                            return;
                        }
                        // Exactly three arguments give the plain set; each piece gets its color
                        // and three lore lines showing the channels.
                        if (args.length == 3) {
                            for (LeatherArmorMaker maker : makers) {
                                maker.setColor(red, green, blue);
                                maker.addLoreLine("&cR: " + red);
                                maker.addLoreLine("&aG: " + green);
                                maker.addLoreLine("&9B: " + blue);
                                Item drop = player.getWorld().dropItem(player.getEyeLocation(), maker.create());
                                // A pickup delay of 0 lets the player collect the dropped piece at
                                // once.
                                drop.setPickupDelay(0);
                            }
                        } else {
                            // Boolean.parseBoolean is true only for "true" in any letter case, so
                            // "yes" or "1" gives an unenchanted set; arguments past the fourth are
                            // ignored.
                            boolean value = Boolean.parseBoolean(args[3]);
                            for (LeatherArmorMaker maker : makers) {
                                maker.setColor(red, green, blue);
                                maker.addLoreLine("&cR: " + red);
                                maker.addLoreLine("&aG: " + green);
                                maker.addLoreLine("&9B: " + blue);
                                // Enchanting comes after the lore and before create, so the built
                                // item carries both.
                                if (value) maker.enchant();
                                Item drop = player.getWorld().dropItem(player.getEyeLocation(), maker.create());
                                drop.setPickupDelay(0);
                            }
                        }
                    }
        
                }
            }
        } else {
            player.sendMessage(Core.getLanguage().getString(Language.NOPERMISSION));
        }
    }
}
