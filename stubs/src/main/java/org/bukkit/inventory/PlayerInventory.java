/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.inventory;

/** A player's 36 slots; slots 0 to 8 are the hotbar, one of which is held. */
public class PlayerInventory extends Inventory {
    private int heldSlot;

    public PlayerInventory() {
        super(36);
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    /** Stand-in: the server sets it when the player picks another hotbar slot. */
    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    /** The held stack, or an empty (air) stack, as Bukkit gives it. */
    public ItemStack getItemInHand() {
        ItemStack held = getItem(heldSlot);
        return held == null ? new ItemStack(0, 0) : held;
    }

    public void setItemInHand(ItemStack item) {
        setItem(heldSlot, item);
    }
}
