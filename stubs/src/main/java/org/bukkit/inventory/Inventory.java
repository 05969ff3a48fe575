/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/** Numbered slots of item stacks; empty slots hold null. */
public class Inventory {
    protected final ItemStack[] slots;

    public Inventory(int size) {
        slots = new ItemStack[size];
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item == null || item.getTypeId() == 0 ? null : item;
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    /** The first empty slot, or -1 when every slot holds something. */
    public int firstEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the slots hold at least this many of the type in all. */
    public boolean contains(Material type, int amount) {
        if (amount <= 0) {
            return true;
        }
        int found = 0;
        for (ItemStack s : slots) {
            if (s != null && s.getType() == type) {
                found += s.getAmount();
            }
        }
        return found >= amount;
    }

    /**
     * Fills stacks of the same item first, then empty slots, each up to the item's stack size. What did not fit is
     * returned under the index of its argument.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int n = 0; n < items.length; n++) {
            ItemStack item = items[n];
            int toAdd = item.getAmount();
            int max = maxStack(item);
            for (int i = 0; i < slots.length && toAdd > 0; i++) {
                if (slots[i] != null && slots[i].isSimilar(item) && slots[i].getAmount() < max) {
                    int moved = Math.min(toAdd, max - slots[i].getAmount());
                    slots[i].setAmount(slots[i].getAmount() + moved);
                    toAdd -= moved;
                }
            }
            for (int i = 0; i < slots.length && toAdd > 0; i++) {
                if (slots[i] == null) {
                    ItemStack put = item.clone();
                    put.setAmount(Math.min(toAdd, max));
                    slots[i] = put;
                    toAdd -= put.getAmount();
                }
            }
            if (toAdd > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(toAdd);
                left.put(n, rest);
            }
        }
        return left;
    }

    /** Takes the amounts of each item (matched by type and durability); what could not be found is returned. */
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int n = 0; n < items.length; n++) {
            ItemStack item = items[n];
            int toTake = item.getAmount();
            for (int i = 0; i < slots.length && toTake > 0; i++) {
                ItemStack s = slots[i];
                if (s != null && s.getTypeId() == item.getTypeId() && s.getDurability() == item.getDurability()) {
                    int taken = Math.min(toTake, s.getAmount());
                    s.setAmount(s.getAmount() - taken);
                    if (s.getAmount() == 0) {
                        slots[i] = null;
                    }
                    toTake -= taken;
                }
            }
            if (toTake > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(toTake);
                left.put(n, rest);
            }
        }
        return left;
    }

    /** Spawn eggs stack as far as the server's own item table allows, which plugins may change. */
    private static int maxStack(ItemStack item) {
        if (item.getType() == Material.MONSTER_EGG) {
            return net.minecraft.server.v1_4_R1.Item.MONSTER_EGG.getMaxStackSize();
        }
        return item.getType() == null ? 64 : item.getType().getMaxStackSize();
    }
}
