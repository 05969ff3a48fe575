/* Part of the stand-in server behind the Bukkit 1.4.7 API (the real server cannot be had here). */
package org.bukkit.standin;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

/** An entity in a stand-in world: position, metadata and whether it is still alive. */
public class StandInEntity implements Entity {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final int id = IDS.incrementAndGet();
    private final EntityType type;
    private final Map<String, MetadataValue> metadata = new HashMap<String, MetadataValue>();
    private Location location;
    private boolean dead;
    private EntityDamageEvent lastDamage;

    protected StandInEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    /** A new mob of the type at the location, added to the location's world. */
    public static Entity create(EntityType type, Location loc) {
        StandInEntity entity = Mobs.create(type, loc);
        loc.getWorld().addEntity(entity);
        return entity;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public int getEntityId() {
        return id;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public void remove() {
        dead = true;
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    @Override
    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    @Override
    public void setVelocity(Vector velocity) {
        // Entities here do not move by themselves: a dropped or thrown item rests where it is.
    }

    @Override
    public void setTicksLived(int ticks) {
        // Nothing here ages with ticks.
    }

    @Override
    public EntityDamageEvent getLastDamageCause() {
        return lastDamage;
    }

    @Override
    public void setLastDamageCause(EntityDamageEvent event) {
        lastDamage = event;
    }

    @Override
    public void setMetadata(String key, MetadataValue value) {
        metadata.put(key, value);
    }

    @Override
    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    @Override
    public String toString() {
        return type + "#" + id;
    }
}
