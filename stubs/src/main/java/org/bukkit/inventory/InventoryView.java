/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** An inventory window a player opens, such as a villager's trades ("mob.villager"). */
public class InventoryView {
    private final HumanEntity player;
    private final String title;

    public InventoryView(HumanEntity player, String title) {
        this.player = player;
        this.title = title;
    }

    public HumanEntity getPlayer() {
        return player;
    }

    public String getTitle() {
        return title;
    }
}
