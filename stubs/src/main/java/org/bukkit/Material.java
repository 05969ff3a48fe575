/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/** Block and item types with their 1.4.7 ids; only the ones the plugin and its stand-in world use. */
public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), DISPENSER(23), NOTE_BLOCK(25), BED_BLOCK(26), WOOL(35), FIRE(51), CHEST(54),
    WORKBENCH(58), FURNACE(61), BURNING_FURNACE(62), SIGN_POST(63, 1), WOODEN_DOOR(64, 1), WALL_SIGN(68, 1), LEVER(69),
    IRON_DOOR_BLOCK(71, 1), STONE_BUTTON(77), JUKEBOX(84), CAKE_BLOCK(92, 1), DIODE_BLOCK_OFF(93), DIODE_BLOCK_ON(94),
    TRAP_DOOR(96), FENCE_GATE(107), ENCHANTMENT_TABLE(116), BREWING_STAND(117), CAULDRON(118), ENDER_PORTAL_FRAME(120),
    ENDER_CHEST(130), BEACON(138), ANVIL(145), BOW(261, 1), ARROW(262), GOLD_INGOT(266), IRON_SWORD(267, 1),
    DIAMOND_SWORD(276, 1), GOLD_SWORD(283, 1), STRING(287), FEATHER(288), SULPHUR(289), IRON_HELMET(306, 1),
    IRON_CHESTPLATE(307, 1), IRON_LEGGINGS(308, 1), IRON_BOOTS(309, 1), GOLD_HELMET(314, 1), FLINT(318), PORK(319),
    PAINTING(321), SIGN(323, 16), WOOD_DOOR(324, 1), MINECART(328, 1), SADDLE(329, 1), IRON_DOOR(330, 1), REDSTONE(331),
    SNOW_BALL(332, 16), BOAT(333, 1), LEATHER(334), STORAGE_MINECART(342, 1), POWERED_MINECART(343, 1), EGG(344, 16),
    BONE(352), BED(355, 1), DIODE(356), ROTTEN_FLESH(367), ENDER_PEARL(368, 16), CAULDRON_ITEM(380), MONSTER_EGG(383);

    private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();
    static {
        for (Material m : values()) {
            BY_ID.put(m.id, m);
        }
    }

    private final int id;
    private final int maxStack;

    Material(int id) {
        this(id, 64);
    }

    Material(int id, int maxStack) {
        this.id = id;
        this.maxStack = maxStack;
    }

    public int getId() {
        return id;
    }

    public int getMaxStackSize() {
        return maxStack;
    }

    /** Null for an id this stand-in does not know. */
    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }
}
