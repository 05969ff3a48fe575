/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Dispenser;
import org.bukkit.standin.StandInEntity;
import org.bukkit.standin.StandInItem;
import org.bukkit.standin.StandInProjectile;
import org.bukkit.util.Vector;

/**
 * An in-memory world: blocks (air unless set) and entities. Besides the Bukkit calls, the stand-in methods below let a
 * console or test act as the game would (natural spawns, dispensers, block physics, despawning items, mob targeting).
 */
public class World {
    public enum Environment {
        NORMAL, NETHER, THE_END
    }

    private final Server server;
    private final String name;
    private final Environment environment;
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final List<Entity> entities = new ArrayList<Entity>();

    public World(Server server, String name, Environment environment) {
        this.server = server;
        this.name = name;
        this.environment = environment;
    }

    public String getName() {
        return name;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Server getServer() {
        return server;
    }

    public Block getBlockAt(int x, int y, int z) {
        String key = x + "," + y + "," + z;
        Block b = blocks.get(key);
        if (b == null) {
            b = new Block(this, x, y, z);
            blocks.put(key, b);
        }
        return b;
    }

    public Block getBlockAt(Location loc) {
        return getBlockAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
    }

    /** The entities alive in this world. */
    public List<Entity> getEntities() {
        entities.removeIf(Entity::isDead);
        return new ArrayList<Entity>(entities);
    }

    /** Stand-in: how entities join the world. */
    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    /** Spawns a mob as a plugin does (reason CUSTOM); a cancelled spawn leaves it dead. */
    public Entity spawnEntity(Location loc, EntityType type) {
        return spawn(loc, type, SpawnReason.CUSTOM);
    }

    /** Stand-in: spawns a mob for the given reason, firing CreatureSpawnEvent as the game does. */
    public LivingEntity spawn(Location loc, EntityType type, SpawnReason reason) {
        return spawned((LivingEntity) StandInEntity.create(type, loc.clone()), reason);
    }

    /** Stand-in: two villagers or animals have a baby (age -24000); a villager's comes with reason DEFAULT, as in 1.4.7. */
    public LivingEntity breed(Location loc, EntityType type) {
        Ageable baby = (Ageable) StandInEntity.create(type, loc.clone());
        baby.setAge(-24000);
        return spawned(baby, type == EntityType.VILLAGER ? SpawnReason.DEFAULT : SpawnReason.BREEDING);
    }

    private LivingEntity spawned(LivingEntity entity, SpawnReason reason) {
        CreatureSpawnEvent event = new CreatureSpawnEvent(entity, reason);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            entity.remove();
        }
        return entity;
    }

    /** An item entity resting where it is dropped (items here do not fly). */
    public Item dropItem(Location loc, ItemStack item) {
        StandInItem drop = new StandInItem(loc.clone(), item.clone());
        addEntity(drop);
        return drop;
    }

    public Item dropItemNaturally(Location loc, ItemStack item) {
        return dropItem(loc, item);
    }

    /** Effects are only seen by game clients, which this server has none of. */
    public void playEffect(Location loc, Effect effect, int data) {
    }

    /** Stand-in: a dispenser fires this item; unless a plugin cancels, a spawn egg spawns its mob in front of it. */
    public boolean dispense(Block dispenser, ItemStack item) {
        BlockFace face = ((Dispenser) dispenser.getState().getData()).getFacing();
        BlockDispenseEvent event = new BlockDispenseEvent(dispenser, item, new Vector(face.getModX(), face.getModY(), face.getModZ()));
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        if (item.getType() == Material.MONSTER_EGG && EntityType.fromId(item.getDurability()) != null) {
            spawn(dispenser.getRelative(face).getLocation(), EntityType.fromId(item.getDurability()), SpawnReason.SPAWNER_EGG);
        }
        return true;
    }

    /** Stand-in: a dispenser shoots a projectile (it has no shooter) that hits the target. */
    public Projectile shoot(Block dispenser, EntityType projectile, Entity target) {
        return StandInProjectile.hit(null, projectile, target);
    }

    /** Stand-in: a neighbour changed; unless a plugin cancels, a sign with nothing to hold it drops as an item. */
    public void applyPhysics(Block block) {
        BlockPhysicsEvent event = new BlockPhysicsEvent(block);
        server.getPluginManager().callEvent(event);
        boolean sign = block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN;
        if (!event.isCancelled() && sign && block.getRelative(BlockFace.DOWN).getType() == Material.AIR) {
            block.breakNaturally();
        }
    }

    /** Stand-in: an item lying for five minutes despawns unless a plugin cancels it. */
    public boolean despawn(Item item) {
        ItemDespawnEvent event = new ItemDespawnEvent(item);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            item.remove();
        }
        return !event.isCancelled();
    }

    /** Stand-in: a mob picks a target; false when a plugin cancels it. */
    public boolean target(Entity mob, Entity target) {
        EntityTargetEvent event = new EntityTargetEvent(mob, target);
        server.getPluginManager().callEvent(event);
        return !event.isCancelled();
    }
}
