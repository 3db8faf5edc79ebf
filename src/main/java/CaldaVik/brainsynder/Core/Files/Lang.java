/*
 * Static helpers that read and write the plugin's Language.yml in its data folder. Each call loads
 * the file afresh from disk, so nothing is cached and edits made on disk show up on the next call.
 * The setters fill in a key only when it is not yet set and then save the whole file, so
 * loadDefaults seeds default messages without overwriting values a server owner has changed. Text
 * values pass through translate, which turns & colour codes into the § form Minecraft displays.
 */
package CaldaVik.brainsynder.Core.Files;

import CaldaVik.brainsynder.Core.CorePlugin;
import CaldaVik.brainsynder.Core.Main;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Lang extends CorePlugin {

	public static String getString(String tag) {
		File f = new File(Main.getPlugin().getDataFolder(), "Language.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		return translate(con.getString(tag));
	}
	/**
	 * A missing tag gives a null string, and parseInt throws NumberFormatException for null as
	 * well as for text such as "ten", so both cases print two log lines and return 0.
	 */
	public static int getInteger(String tag) {
		File f = new File(Main.getPlugin().getDataFolder(), "Language.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		try {
		    return Integer.parseInt(con.getString(tag));
        }catch (NumberFormatException e) {
		    System.out.println("[CaldaVik] Error: " +"Invalid number >> " + e.getLocalizedMessage());
			System.out.println("[CaldaVik] Result: " +"Returning with Integer value of 0.");
		    return 0;
        }
	}
    /**
     * Bukkit's getDouble returns 0.0 when the tag is missing or not numeric, so callers cannot
     * tell an absent value from a stored zero.
     */
    public static Double getDouble(String tag) {
        File f = new File(Main.getPlugin().getDataFolder(), "Language.yml");
        FileConfiguration con = YamlConfiguration.loadConfiguration(f);
        return con.getDouble(tag);
    }
	/**
	 * The cast is unchecked, so a value of the wrong type only fails with a ClassCastException
	 * where the caller assigns the result.
	 */
	public static <T> T getTag(String tag) {
		File f = new File(Main.getPlugin().getDataFolder(), "Language.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		return (T) con.get(tag);
	}
	/**
	 * A missing or non-boolean tag yields false.
	 */
	public static Boolean getBoolean(String tag) {
		File f = new File(Main.getPlugin().getDataFolder(), "Language.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		return con.getBoolean(tag);
	}

	/**
	 * Writes only when the tag is unset, so a value already in the file is kept even if data
	 * differs. The file is still saved on every call, and a failed save is printed and otherwise
	 * ignored.
	 */
	public static void set(String tag, Object data) {
		File f = new File(Main.getPlugin().getDataFolder(), "Language.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		if (!con.isSet(tag))
			con.set(tag, data);
		try {
			con.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	public static Object get(String tag) {
		File f = new File(Main.getPlugin().getDataFolder(), "Language.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		return con.get(tag);
	}

	public static ConfigurationSection getSection(String tag) {
		File f = new File(Main.getPlugin().getDataFolder(), "Language.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		return con.getConfigurationSection(tag);
	}
	
	/**
	 * The header is applied only when Language.yml does not exist yet, and saving creates the
	 * file. This must therefore run before the first set call or loadDefaults, or the header is
	 * never written.
	 */
	public static void setHeader(String text) {
		File f = new File(Main.getPlugin().getDataFolder(), "Language.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		if (!f.exists())
			con.options().header(text);
		try {
			con.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Because set keeps existing keys, running this on each start adds only the entries missing
	 * from the file. Each set reloads and saves the file, so this performs one full write per
	 * entry. Block-Breaking-Materials entries take the form material:number, for example STONE:6.
	 */
	public static void loadDefaults() {
	    set("Remove-Particle.Item", "&4\u2718 &c&lRemove Particle &4\u2718");
        set("Block-Breaking-Materials", Arrays.asList("DIAMOND_BLOCK:0", "STONE:6", "CACTUS:0", "PACKED_ICE:0", "SEA_LANTERN:0", "HAY_BLOCK:0", "DIAMOND_SWORD:0", "PORK:0", "MELON:0", "RABBIT_STEW:0", "COAL_BLOCK:0", "QUARTZ_ORE:0", "REDSTONE_BLOCK:0", "TNT:0", "GOLD_BLOCK:0", "SPONGE:0", "SLIME_BLOCK:0"));
		set("Remove-Particle.Message", "&9CaldaVik> &7Disabling particle...");
		set("Activate-Particle", "&9CaldaVik> &7Activated the &c%particle% &7particle for the shape %shape%.");
		set("Activate-Breaking-Particle", "&9CaldaVik> &7Activated the &cBreaking &7particle.");
		set("No-Permission", "&9CaldaVik> &7You do not have permission for this action.");
		set("Menu.Shapes", "Particle Shapes");
		set("Menu.Capes", "Cape Selector");
		set("Menu.Particles", "Particles");
		set("Menu.Breaking", "Breaking:");

		set("Player-Not-Found", "&9CaldaVik> &7Player is not online.");
		set("Shape-Not-Found", "&9CaldaVik> &7Invalid shape.");
		set("Particle-Not-Found", "&9CaldaVik> &7Invalid Particle.");

		set("Sender-set-Particle", "&9CaldaVik> &7You set %player%'s particle and shape to %particle%, %shape%");
		set("Reciever-set-Particle", "&9CaldaVik> &7%player% set your particle to %particle% with the shape of %shape%");

		set("Sender-remove-Particle", "&9CaldaVik> &7You removed %player%'s particles");
		set("Reciever-remove-Particle", "&9CaldaVik> &7%player% removed your particles");
		set("Sender-No-Particles-Found-For-Target", "&9CaldaVik> &7%player% Does not have any particles on.");
	}
	
	/**
	 * Every & is replaced, so "&9CaldaVik>" becomes "§9CaldaVik>", and a literal & meant as text
	 * is converted as well.
	 */
	public static String translate(String msg) {
		return msg.replace("&", "§");
	}
	/**
	 * Bukkit's getStringList returns an empty list for a missing tag rather than null.
	 */
	public static List<String> getList(String tag) {
		File f = new File(Main.getPlugin().getDataFolder(), "Language.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		return con.getStringList(tag);
	}
}
