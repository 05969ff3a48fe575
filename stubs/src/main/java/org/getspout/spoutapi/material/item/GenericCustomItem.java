/* Stand-in for Spout's GenericCustomItem (Spout cannot be had here): a custom item gets its own id, carried as the
   durability of a flint stack, which is how its item stacks are told apart. */
package org.getspout.spoutapi.material.item;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class GenericCustomItem {
    private static final Map<Integer, GenericCustomItem> BY_ID = new HashMap<Integer, GenericCustomItem>();
    private static int nextId = 1;

    private final int customId;

    public GenericCustomItem(Plugin plugin, String name, String texture) {
        synchronized (BY_ID) {
            customId = nextId++;
            BY_ID.put(customId, this);
        }
    }

    /** The custom item with this id, or null. */
    public static GenericCustomItem byId(int id) {
        synchronized (BY_ID) {
            return BY_ID.get(id);
        }
    }

    public int getCustomId() {
        return customId;
    }

    /** Custom item stacks here stack as the flint that carries them. */
    public void setStackable(boolean stackable) {
    }
}
