/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event implements Cancellable {
    private final LivingEntity entity;
    private final SpawnReason reason;
    private boolean cancel;

    public CreatureSpawnEvent(LivingEntity entity, SpawnReason reason) {
        this.entity = entity;
        this.reason = reason;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public SpawnReason getSpawnReason() {
        return reason;
    }

    public enum SpawnReason {
        NATURAL, SPAWNER, EGG, SPAWNER_EGG, BREEDING, CUSTOM, DEFAULT
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
