/*
 * Spawns a mob from a mob-catcher egg and, if the capture listener's shared mobList holds an entry
 * whose ID matches the egg, copies that stored mob's state onto the new entity. The constructor
 * does all of the work. It spawns the mob through determineEntityType, tags it, reads the ID with
 * getEggID, and then scans mobList. A matching entry is applied only when the plugin is enabled
 * for the world, but it is removed from mobList either way. When nothing matches, villagers get a
 * random profession, and custom eggs can tame an ocelot or wolf to the player.
 */
package me.jordan.mobcatcher;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class MCSpawnMob {
	MobCatcher plugin;
	Random random = new Random();
	/**
	 * 
	 * @param world
	 * - World mob is being spawned in
	 * @param player
	 * - Player holding the egg, or null if dispensed
	 * @param eggItem
	 * - ItemStack of the egg
	 * @param loc
	 * - Location of spawn block
	 * @param thrown
	 * - Determines whether or not it was thrown
	 */
	public MCSpawnMob(MobCatcher instance, World world, Player player, ItemStack eggItem, Location loc, boolean thrown){
		plugin = instance;
		// Bukkit's getBoolean returns false when the key is absent, so a world with no entry
		// counts as disabled.
		boolean enabled = plugin.getConfig().getBoolean("PluginEnabled." + world.getName());
					/*
					 * 
					 * Spawn Mob
					 * 
					 */
					Entity entity = determineEntityType(world, loc.add(0.5, 0, 0.5), eggItem);
					entity.setMetadata("mobcatcher.mob", new FixedMetadataValue(plugin, thrown));
					// Returns 0 when the egg carries neither enchantment, so it only matches a
					// stored entry whose ID is 0.
					int ID = getEggID(eggItem);
					/** Resets the ticks lived of the spawned mob */
					entity.setTicksLived(1);
					/** Triggers Spawn Egg Effect */
					if (enabled == true){
						plugin.captureEvent.triggerEffect(entity);
					}
					/*
					 * 
					 * Restore the stored data of a captured mob, if any
					 * 
					 */
					
					HashSet<MCMobData> tempMobList = plugin.captureEvent.mobList;
					// Exceptions while restoring data are logged, and the entity stays spawned
					// either way.
					try {
						// Linear scan of the shared set; the first entry with an equal ID is used.
						for (MCMobData mob : tempMobList) {
							if (mob.ID == ID) {
								if (enabled == true){
							if (entity instanceof LivingEntity) {
								if (entity instanceof Animals) {
									if (entity instanceof Sheep){
										((Animals) entity).setAge(mob.age);
										((Sheep) entity).setSheared(mob.sheared);
										((Sheep) entity).setColor(sheepColor(mob.color));
									} else if (entity instanceof Wolf) {
										// An angry wolf only has its anger restored; its age and
										// owner are left at their spawn values.
										if (mob.isAngry == true){
											((Wolf) entity).setAngry(true);
										} else if (!mob.tamer.equalsIgnoreCase("null") && (player != null)) {
											((Animals) entity).setAge(mob.age);
											((Tameable) entity).setOwner(player);
										} else {
											((Animals) entity).setAge(mob.age);
										}
									} else if (entity instanceof Ocelot) {
										// The tamer is stored as a string, and "null" marks an
										// untamed mob. Ownership goes to the current player, not
										// to the stored tamer. A dispensed egg therefore spawns
										// the mob untamed, with its cat type not restored.
										if (!mob.tamer.equalsIgnoreCase("null") && (player != null)) {
											((Animals) entity).setAge(mob.age);
											((Tameable) entity).setOwner(player);
											((Ocelot) entity).setCatType(catType(mob.type));
										} else {
											((Animals) entity).setAge(mob.age);
										}
									} else if (entity instanceof Pig){
										((Animals) entity).setAge(mob.age);
										((Pig) entity).setSaddle(mob.isSaddled);
									} else {
										((Animals) entity).setAge(mob.age);
									}
									((LivingEntity) entity).setHealth(mob.health);
								} else if (entity instanceof Villager){
									((LivingEntity) entity).setHealth(mob.health);
									((Villager) entity).setProfession(assignProf(mob.prof));
									((Villager) entity).setAge(mob.age);
								} else if (entity instanceof Creeper){
									((LivingEntity) entity).setHealth(mob.health);
									((Creeper) entity).setPowered(mob.isCharged);
								} else {
									((LivingEntity) entity).setHealth(mob.health);
								}
							}
							// Dispensed eggs have no player, so no capture message is sent.
							if (player != null) {
								plugin.spawnEvent.sendMessage(player, entity, mob);
							}
				}
							// Returning right after the remove stops the iteration at once, so the
							// set is never iterated after it changes. This also skips the random
							// profession and custom-egg taming below for restored mobs.
							plugin.captureEvent.mobList.remove(mob);
							return;
						}
					}
					// nextInt(5) yields 0 to 4, and assignProf maps each of those to a profession.
					if (entity.getType() == EntityType.VILLAGER) {
						((Villager) entity).setProfession(assignProf(random.nextInt(5)));
					}
					if (plugin.spoutListener != null && plugin.spoutListener.isCustomEgg(eggItem)){
						// nextInt(3)+1 yields 1 to 3, so a custom-egg ocelot always becomes a cat
						// type, never WILD_OCELOT.
						if (entity.getType() == EntityType.OCELOT){
							((Tameable) entity).setOwner(player);
							((Ocelot) entity).setCatType(catType(random.nextInt(3)+1));
						} else if (entity.getType() == EntityType.WOLF){
							((Tameable) entity).setOwner(player);
						}
					}
					} catch (Exception e) {
						// Failures are only logged; the mob spawned earlier stays in the world.
						plugin.LogMessage("Could not restore mob data: " + e);
					}
				}

		public Entity determineEntityType(World world, Location loc, ItemStack egg){
			if (plugin.spoutListener != null && plugin.spoutListener.isCustomEgg(egg)){
				// A custom egg supplies its own entity type id instead of the item's durability.
				return world.spawnEntity(loc, EntityType.fromId(plugin.spoutListener.getEntityTypeId(egg)));
			} else {
				// The egg's durability value is read as the numeric entity type id passed to
				// EntityType.fromId.
				return world.spawnEntity(loc, EntityType.fromId(egg.getDurability()));
			}
		}
	
		public int getEggID(ItemStack eggItem){
			// DIG_SPEED is checked first. For example, an egg with DIG_SPEED level 7 and
			// ARROW_DAMAGE level 3 returns 7.
			if (eggItem.containsEnchantment(Enchantment.DIG_SPEED)) {
				return eggItem.getEnchantmentLevel(Enchantment.DIG_SPEED);
			} else if (eggItem.containsEnchantment(Enchantment.ARROW_DAMAGE)) {
				return eggItem.getEnchantmentLevel(Enchantment.ARROW_DAMAGE);
			} else {
				return 0;
			}
		}
	
	/**
	 * Maps 0 to 3 onto cat types in a fixed order. Any other value returns null.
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
	 * Maps 0 to 4 onto professions in a fixed order. Any other value returns null.
	 */
	public Villager.Profession assignProf(int i){
		Villager.Profession prof = null;
		if (i == 0){
    		prof = Villager.Profession.FARMER;
    	} else if (i == 1){
    		prof = Villager.Profession.LIBRARIAN;
    	} else if (i == 2){
    		prof = Villager.Profession.PRIEST;
    	} else if (i == 3){
    		prof = Villager.Profession.BLACKSMITH;
    	} else if (i == 4){
    		prof = Villager.Profession.BUTCHER;
    	}
		return prof;
	}
	
	/**
	 * Case-insensitive. It expects DyeColor's names, "gray" and "silver" among them; any other name
	 * falls back to WHITE. A null color throws NullPointerException.
	 */
	public DyeColor sheepColor(String color){
		if(color.equalsIgnoreCase("white")){
			return DyeColor.WHITE;
		}else if(color.equalsIgnoreCase("black")){
			return DyeColor.BLACK;
		}else if(color.equalsIgnoreCase("blue")){
			return  DyeColor.BLUE;
		}else if(color.equalsIgnoreCase("brown")){
			return DyeColor.BROWN;
		}else if(color.equalsIgnoreCase("cyan")){
			return DyeColor.CYAN;
		}else if(color.equalsIgnoreCase("gray")){
			return DyeColor.GRAY;
		}else if(color.equalsIgnoreCase("green")){
			return DyeColor.GREEN;
		}else if(color.equalsIgnoreCase("light_blue")){
			return DyeColor.LIGHT_BLUE;
		}else if(color.equalsIgnoreCase("lime")){
			return DyeColor.LIME;
		}else if(color.equalsIgnoreCase("magenta")){
			return DyeColor.MAGENTA;
		}else if(color.equalsIgnoreCase("orange")){
			return DyeColor.ORANGE;
		}else if(color.equalsIgnoreCase("pink")){
			return DyeColor.PINK;
		}else if(color.equalsIgnoreCase("purple")){
			return DyeColor.PURPLE;
		}else if(color.equalsIgnoreCase("red")){
			return DyeColor.RED;
		}else if(color.equalsIgnoreCase("silver")){
			return DyeColor.SILVER;
		}else if(color.equalsIgnoreCase("yellow")){
			return DyeColor.YELLOW;
		}else{
			return DyeColor.WHITE;
		}
	}
}
