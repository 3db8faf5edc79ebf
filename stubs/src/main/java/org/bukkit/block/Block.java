// Stand-in for the Bukkit API: one block of the world, which keeps its type and data; a new type
// resets the data to 0, as on a server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private final Location location;
    private Material type;
    private byte data;

    public Block(Location location, Material type) {
        this.location = location;
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
        this.data = 0;
    }

    public byte getData() {
        return data;
    }

    public void setData(byte data) {
        this.data = data;
    }

    public BlockState getState() {
        return new BlockState(type, data);
    }

    public Location getLocation() {
        return location.clone();
    }
}
