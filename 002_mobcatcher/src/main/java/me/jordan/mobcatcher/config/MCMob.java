/*
 * Maps Bukkit entities to the plugin's mob list and carries the per-mob data used to build config
 * keys. Each constant's peaceful flag picks the SimpleConfig group, and its default-enabled flag
 * is used when defaults are written. getMCMob resolves a live entity by scanning constants in
 * declaration order and turning a few shared entity types into variants.
 */
package me.jordan.mobcatcher.config;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Wolf;

/**
 * Declaration order matters: getMCMob returns the first constant whose type matches. If ANGRYWOLF
 * came before WOLF, a calm wolf would be returned as ANGRYWOLF, since no branch maps it back.
 */
public enum MCMob {

    // Fields: config name, display name, entity type, peaceful flag and
    // whether the mob is enabled by default
    PIGZOMBIE("PigZombie", "Pig Zombie", EntityType.PIG_ZOMBIE, false, true), MAGMACUBE(
            "MagmaCube", "Magma Cube", EntityType.MAGMA_CUBE, false, true), CAVESPIDER(
            "CaveSpider", "Cave Spider", EntityType.CAVE_SPIDER, false, true), CREEPER(
            "Creeper", "Creeper", EntityType.CREEPER, false, true), SKELETON(
            "Skeleton", "Skeleton", EntityType.SKELETON, false, true), SPIDER(
            "Spider", "Spider", EntityType.SPIDER, false, true), ZOMBIE(
            "Zombie", "Zombie", EntityType.ZOMBIE, false, true), SLIME(
            "Slime", "Slime", EntityType.SLIME, false, true), GHAST("Ghast",
            "Ghast", EntityType.GHAST, false, true), ENDERMAN("Enderman",
            "Enderman", EntityType.ENDERMAN, false, true), SILVERFISH(
            "Sliverfish", "Silverfish", EntityType.SILVERFISH, false, true), BLAZE(
            "Blaze", "Blaze", EntityType.BLAZE, false, false), PIG("Pig", "Pig",
            EntityType.PIG, true, true), SHEEP("Sheep", "Sheep",
            EntityType.SHEEP, true, true), COW("Cow", "Cow", EntityType.COW,
            true, true), CHICKEN("Chicken", "Chicken", EntityType.CHICKEN, true,
            true), SQUID("Squid", "Squid", EntityType.SQUID, true, true), WOLF(
            "Wolf", "Wolf", EntityType.WOLF, true, true), ANGRYWOLF(
            "AngryWolf", "Angry Wolf", EntityType.WOLF, false, true), MOOSHROOM(
            "Mooshroom", "Mooshroom", EntityType.MUSHROOM_COW, true, true), VILLAGER(
            "Villager", "Villager", EntityType.VILLAGER, true, true), OCELOT(
            "Ocelot", "Ocelot", EntityType.OCELOT, true, true), IRONGOLEM(
            "IronGolem", "Iron Golem", EntityType.IRON_GOLEM, true, true), SNOWGOLEM(
            "SnowGolem", "Snow Golem", EntityType.SNOWMAN, true, true), ENDERDRAGON(
            "Enderdragon", "Enderdragon", EntityType.ENDER_DRAGON, false, false), WITCH(
            "Witch", "Witch", EntityType.WITCH, false, true), BAT("Bat", "Bat",
            EntityType.BAT, true, true), WITHERSKELETON("WitherSkeleton",
            "Wither Skeleton", EntityType.WITHER_SKELETON, false, true), WITHER(
            "Wither", "Wither", EntityType.WITHER, false, false), HORSE(
            "Horse", "Horse", EntityType.HORSE, true, true), RABBIT("Rabbit",
            "Rabbit", EntityType.RABBIT, true, true), ENDERMITE("Endermite",
            "Endermite", EntityType.ENDERMITE, false, true), GUARDIAN(
            "Guardian", "Guardian", EntityType.GUARDIAN, false, true), ELDERGUARDIAN(
            "ElderGuardian", "Elder Guardian", EntityType.GUARDIAN, false, true), SHULKER(
            "Shulker", "Shulker", EntityType.SHULKER, false, true), POLARBEAR(
            "PolarBear", "Polar Bear", EntityType.POLAR_BEAR, true, true), HUSK(
            "Husk", "Husk", EntityType.HUSK, false, true), ZOMBIEVILLAGER(
            "ZombieVillager", "Zombie Villager", EntityType.ZOMBIE_VILLAGER, false,
            true), VINDICATOR(
            "Vindicator", "Vindicator", EntityType.VINDICATOR, false, true), EVOKER(
            "Evoker", "Evoker", EntityType.EVOKER, false, true), VEX("Vex", "Vex",
            EntityType.VEX, false, true), STRAY("Stray", "Stray", EntityType.STRAY,
            false, true), DONKEY("Donkey", "Donkey", EntityType.DONKEY,
            true, true), LLAMA("Llama", "Llama", EntityType.LLAMA, true, true), MULE(
            "Mule", "Mule", EntityType.MULE, true, true), SKELETONHORSE("SkeletonHorse",
            "Skeleton Horse", EntityType.SKELETON_HORSE, true, true), ZOMBIEHORSE(
            "ZombieHorse", "Zombie Horse", EntityType.ZOMBIE_HORSE, true, true);

    /**
     * Key segment in paths such as ComplexConfig.<name>.Chance; renaming it moves the mob to a new
     * key.
     */
    private String name;
    private String displayName;
    /**
     * Selects the PeacefulMobs or HostileMobs settings in simple mode; WOLF is peaceful while
     * ANGRYWOLF is hostile, despite the same entity type.
     */
    private boolean peaceful;
    private boolean enabledByDefault;
    private EntityType type;

    private MCMob(String name, String displayName, EntityType type,
            boolean peaceful, boolean enabledByDefault) {
        this.name = name;
        this.displayName = displayName;
        this.type = type;
        this.peaceful = peaceful;
        this.enabledByDefault = enabledByDefault;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public EntityType getEntityType() {
        return type;
    }

    public boolean isPeaceful() {
        return peaceful;
    }

    public boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    /**
     * Returns null when no constant has the entity's type. On a match the loop variable is swapped
     * for a variant: an angry wolf hits WOLF first, isAngry() is true, and ANGRYWOLF is returned.
     */
    public static MCMob getMCMob(Entity entity) {
        for (MCMob mob : values()) {
            EntityType type = mob.getEntityType();
            if ((type == entity.getType())) {
                // The type test comes first in each condition, so each cast runs only on an entity
                // of that type.
                if (type == EntityType.WOLF && ((Wolf) entity).isAngry()) {
                    mob = ANGRYWOLF;
                } else if (type == EntityType.SKELETON
                        && ((Skeleton) entity).getSkeletonType() == Skeleton.SkeletonType.WITHER) {
                    // Covers skeletons whose getSkeletonType() reports WITHER; entities of type
                    // WITHER_SKELETON match the WITHERSKELETON constant directly in the scan.
                    mob = WITHERSKELETON;
                } else if (type == EntityType.GUARDIAN
                        && ((Guardian) entity).isElder()) {
                    mob = ELDERGUARDIAN;
                }

                return mob;
            }
        }

        return null;
    }
}
