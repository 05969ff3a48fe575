/*
 * Spawns the mob an egg stands for and restores what was stored about it. The constructor does all
 * the work. determineEntityType picks the type from a Spout custom egg or the egg's durability,
 * and the mob is tagged with whether it was thrown. getEggID then finds the record in
 * plugin.captureEvent.mobList with the same nonzero ID. In a world where the plugin is enabled, a
 * matching record has its age, colour, owner, health, potion effects and equipment copied onto the
 * mob and is usually used up. With no match, villagers, skeletons and pig zombies get random or
 * default setups instead.
 */
package me.jordan.mobcatcher;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;

import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class MCSpawnMob {

    MobCatcher plugin;
    /**
     * One generator serves the villager profession, cat type and Nether skeleton rolls.
     */
    Random random = new Random();

    public MCSpawnMob(MobCatcher instance, World world, Player player, ItemStack eggItem, Location loc, boolean thrown) {

        plugin = instance;

        // This is a per-world switch under PluginEnabled.<world name>. A missing key reads as
        // false, and the mob then spawns with no effect and no stored data applied.
        boolean enabled = plugin.getConfig().getBoolean("PluginEnabled." + world.getName());

        // Location.add shifts the caller's Location in place by half a block on x and z, which
        // centres the mob on the block.
        Entity entity = determineEntityType(world, loc.add(0.5, 0.0, 0.5), eggItem);

        entity.setMetadata("mobcatcher.mob", new FixedMetadataValue(plugin, thrown));
        //Marks whether the mob came from a thrown egg

        int ID = getEggID(eggItem);

        entity.setTicksLived(1);

        if (enabled) {
            // The spawn effect runs in an enabled world whether or not a record matches.
            plugin.captureEvent.triggerEffect(entity);
        }

        // This is the live set, not a copy. The loop returns straight after any remove, so the
        // iterator is never advanced past a change.
        HashSet<MCMobData> tempMobList = plugin.captureEvent.mobList;

        try {
            MCMobData mob;
            for (Iterator<MCMobData> iterator = tempMobList.iterator(); iterator.hasNext();) {
                mob = iterator.next();

                // ID 0 never matches, so an egg without an ID always takes the no-data path. Only
                // the first matching record is used.
                if (mob.ID == ID && ID != 0) {

                    // In a disabled world a matching record is neither applied nor removed, and
                    // the mob stays plain.
                    if (enabled) {

                        if (entity instanceof LivingEntity) {
                            if (entity instanceof Animals) {

                                // Sheep colour goes through sheepColor, which falls back to WHITE.
                                // A tamed wolf's collar uses DyeColor.valueOf, which needs the
                                // exact constant name, and a name that doesn't match throws into
                                // the catch below. A tamed wolf is given to the spawning player,
                                // not to the stored tamer name, and only when a player is present.
                                if (entity instanceof Sheep) {

                                    ((Animals) entity).setAge(mob.age);
                                    ((Sheep) entity).setSheared(mob.sheared);
                                    ((Sheep) entity).setColor(sheepColor(mob.color));

                                } else if (entity instanceof Wolf) {

                                    // An angry wolf gets its age but no owner. A tamer of the text
                                    // "null" marks an untamed mob.
                                    if (mob.isAngry) {

                                        ((Wolf) entity).setAngry(true);
                                        ((Animals) entity).setAge(mob.age);
                                    } else if (!mob.tamer.equalsIgnoreCase("null") && player != null) {

                                        ((Animals) entity).setAge(mob.age);
                                        ((Tameable) entity).setOwner(player);
                                        ((Wolf) entity).setCollarColor(DyeColor.valueOf(mob.color));
                                    } else {
                                        ((Animals) entity).setAge(mob.age);
                                    }

                                } else if (entity instanceof Ocelot) {

                                    // A tamed ocelot likewise goes to the spawning player, with
                                    // its stored cat type mapped through catType.
                                    if (!mob.tamer.equalsIgnoreCase("null") && player != null) {
                                        ((Animals) entity).setAge(mob.age);
                                        ((Tameable) entity).setOwner(player);
                                        ((Ocelot) entity).setCatType(catType(mob.type));
                                    } else {

                                        ((Animals) entity).setAge(mob.age);
                                    }
                                } else if (entity instanceof Pig) {

                                    ((Animals) entity).setAge(mob.age);
                                    ((Pig) entity).setSaddle(mob.isSaddled);
                                } else {

                                    ((Animals) entity).setAge(mob.age);
                                }
                            } else if (entity instanceof Villager) {
                                ((Villager) entity).setProfession(assignProf(mob.prof));
                                ((Villager) entity).setAge(mob.age);
                            } else if (entity instanceof Creeper) {
                                ((Creeper) entity).setPowered(mob.isCharged);
                            } else if (entity instanceof Slime) {
                                ((Slime) entity).setSize(mob.size);
                            } else if (entity instanceof Skeleton) {
                                ((Skeleton) entity).setSkeletonType(Skeleton.SkeletonType.getType(mob.type));
                            } else if (entity instanceof PigZombie) {
                                //Do nothing
                            } else {
                                ((LivingEntity) entity).setHealth(mob.health);
                            }

                            ((LivingEntity) entity).setHealth(mob.health);

                            // Health is set on every living mob after its type-specific setup.
                            // Potion effects and equipment are applied only when the record holds
                            // them.
                            if (mob.potData != null) {

                                mob.potData.applyEffects(entity);
                            }

                            if (mob.equipData != null) {

                                mob.equipData.equipMob(entity);
                            }
                        }

                        // A creative-mode player keeps the record, so the same egg can respawn the
                        // mob with its data. Any other player, or no player at all, uses the
                        // record up.
                        if (player != null) {
                            plugin.spawnEvent.sendMessage(player, entity, mob);

                            if (player.getGameMode() != GameMode.CREATIVE) {
                                plugin.captureEvent.mobList.remove(mob);
                            }
                        } else {
                            plugin.captureEvent.mobList.remove(mob);
                        }
                    }
                    // Returning here skips the no-data defaults and the Spout taming below, so
                    // those run only when no record matched.
                    return;
                }
            }

            //No stored data for this egg
            if (entity.getType() == EntityType.VILLAGER) {

                ((Villager) entity).setProfession(assignProf(random.nextInt(5)));

            } else if (entity instanceof Skeleton) {

                int i = chanceSkeleType(entity);

                ((Skeleton) entity).setSkeletonType(Skeleton.SkeletonType.getType(i));

                // Type 0 holds a bow and any other type an iron sword.
                if (i == 0) {

                    ((Skeleton) entity).getEquipment().setItemInHand(new ItemStack(Material.BOW));
                } else {

                    ((Skeleton) entity).getEquipment().setItemInHand(new ItemStack(Material.IRON_SWORD));
                }

            } else if (entity instanceof PigZombie) {

                ((LivingEntity) entity).getEquipment().setItemInHand(new ItemStack(Material.GOLD_SWORD));
            }

            //Spout part
            if (plugin.spoutListener != null) {
                // Custom Spout eggs hand ocelots and wolves straight to the player.
                // random.nextInt(3) + 1 gives 1 to 3, so catType never yields the wild ocelot
                // here.
                if (plugin.spoutListener.isCustomEgg(eggItem)) {
                    if (entity.getType() == EntityType.OCELOT) {

                        ((Tameable) entity).setOwner(player);
                        ((Ocelot) entity).setCatType(catType(random.nextInt(3) + 1));
                    } else if (entity.getType() == EntityType.WOLF) {

                        ((Tameable) entity).setOwner(player);
                    }
                }
            }
        } catch (Exception e) {
            //The mob stays spawned without the stored data
            plugin.LogMessage("Could not restore mob data: " + e);
        }
    }

    /**
     * Spawns and returns the entity. A Spout custom egg names its type through
     * spoutListener.getEntityTypeId, and any other egg through its durability read as an entity
     * type id. Without a Spout listener the durability is always used.
     */
    public Entity determineEntityType(World world, Location loc, ItemStack egg) {

        Entity entity = null;
        if (plugin.spoutListener != null) {
            if (plugin.spoutListener.isCustomEgg(egg) == true) {
                entity = world.spawnEntity(loc, EntityType.fromId(plugin.spoutListener.getEntityTypeId(egg)));
            } else {
                entity = world.spawnEntity(loc, EntityType.fromId(egg.getDurability()));
            }
        } else {
            entity = world.spawnEntity(loc, EntityType.fromId(egg.getDurability()));
        }

        return entity;
    }

    /**
     * The egg's ID is carried as an enchantment level. DIG_SPEED is checked first, then
     * ARROW_DAMAGE, and only an egg with neither is passed to Namer.getID.
     */
    public int getEggID(ItemStack eggItem) {

        if (eggItem.containsEnchantment(Enchantment.DIG_SPEED)) {
            return eggItem.getEnchantmentLevel(Enchantment.DIG_SPEED);
        } else if (eggItem.containsEnchantment(Enchantment.ARROW_DAMAGE)) {
            return eggItem.getEnchantmentLevel(Enchantment.ARROW_DAMAGE);
        } else {
            return Namer.getID(eggItem);
        }
    }

    /**
     * Rolls 0 to 99 and returns 1 below 80, so in the Nether 80 of the 100 outcomes give type 1.
     * Other environments always return 0.
     */
    public int chanceSkeleType(Entity entity) {

        if (entity.getLocation().getWorld().getEnvironment() == World.Environment.NETHER) {
            if (random.nextInt(100) < 80) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Maps 0 to 3 onto the four cat types, and any other number to null.
     */
    public Ocelot.Type catType(int i) {

        Ocelot.Type type = null;

        if (i == 0) {
            type = Ocelot.Type.WILD_OCELOT;
        } else if (i == 1) {
            type = Ocelot.Type.BLACK_CAT;
        } else if (i == 2) {
            type = Ocelot.Type.RED_CAT;
        } else if (i == 3) {
            type = Ocelot.Type.SIAMESE_CAT;
        }
        return type;
    }

    /**
     * Maps 0 to 4 onto five professions, and anything else to null. The no-data path draws
     * random.nextInt(5), which stays within 0 to 4.
     */
    public Villager.Profession assignProf(int i) {

        Villager.Profession prof = null;

        if (i == 0) {
            prof = Villager.Profession.FARMER;
        } else if (i == 1) {
            prof = Villager.Profession.LIBRARIAN;
        } else if (i == 2) {
            prof = Villager.Profession.PRIEST;
        } else if (i == 3) {
            prof = Villager.Profession.BLACKSMITH;
        } else if (i == 4) {
            prof = Villager.Profession.BUTCHER;
        }

        return prof;
    }

    /**
     * Names are compared ignoring case, as DyeColor names them; any unknown name falls back to
     * WHITE.
     */
    public DyeColor sheepColor(String color) {

        if (color.equalsIgnoreCase("white")) {
            return DyeColor.WHITE;
        } else if (color.equalsIgnoreCase("black")) {
            return DyeColor.BLACK;
        } else if (color.equalsIgnoreCase("blue")) {
            return DyeColor.BLUE;
        } else if (color.equalsIgnoreCase("brown")) {
            return DyeColor.BROWN;
        } else if (color.equalsIgnoreCase("cyan")) {
            return DyeColor.CYAN;
        } else if (color.equalsIgnoreCase("gray")) {
            return DyeColor.GRAY;
        } else if (color.equalsIgnoreCase("green")) {
            return DyeColor.GREEN;
        } else if (color.equalsIgnoreCase("light_blue")) {
            return DyeColor.LIGHT_BLUE;
        } else if (color.equalsIgnoreCase("lime")) {
            return DyeColor.LIME;
        } else if (color.equalsIgnoreCase("magenta")) {
            return DyeColor.MAGENTA;
        } else if (color.equalsIgnoreCase("orange")) {
            return DyeColor.ORANGE;
        } else if (color.equalsIgnoreCase("pink")) {
            return DyeColor.PINK;
        } else if (color.equalsIgnoreCase("purple")) {
            return DyeColor.PURPLE;
        } else if (color.equalsIgnoreCase("red")) {
            return DyeColor.RED;
        } else if (color.equalsIgnoreCase("silver")) {
            return DyeColor.SILVER;
        } else if (color.equalsIgnoreCase("yellow")) {
            return DyeColor.YELLOW;
        } else {
            return DyeColor.WHITE;
        }
    }

//    DEBUG
    public void sendDebug(MCMobData mob, int ID) {
        // Logs the stored record field by field under a header, together with the egg ID it was
        // looked up by.
        plugin.LogMessage("|----- Mob SHOULD be -----|");
        plugin.LogMessage("ID: " + ID);
        plugin.LogMessage("Type: " + mob.mobType);
        plugin.LogMessage("Health: " + mob.health);
        plugin.LogMessage("Color: " + mob.color);
        plugin.LogMessage("Tamer: " + mob.tamer);
        plugin.LogMessage("Age: " + mob.age);
        plugin.LogMessage("Cat type: " + mob.type);
        plugin.LogMessage("Powered: " + mob.isCharged);
        plugin.LogMessage("Saddled: " + mob.isSaddled);
    }
}
