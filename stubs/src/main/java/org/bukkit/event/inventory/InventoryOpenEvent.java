/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

public class InventoryOpenEvent extends Event implements Cancellable {
    private final InventoryView view;
    private boolean cancel;

    public InventoryOpenEvent(InventoryView view) {
        this.view = view;
    }

    public InventoryView getView() {
        return view;
    }

    public HumanEntity getPlayer() {
        return view.getPlayer();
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
