/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

/** A dispenser block; its data value gives the way it faces. */
public class Dispenser extends MaterialData {
    public Dispenser(byte data) {
        super(Material.DISPENSER, data);
    }

    public BlockFace getFacing() {
        switch (getData()) {
        case 2:
            return BlockFace.EAST;
        case 3:
            return BlockFace.WEST;
        case 4:
            return BlockFace.NORTH;
        default:
            return BlockFace.SOUTH;
        }
    }
}
