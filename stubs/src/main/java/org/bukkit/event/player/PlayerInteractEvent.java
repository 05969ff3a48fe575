/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event implements Cancellable {
    private final Player player;
    private final Action action;
    private final ItemStack item;
    private final Block clicked;
    private final BlockFace face;
    private boolean cancel;

    public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clicked, BlockFace face) {
        this.player = player;
        this.action = action;
        this.item = item;
        this.clicked = clicked;
        this.face = face;
    }

    public Player getPlayer() {
        return player;
    }

    public Action getAction() {
        return action;
    }

    public ItemStack getItem() {
        return item;
    }

    public Block getClickedBlock() {
        return clicked;
    }

    public BlockFace getBlockFace() {
        return face;
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    /**
     * A plain flag here; in Bukkit, cancelling sets the block and item-in-hand results to DENY
     * instead.
     */
    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
