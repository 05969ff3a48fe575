/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class BlockDispenseEvent extends Event implements Cancellable {
    private final Block block;
    private ItemStack item;
    private Vector velocity;
    private boolean cancel;

    public BlockDispenseEvent(Block block, ItemStack item, Vector velocity) {
        this.block = block;
        this.item = item;
        this.velocity = velocity;
    }

    public Block getBlock() {
        return block;
    }

    public ItemStack getItem() {
        return item;
    }

    public Vector getVelocity() {
        return velocity;
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
