/*
 * Spawns a mob from a spawn egg item and, when the egg's ID matches stored capture data, restores
 * that mob's saved state. The constructor does all the work: it spawns through
 * determineEntityType, tags the entity with the thrown flag, reads the ID through getEggID, then
 * scans the mobList owned by plugin.captureEvent. A match applies age, health and type-specific
 * fields, removes the entry from that shared set and messages the player. Without a match,
 * villagers get a random profession and custom eggs may give tamed pets.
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
	
	/**
	 * Set first in the constructor, since determineEntityType reads plugin.spoutListener.
	 */
	MobCatcher plugin;
	Random random = new Random();
	
	public MCSpawnMob(MobCatcher instance, World world, Player player, ItemStack eggItem, Location loc, boolean thrown) {
		plugin = instance;
		// Location.add changes loc in place, centring the mob on the block: a block corner at x
		// 10, z 20 becomes 10.5, 20.5.
		Entity entity = determineEntityType(world, loc.add(0.5, 0, 0.5), eggItem);
		entity.setMetadata("mobcatcher.mob", new FixedMetadataValue(plugin, thrown));
		// An egg with neither enchantment gives 0, so it can only match a stored entry whose ID is
		// 0.
		int ID = getEggID(eggItem);
		entity.setTicksLived(1);
		plugin.captureEvent.triggerEffect(entity);
		
		HashSet<MCMobData> tempMobList = plugin.captureEvent.mobList;
		try {
			for(Iterator<MCMobData> iterator = tempMobList.iterator(); iterator.hasNext();) {
				MCMobData mob = iterator.next();
				if(mob.ID == ID) {
					if(entity instanceof LivingEntity) {
						if(entity instanceof Animals) {
							if(entity instanceof Sheep) {
								((Animals) entity).setAge(mob.age);
								((Sheep) entity).setSheared(mob.sheared);
								((Sheep) entity).setColor(sheepColor(mob.color));
								plugin.captureEvent.mobList.remove(mob);
							}
							else if(entity instanceof Wolf) {
								// Anger is checked before the tamer, so an angry wolf comes back
								// angry and never tamed. The string "null" marks no tamer, and the
								// owner becomes the player spawning it, not the stored tamer name.
								if(mob.isAngry) {
									((Wolf) entity).setAngry(true);
									((Animals) entity).setAge(mob.age);
									plugin.captureEvent.mobList.remove(mob);
								}
								else if(!mob.tamer.equalsIgnoreCase("null") && player != null) {
									((Animals) entity).setAge(mob.age);
									((Tameable) entity).setOwner(player);
									plugin.captureEvent.mobList.remove(mob);
								}
								else {
									((Animals) entity).setAge(mob.age);
									plugin.captureEvent.mobList.remove(mob);
								}
							}
							else if(entity instanceof Ocelot) {
								// The stored cat type is applied only in the tamed branch; an
								// untamed ocelot keeps its spawned type.
								if(!mob.tamer.equalsIgnoreCase("null") && player != null) {
									((Animals) entity).setAge(mob.age);
									((Tameable) entity).setOwner(player);
									((Ocelot) entity).setCatType(catType(mob.type));
									plugin.captureEvent.mobList.remove(mob);
								}
								else {
									((Animals) entity).setAge(mob.age);
									plugin.captureEvent.mobList.remove(mob);
								}
							}
							else if(entity instanceof Pig) {
								((Animals) entity).setAge(mob.age);
								((Pig) entity).setSaddle(mob.isSaddled);
								plugin.captureEvent.mobList.remove(mob);
							}
							else {
								((Animals) entity).setAge(mob.age);
								plugin.captureEvent.mobList.remove(mob);
							}
							((LivingEntity) entity).setHealth(mob.health);
						}
						else if(entity instanceof Villager) {
							((LivingEntity) entity).setHealth(mob.health);
							((Villager) entity).setProfession(assignProf(mob.prof));
							((Villager) entity).setAge(mob.age);
							plugin.captureEvent.mobList.remove(mob);
						}
						else if(entity instanceof Creeper) {
							((LivingEntity) entity).setHealth(mob.health);
							((Creeper) entity).setPowered(mob.isCharged);
							plugin.captureEvent.mobList.remove(mob);
						}
						else {
							((LivingEntity) entity).setHealth(mob.health);
							plugin.captureEvent.mobList.remove(mob);
						}
						// Reset after the attributes are applied, matching the reset done right
						// after spawning.
						entity.setTicksLived(1);
					}
					// With a null player no owner is set in the branches above and no message is
					// sent.
					if(player != null) {
						plugin.spawnEvent.sendMessage(player, entity, mob);
					}
					// Returning right after the removal means the iterator is never advanced over
					// the changed set. A non-living entity also returns here, but its entry stays
					// in the list.
					return;
				}
			}
			// no stored mob data matched this egg
			if(entity.getType() == EntityType.VILLAGER) {
				((Villager) entity).setProfession(assignProf(random.nextInt(5)));
			}
			// Custom eggs need spoutListener; when it is null this block is skipped.
			if(plugin.spoutListener != null && plugin.spoutListener.isCustomEgg(eggItem)) {
				// nextInt(3) + 1 gives 1 to 3, so a custom egg yields a black, red or siamese cat,
				// never a wild ocelot.
				if(entity.getType() == EntityType.OCELOT) {
					((Tameable) entity).setOwner(player);
					((Ocelot) entity).setCatType(catType(random.nextInt(3) + 1));
				}
				else if(entity.getType() == EntityType.WOLF) {
					((Tameable) entity).setOwner(player);
				}
				entity.setTicksLived(1);
			}
		}
		catch(Exception e) {	
			// The spawned entity stays in the world even when restoring fails; only the message is
			// logged.
			plugin.LogMessage("Could not restore mob data: " + e);
		}
	}

	/**
	 * A custom egg's type comes from spoutListener; otherwise the egg's durability value is used
	 * as the entity type id.
	 */
	public Entity determineEntityType(World world, Location loc, ItemStack egg) {
		if(plugin.spoutListener != null) {
			if(plugin.spoutListener.isCustomEgg(egg)) {
				return world.spawnEntity(loc, EntityType.fromId(plugin.spoutListener.getEntityTypeId(egg)));

			}
		}
		return world.spawnEntity(loc, EntityType.fromId(egg.getDurability()));
	}
	
	/**
	 * DIG_SPEED is checked first, so an egg holding both enchantments reports the DIG_SPEED level.
	 */
	public int getEggID(ItemStack eggItem) {
		if(eggItem.containsEnchantment(Enchantment.DIG_SPEED)) {
			return eggItem.getEnchantmentLevel(Enchantment.DIG_SPEED);
		}
		else if(eggItem.containsEnchantment(Enchantment.ARROW_DAMAGE)) {
			return eggItem.getEnchantmentLevel(Enchantment.ARROW_DAMAGE);
		}
		return 0;
	}
	
	/**
	 * Only 0 to 3 map to a type; any other value returns null.
	 */
	public Ocelot.Type catType(int i) {
		Ocelot.Type type = null;
		if(i == 0) {
			type = Ocelot.Type.WILD_OCELOT;
		}
		else if(i == 1) {
			type = Ocelot.Type.BLACK_CAT;
		}
		else if(i == 2) {
			type = Ocelot.Type.RED_CAT;
		}
		else if(i == 3) {
			type = Ocelot.Type.SIAMESE_CAT;
		}
		return type;
	}
	
	/**
	 * Only 0 to 4 map to a profession, which is exactly the range of random.nextInt(5) used for
	 * unmatched villagers; other values return null.
	 */
	public Villager.Profession assignProf(int i) {
		Villager.Profession prof = null;
		if(i == 0) {
			prof = Villager.Profession.FARMER;
		}
		else if(i == 1) {
			prof = Villager.Profession.LIBRARIAN;
		}
		else if(i == 2) {
			prof = Villager.Profession.PRIEST;
		}
		else if(i == 3) {
			prof = Villager.Profession.BLACKSMITH;
		}
		else if(i == 4) {
			prof = Villager.Profession.BUTCHER;
		}
		return prof;
	}

	
	/**
	 * Matching ignores case. "gray" maps to GRAY, and an unknown name falls back to white.
	 */
	public DyeColor sheepColor(String color) {
		// A null color throws here; in the constructor that exception is caught and logged.
		if(color.equalsIgnoreCase("white")) {
			return DyeColor.WHITE;
		}
		if(color.equalsIgnoreCase("black")) {
			return DyeColor.BLACK;
		}
		if(color.equalsIgnoreCase("blue")) {
			return DyeColor.BLUE;
		}
		if(color.equalsIgnoreCase("brown")) {
			return DyeColor.BROWN;
		}
		if(color.equalsIgnoreCase("cyan")) {
			return DyeColor.CYAN;
		}
		if(color.equalsIgnoreCase("gray")) {
			return DyeColor.GRAY;
		}
		if(color.equalsIgnoreCase("green")) {
			return DyeColor.GREEN;
		}
		if(color.equalsIgnoreCase("light_blue")) {
			return DyeColor.LIGHT_BLUE;
		}
		if(color.equalsIgnoreCase("lime")) {
			return DyeColor.LIME;
		}
		if(color.equalsIgnoreCase("magenta")) {
			return DyeColor.MAGENTA;
		}
		if(color.equalsIgnoreCase("orange")) {
			return DyeColor.ORANGE;
		}
		if(color.equalsIgnoreCase("pink")) {
			return DyeColor.PINK;
		}
		if(color.equalsIgnoreCase("purple")) {
			return DyeColor.PURPLE;
		}
		if(color.equalsIgnoreCase("red")) {
			return DyeColor.RED;
		}
		if(color.equalsIgnoreCase("silver")) {
			return DyeColor.SILVER;
		}
		if(color.equalsIgnoreCase("yellow")) {
			return DyeColor.YELLOW;
		}
		return DyeColor.WHITE;
	}
}
