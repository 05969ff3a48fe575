/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

/** Entity types with their 1.4.7 type ids (the spawn-egg durabilities) and saved names. */
public enum EntityType {
    DROPPED_ITEM("Item", 1), EGG(null, -1), ARROW("Arrow", 10), SNOWBALL("Snowball", 11), ENDER_PEARL("ThrownEnderpearl", 14),
    CREEPER("Creeper", 50), SKELETON("Skeleton", 51), SPIDER("Spider", 52), ZOMBIE("Zombie", 54), SLIME("Slime", 55),
    GHAST("Ghast", 56), PIG_ZOMBIE("PigZombie", 57), ENDERMAN("Enderman", 58), CAVE_SPIDER("CaveSpider", 59),
    SILVERFISH("Silverfish", 60), BLAZE("Blaze", 61), MAGMA_CUBE("LavaSlime", 62), ENDER_DRAGON("EnderDragon", 63),
    WITHER("WitherBoss", 64), BAT("Bat", 65), WITCH("Witch", 66), PIG("Pig", 90), SHEEP("Sheep", 91), COW("Cow", 92),
    CHICKEN("Chicken", 93), SQUID("Squid", 94), WOLF("Wolf", 95), MUSHROOM_COW("MushroomCow", 96), SNOWMAN("SnowMan", 97),
    OCELOT("Ozelot", 98), IRON_GOLEM("VillagerGolem", 99), VILLAGER("Villager", 120), PLAYER(null, -1);

    private static final Map<Short, EntityType> BY_ID = new HashMap<Short, EntityType>();
    static {
        for (EntityType t : values()) {
            if (t.id > 0) {
                BY_ID.put(t.id, t);
            }
        }
    }

    private final String name;
    private final short id;

    EntityType(String name, int id) {
        this.name = name;
        this.id = (short) id;
    }

    public String getName() {
        return name;
    }

    /** Null for an id that names no type. */
    public static EntityType fromId(int id) {
        return BY_ID.get((short) id);
    }
}
