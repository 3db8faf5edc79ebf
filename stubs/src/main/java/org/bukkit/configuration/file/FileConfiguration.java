// Stand-in for the Bukkit API: settings that are saved to a file, with an optional header.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
    protected String header;

    protected FileConfiguration() {
        super(new LinkedHashMap<>());
    }

    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration header(String header) {
        this.header = header;
        return this;
    }

    public abstract void save(File file) throws IOException;
}
