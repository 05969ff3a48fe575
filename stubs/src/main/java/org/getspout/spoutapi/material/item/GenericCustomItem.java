/* Stand-in for Spout's GenericCustomItem (Spout cannot be had here): a custom item gets its own id, carried as the
   durability of a flint stack, which is how its item stacks are told apart. */
package org.getspout.spoutapi.material.item;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class GenericCustomItem {
    private static final Map<Integer, GenericCustomItem> BY_ID = new HashMap<Integer, GenericCustomItem>();
    private static int nextId = 1;

    private final Plugin plugin;
    private final String name;
    private final String texture;
    private final int customId;
    private boolean stackable = true;

    public GenericCustomItem(Plugin plugin, String name, String texture) {
        this.plugin = plugin;
        this.name = name;
        this.texture = texture;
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

    public Plugin getPlugin() {
        return plugin;
    }

    public String getName() {
        return name;
    }

    public String getTexture() {
        return texture;
    }

    public boolean isStackable() {
        return stackable;
    }

    public void setStackable(boolean stackable) {
        this.stackable = stackable;
    }
}
