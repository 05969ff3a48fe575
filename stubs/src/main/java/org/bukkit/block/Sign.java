/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.block;

/** A sign block's state: its four lines, written straight to the block. */
public class Sign extends BlockState {
    public Sign(Block block) {
        super(block);
    }

    public String getLine(int index) {
        return getBlock().lines[index];
    }

    public void setLine(int index, String line) {
        getBlock().lines[index] = line;
    }
}
