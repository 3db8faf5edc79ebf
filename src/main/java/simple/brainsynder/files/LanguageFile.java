package simple.brainsynder.files;

import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;

import simple.brainsynder.utils.Language;

/**
 * Language.yml of SimpleAPI. Defaults are written only for missing keys, so edited messages stay.
 */
public class LanguageFile extends FileMaker {
    public LanguageFile(Plugin plugin) {
        super(plugin, "Language.yml");
        for (Language language : Language.values()) {
            if (!isSet(language.getPath())) set(language.getPath(), language.getDefault());
        }
    }

    public String getString(Language language) {
        return ChatColor.translateAlternateColorCodes('&', getString(language.getPath()));
    }
}
