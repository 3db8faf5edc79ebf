package simple.brainsynder;

import org.bukkit.plugin.java.JavaPlugin;

import simple.brainsynder.commands.list.CommandArmorColor;
import simple.brainsynder.commands.list.CommandCompass;
import simple.brainsynder.commands.list.CommandRename;
import simple.brainsynder.files.LanguageFile;

/**
 * The SimpleAPI plugin: other plugins look it up by name, and it answers /armorcolor, /compass and
 * /itemrename.
 */
public class Core extends JavaPlugin {
    private static Core instance;
    private static LanguageFile language;

    @Override
    public void onEnable() {
        instance = this;
        language = new LanguageFile(this);
        new CommandArmorColor().register(this);
        new CommandCompass().register(this);
        new CommandRename().register(this);
    }

    public static Core getInstance() {
        return instance;
    }

    public static LanguageFile getLanguage() {
        return language;
    }
}
