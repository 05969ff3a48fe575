/* Part of the stand-in server behind the Bukkit 1.4.7 API (the real server cannot be had here). */
package org.bukkit.standin;

import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

/** One class a mob kind, each showing its Bukkit interface over the shared living-entity state. */
final class Mobs {
    private Mobs() {
    }

    static StandInEntity create(EntityType type, Location loc) {
        switch (type) {
        case CREEPER: return new CreeperImpl(loc);
        case SKELETON: return new SkeletonImpl(loc);
        case SPIDER: return new SpiderImpl(type, loc);
        case CAVE_SPIDER: return new CaveSpiderImpl(loc);
        case ZOMBIE: return new ZombieImpl(type, loc);
        case PIG_ZOMBIE: return new PigZombieImpl(loc);
        case SLIME: return new SlimeImpl(type, loc);
        case MAGMA_CUBE: return new MagmaCubeImpl(loc);
        case GHAST: return new GhastImpl(loc);
        case ENDERMAN: return new EndermanImpl(loc);
        case SILVERFISH: return new SilverfishImpl(loc);
        case BLAZE: return new BlazeImpl(loc);
        case ENDER_DRAGON: return new EnderDragonImpl(loc);
        case WITHER: return new WitherImpl(loc);
        case BAT: return new BatImpl(loc);
        case WITCH: return new WitchImpl(loc);
        case PIG: return new PigImpl(loc);
        case SHEEP: return new SheepImpl(loc);
        case COW: return new CowImpl(type, loc);
        case MUSHROOM_COW: return new MushroomCowImpl(loc);
        case CHICKEN: return new ChickenImpl(loc);
        case SQUID: return new SquidImpl(loc);
        case WOLF: return new WolfImpl(loc);
        case SNOWMAN: return new SnowmanImpl(loc);
        case OCELOT: return new OcelotImpl(loc);
        case IRON_GOLEM: return new IronGolemImpl(loc);
        case VILLAGER: return new VillagerImpl(loc);
        default: throw new IllegalArgumentException("Cannot spawn " + type);
        }
    }

    /** The items a kind drops on death. */
    static List<ItemStack> drops(EntityType type) {
        // Each kind here drops exactly one fixed item, or nothing at all. In Minecraft, drops come
        // in random amounts, and cows, pigs and others can also drop meat or further items.
        switch (type) {
        case COW: return Collections.singletonList(new ItemStack(Material.LEATHER, 1));
        case PIG: return Collections.singletonList(new ItemStack(Material.PORK, 1));
        case SHEEP: return Collections.singletonList(new ItemStack(Material.WOOL, 1));
        case CHICKEN: return Collections.singletonList(new ItemStack(Material.FEATHER, 1));
        case ZOMBIE: return Collections.singletonList(new ItemStack(Material.ROTTEN_FLESH, 1));
        case SKELETON: return Collections.singletonList(new ItemStack(Material.BONE, 1));
        case CREEPER: return Collections.singletonList(new ItemStack(Material.SULPHUR, 1));
        case SPIDER: return Collections.singletonList(new ItemStack(Material.STRING, 1));
        default: return Collections.emptyList();
        }
    }

    /** The experience a kind leaves on death: animals 1 to 3, monsters 5. */
    static int experience(EntityType type) {
        switch (type) {
        case PIG: case SHEEP: case COW: case MUSHROOM_COW: case CHICKEN: case SQUID: case WOLF: case OCELOT: case BAT:
            // This case always gives 2, although Minecraft gives these animals a random 1 to 3.
            return 2;
        case VILLAGER: case SNOWMAN: case IRON_GOLEM:
            return 0;
        default:
            // Every other kind gives 5 here. In Minecraft, blazes give 10, withers give 50 and
            // slimes give an amount that depends on their size.
            return 5;
        }
    }

    static class CreeperImpl extends StandInLiving implements Creeper {
        CreeperImpl(Location l) { super(EntityType.CREEPER, l); }
    }

    static class SkeletonImpl extends StandInLiving implements Skeleton {
        SkeletonImpl(Location l) { super(EntityType.SKELETON, l); }
    }

    static class SpiderImpl extends StandInLiving implements Spider {
        SpiderImpl(EntityType t, Location l) { super(t, l); }
    }

    static class CaveSpiderImpl extends SpiderImpl implements CaveSpider {
        CaveSpiderImpl(Location l) { super(EntityType.CAVE_SPIDER, l); }
    }

    static class ZombieImpl extends StandInLiving implements Zombie {
        ZombieImpl(EntityType t, Location l) { super(t, l); }
    }

    static class PigZombieImpl extends ZombieImpl implements PigZombie {
        PigZombieImpl(Location l) { super(EntityType.PIG_ZOMBIE, l); }
    }

    static class SlimeImpl extends StandInLiving implements Slime {
        SlimeImpl(EntityType t, Location l) { super(t, l); }
    }

    static class MagmaCubeImpl extends SlimeImpl implements MagmaCube {
        MagmaCubeImpl(Location l) { super(EntityType.MAGMA_CUBE, l); }
    }

    static class GhastImpl extends StandInLiving implements Ghast {
        GhastImpl(Location l) { super(EntityType.GHAST, l); }
    }

    static class EndermanImpl extends StandInLiving implements Enderman {
        EndermanImpl(Location l) { super(EntityType.ENDERMAN, l); }
    }

    static class SilverfishImpl extends StandInLiving implements Silverfish {
        SilverfishImpl(Location l) { super(EntityType.SILVERFISH, l); }
    }

    static class BlazeImpl extends StandInLiving implements Blaze {
        BlazeImpl(Location l) { super(EntityType.BLAZE, l); }
    }

    static class EnderDragonImpl extends StandInLiving implements EnderDragon {
        EnderDragonImpl(Location l) { super(EntityType.ENDER_DRAGON, l); }
    }

    static class WitherImpl extends StandInLiving implements Wither {
        WitherImpl(Location l) { super(EntityType.WITHER, l); }
    }

    static class BatImpl extends StandInLiving implements Bat {
        BatImpl(Location l) { super(EntityType.BAT, l); }
    }

    static class WitchImpl extends StandInLiving implements Witch {
        WitchImpl(Location l) { super(EntityType.WITCH, l); }
    }

    static class PigImpl extends StandInLiving implements Pig {
        PigImpl(Location l) { super(EntityType.PIG, l); }
    }

    static class SheepImpl extends StandInLiving implements Sheep {
        SheepImpl(Location l) { super(EntityType.SHEEP, l); }
    }

    static class CowImpl extends StandInLiving implements Cow {
        CowImpl(EntityType t, Location l) { super(t, l); }
    }

    static class MushroomCowImpl extends CowImpl implements MushroomCow {
        MushroomCowImpl(Location l) { super(EntityType.MUSHROOM_COW, l); }
    }

    static class ChickenImpl extends StandInLiving implements Chicken {
        ChickenImpl(Location l) { super(EntityType.CHICKEN, l); }
    }

    static class SquidImpl extends StandInLiving implements Squid {
        SquidImpl(Location l) { super(EntityType.SQUID, l); }
    }

    static class WolfImpl extends StandInLiving implements Wolf {
        WolfImpl(Location l) { super(EntityType.WOLF, l); }
    }

    static class SnowmanImpl extends StandInLiving implements Snowman {
        SnowmanImpl(Location l) { super(EntityType.SNOWMAN, l); }
    }

    static class OcelotImpl extends StandInLiving implements Ocelot {
        OcelotImpl(Location l) { super(EntityType.OCELOT, l); }
    }

    static class IronGolemImpl extends StandInLiving implements IronGolem {
        IronGolemImpl(Location l) { super(EntityType.IRON_GOLEM, l); }
    }

    static class VillagerImpl extends StandInLiving implements Villager {
        VillagerImpl(Location l) { super(EntityType.VILLAGER, l); }
    }
}
