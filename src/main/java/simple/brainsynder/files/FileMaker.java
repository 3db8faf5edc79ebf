/*
 * Wraps one YAML file: the constructor loads it, reads go to the in-memory configuration, and each
 * set writes the whole configuration back to disk.
 */
package simple.brainsynder.files;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A YAML file in the plugin's data folder; every set is saved to the file at once.
 */
public class FileMaker {
    private File file;
    private FileConfiguration configuration;

    public FileMaker(Plugin plugin, String fileName) {
        file = new File(plugin.getDataFolder(), fileName);
        // A missing file loads as an empty configuration instead of failing, so a first run starts
        // with no keys.
        configuration = YamlConfiguration.loadConfiguration(file);
    }

    public boolean isSet(String tag) {
        return configuration.isSet(tag);
    }

    public String getString(String tag) {
        return configuration.getString(tag);
    }

    public List<String> getStringList(String tag) {
        // An absent tag gives an empty list, not null.
        return configuration.getStringList(tag);
    }

    public void set(String tag, Object data) {
        configuration.set(tag, data);
        try {
            // A failed save only prints the trace, so the value stays set in memory but not in the
            // file.
            configuration.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
