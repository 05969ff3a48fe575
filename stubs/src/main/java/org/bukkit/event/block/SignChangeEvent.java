/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Holds a sign edit's lines, block, player and cancel flag, without the handler list Bukkit's
 * events have.
 */
public class SignChangeEvent extends Event implements Cancellable {
    private final Block block;
    private final Player player;
    private final String[] lines;
    private boolean cancel;

    public SignChangeEvent(Block block, Player player, String[] lines) {
        this.block = block;
        this.player = player;
        this.lines = lines;
    }

    public Block getBlock() {
        return block;
    }

    public Player getPlayer() {
        return player;
    }

    public String[] getLines() {
        return lines;
    }

    public String getLine(int index) {
        return lines[index];
    }

    public void setLine(int index, String line) {
        lines[index] = line;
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
