/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
    private static final Map<Integer, Enchantment> BY_ID = new HashMap<Integer, Enchantment>();

    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment(0, "PROTECTION_ENVIRONMENTAL");
    public static final Enchantment DAMAGE_ALL = new Enchantment(16, "DAMAGE_ALL");
    public static final Enchantment DIG_SPEED = new Enchantment(32, "DIG_SPEED");
    public static final Enchantment ARROW_DAMAGE = new Enchantment(48, "ARROW_DAMAGE");
    public static final Enchantment ARROW_KNOCKBACK = new Enchantment(49, "ARROW_KNOCKBACK");

    private final int id;
    private final String name;

    private Enchantment(int id, String name) {
        this.id = id;
        this.name = name;
        BY_ID.put(id, this);
    }

    public int getId() {
        return id;
    }

    /**
     * Only five ids are registered here, so any other id gives null, unlike Bukkit's full set.
     */
    public static Enchantment getById(int id) {
        return BY_ID.get(id);
    }
}
