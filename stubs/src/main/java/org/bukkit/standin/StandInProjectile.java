/* Part of the stand-in server behind the Bukkit 1.4.7 API (the real server cannot be had here). */
package org.bukkit.standin;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * A thrown or shot projectile. It hits an entity (an arrow deals 2 damage, the others none) or lands; either way it
 * breaks: a player's egg may hatch a chick (one in eight, as in the game), a player's ender pearl teleports them.
 */
public class StandInProjectile extends StandInEntity implements Projectile {
    private static final Random RANDOM = new Random();
    private final LivingEntity shooter;

    StandInProjectile(EntityType type, Location location, LivingEntity shooter) {
        super(type, location);
        this.shooter = shooter;
    }

    @Override
    public LivingEntity getShooter() {
        return shooter;
    }

    /** A projectile of the type from the shooter (null for a dispenser) hits the target. */
    public static Projectile hit(LivingEntity shooter, EntityType type, Entity target) {
        StandInProjectile p = create(type, target.getLocation(), shooter);
        StandInLiving.damage(p, target, DamageCause.PROJECTILE, type == EntityType.ARROW ? 2 : 0);
        p.land();
        return p;
    }

    /** A projectile of the type from the shooter lands at the location without hitting anything. */
    public static Projectile miss(LivingEntity shooter, EntityType type, Location where) {
        StandInProjectile p = create(type, where.clone(), shooter);
        p.land();
        return p;
    }

    private static StandInProjectile create(EntityType type, Location loc, LivingEntity shooter) {
        StandInProjectile p;
        switch (type) {
        case EGG: p = new EggImpl(loc, shooter); break;
        case SNOWBALL: p = new SnowballImpl(loc, shooter); break;
        case ENDER_PEARL: p = new EnderPearlImpl(loc, shooter); break;
        case ARROW: p = new ArrowImpl(loc, shooter); break;
        default: throw new IllegalArgumentException(type + " is not a projectile");
        }
        loc.getWorld().addEntity(p);
        return p;
    }

    private void land() {
        if (this instanceof Egg && shooter instanceof Player) {
            PlayerEggThrowEvent event = new PlayerEggThrowEvent((Player) shooter, (Egg) this, RANDOM.nextInt(8) == 0);
            getWorld().getServer().getPluginManager().callEvent(event);
            if (event.isHatching()) {
                ((Ageable) getWorld().spawn(getLocation(), EntityType.CHICKEN, SpawnReason.EGG)).setAge(-24000);
            }
        } else if (this instanceof EnderPearl && shooter instanceof Player) {
            PlayerTeleportEvent event = new PlayerTeleportEvent((Player) shooter, shooter.getLocation(), getLocation(), PlayerTeleportEvent.TeleportCause.ENDER_PEARL);
            getWorld().getServer().getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                shooter.teleport(event.getTo());
            }
        }
        if (!(this instanceof Arrow)) {
            remove();
        }
    }

    static class EggImpl extends StandInProjectile implements Egg {
        EggImpl(Location l, LivingEntity s) { super(EntityType.EGG, l, s); }
    }

    static class SnowballImpl extends StandInProjectile implements Snowball {
        SnowballImpl(Location l, LivingEntity s) { super(EntityType.SNOWBALL, l, s); }
    }

    static class EnderPearlImpl extends StandInProjectile implements EnderPearl {
        EnderPearlImpl(Location l, LivingEntity s) { super(EntityType.ENDER_PEARL, l, s); }
    }

    static class ArrowImpl extends StandInProjectile implements Arrow {
        ArrowImpl(Location l, LivingEntity s) { super(EntityType.ARROW, l, s); }
    }
}
