/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.metadata.Metadatable;
import org.bukkit.util.Vector;

public interface Entity extends Metadatable {
    Location getLocation();

    World getWorld();

    int getEntityId();

    EntityType getType();

    void remove();

    boolean isDead();

    boolean teleport(Location location);

    void setVelocity(Vector velocity);

    void setTicksLived(int ticks);

    EntityDamageEvent getLastDamageCause();

    void setLastDamageCause(EntityDamageEvent event);
}
