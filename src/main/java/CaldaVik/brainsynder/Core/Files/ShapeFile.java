/*
 * Static helpers for Shapes.yml in the plugin data folder; each call reloads the file, and each
 * set saves it. Per-shape values live under the key shapeName.tag. The set overload that takes a
 * Shape writes only when that key is unset. The boolean overload uses the tag exactly as given and
 * overwrites an existing value only when over is true.
 */
package CaldaVik.brainsynder.Core.Files;

import ZenleVan.brainsynder.Shapes.Shape;

import CaldaVik.brainsynder.Core.CorePlugin;
import CaldaVik.brainsynder.Core.Main;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ShapeFile extends CorePlugin {

	/**
	 * For a tag of Size the key read is the shape's name followed by .Size, and the unchecked cast
	 * only fails where the caller uses the result.
	 */
	public static <T> T get(Shape shape, String tag) {
		File f = new File(Main.getPlugin().getDataFolder(), "Shapes.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		return (T) con.get(shape.getName()+"."+tag);
	}

	public static void set(Shape shape, String tag, Object data) {
		File f = new File(Main.getPlugin().getDataFolder(), "Shapes.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		if (!con.isSet(shape.getName()+"."+tag))
			con.set(shape.getName()+"."+tag, data);
		try {
			con.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * With over false, an existing value is kept, but the file is still rewritten; a failed save
	 * is printed and otherwise ignored.
	 */
	public static void set(boolean over, String tag, Object data) {
		File f = new File(Main.getPlugin().getDataFolder(), "Shapes.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		if (over) {
			con.set(tag, data);
		}else{
			if (! con.isSet(tag)) con.set(tag, data);
		}
		try {
			con.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public static String translate(String msg) {
		return msg.replace("&", "§");
	}
	/**
	 * Reads from Language.yml rather than Shapes.yml, and returns an empty list for a missing tag.
	 */
	public static List<String> getList(String tag) {
		File f = new File(Main.getPlugin().getDataFolder(), "Language.yml");
		FileConfiguration con = YamlConfiguration.loadConfiguration(f);
		return con.getStringList(tag);
	}
}
