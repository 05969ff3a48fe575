/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/** The item meta of 1.4.7 as far as it is used: the lore lines shown under an item's name. */
public class ItemMeta implements Cloneable {
    private List<String> lore;

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    /** A copy of the lore, or null when there is none. */
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<String>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<String>(lore);
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.setLore(lore);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta && hasLore() == ((ItemMeta) o).hasLore() && (!hasLore() || lore.equals(((ItemMeta) o).lore));
    }

    @Override
    public int hashCode() {
        return hasLore() ? lore.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "lore=" + lore;
    }
}
