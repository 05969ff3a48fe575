/* Part of the stand-in server behind the Bukkit 1.4.7 API (the real server cannot be had here). */
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.entity.AnimalTamer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * A living entity. It carries the state of every mob kind (age, colour, owner, size...); the classes in Mobs pick
 * which of it a kind shows through its Bukkit interface.
 */
public class StandInLiving extends StandInEntity implements LivingEntity {
    private int health = 20;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    private final EntityEquipment equipment = new EntityEquipment();
    private int age;
    private AnimalTamer owner;
    private boolean tamed, angry, sheared, saddled, powered;
    private DyeColor color = DyeColor.WHITE, collarColor = DyeColor.RED;
    private Ocelot.Type catType = Ocelot.Type.WILD_OCELOT;
    private Villager.Profession profession = Villager.Profession.FARMER;
    private Skeleton.SkeletonType skeletonType = Skeleton.SkeletonType.NORMAL;
    private int size = 1;

    protected StandInLiving(EntityType type, Location location) {
        super(type, location);
    }

    /**
     * One entity hits another, as the game does it: EntityDamageByEntityEvent is fired and, unless a plugin cancels
     * it, the (possibly changed) damage is applied and kept as the last damage cause. False when nothing was hurt.
     */
    public static boolean damage(Entity damager, Entity target, DamageCause cause, int amount) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target, cause, amount);
        target.getWorld().getServer().getPluginManager().callEvent(event);
        if (event.isCancelled() || target.isDead()) {
            return false;
        }
        target.setLastDamageCause(event);
        if (target instanceof StandInLiving) {
            ((StandInLiving) target).hurt(event.getDamage());
        }
        return true;
    }

    private void hurt(int amount) {
        health = Math.max(0, health - Math.max(0, amount));
        if (health == 0) {
            List<ItemStack> drops = new ArrayList<ItemStack>(Mobs.drops(getType()));
            EntityDeathEvent event = new EntityDeathEvent(this, drops, Mobs.experience(getType()));
            getWorld().getServer().getPluginManager().callEvent(event);
            remove();
            for (ItemStack drop : drops) {
                getWorld().dropItemNaturally(getLocation(), drop);
            }
        }
    }

    @Override
    public int getHealth() {
        return health;
    }

    @Override
    public void setHealth(int health) {
        if (health < 0 || health > getMaxHealth()) {
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
        }
        this.health = health;
    }

    @Override
    public int getMaxHealth() {
        // Every kind has a maximum of 20 here, and health starts at 20 for every kind; on the real
        // server the maximum follows the mob's kind.
        return 20;
    }

    @Override
    public Location getEyeLocation() {
        // The eye height is fixed at a player's 1.62 for every kind here, while the real server
        // uses each entity's own eye height.
        return getLocation().add(0, 1.62, 0);
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        // An effect of a type already active is replaced and true is returned, while CraftBukkit's
        // one-argument addPotionEffect keeps the old effect and returns false.
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<PotionEffect>(effects.values());
    }

    @Override
    public EntityEquipment getEquipment() {
        return equipment;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isTamed() {
        return tamed;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    public AnimalTamer getOwner() {
        return owner;
    }

    /** Giving an owner tames the animal, as in Bukkit. */
    public void setOwner(AnimalTamer owner) {
        this.owner = owner;
        tamed = owner != null;
    }

    public boolean isAngry() {
        return angry;
    }

    public void setAngry(boolean angry) {
        this.angry = angry;
    }

    public DyeColor getCollarColor() {
        return collarColor;
    }

    public void setCollarColor(DyeColor color) {
        collarColor = color;
    }

    public DyeColor getColor() {
        return color;
    }

    public void setColor(DyeColor color) {
        this.color = color;
    }

    public boolean isSheared() {
        return sheared;
    }

    public void setSheared(boolean sheared) {
        this.sheared = sheared;
    }

    public boolean hasSaddle() {
        return saddled;
    }

    public void setSaddle(boolean saddled) {
        this.saddled = saddled;
    }

    public boolean isPowered() {
        return powered;
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
    }

    public Ocelot.Type getCatType() {
        return catType;
    }

    public void setCatType(Ocelot.Type type) {
        catType = type;
    }

    public Villager.Profession getProfession() {
        return profession;
    }

    public void setProfession(Villager.Profession profession) {
        this.profession = profession;
    }

    public Skeleton.SkeletonType getSkeletonType() {
        return skeletonType;
    }

    public void setSkeletonType(Skeleton.SkeletonType type) {
        skeletonType = type;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
