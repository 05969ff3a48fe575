/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity, AnimalTamer {
    PlayerInventory getInventory();

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);

    GameMode getGameMode();

    void setGameMode(GameMode mode);
}
