/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerItemHeldEvent extends Event implements Cancellable {
    private final Player player;
    private final int previous;
    private final int current;
    private boolean cancel;

    public PlayerItemHeldEvent(Player player, int previous, int current) {
        this.player = player;
        this.previous = previous;
        this.current = current;
    }

    public Player getPlayer() {
        return player;
    }

    public int getPreviousSlot() {
        return previous;
    }

    public int getNewSlot() {
        return current;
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
