/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.Dispenser;
import org.bukkit.material.MaterialData;

/** A view of a block's current state. */
public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public Material getType() {
        return block.getType();
    }

    public MaterialData getData() {
        return block.getType() == Material.DISPENSER ? new Dispenser(block.getData()) : new MaterialData(block.getType(), block.getData());
    }
}
