/*
 * Does all of its work in the constructor: it spawns the mob an egg stands for, tags it, and then
 * either restores a captured mob's stored data or applies default setup. The egg's ID, read from
 * an enchantment level or through Namer, is matched against the shared mob list in
 * plugin.captureEvent. A match applies MCMobData fields by entity kind, then potion effects and
 * equipment, and may remove the entry. The helper methods map eggs to entity types and IDs, and
 * stored numbers to cat types and professions.
 */
package me.jordan.mobcatcher;

import java.util.HashSet;
import java.util.Random;

import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_4_5.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_4_5.entity.CraftSkeleton;
import org.bukkit.craftbukkit.v1_4_5.inventory.CraftItemStack;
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
	 * Shared by the default villager and skeleton choices and the custom-egg cat draw.
	 */
	Random random = new Random();
	
	//Handle events after player throws the thrown mob egg
	public MCSpawnMob(MobCatcher instance, World world, Player player, ItemStack eggItem, Location loc, boolean thrown) {
		plugin = instance;
		// Read per world; when false, no effects play and no stored data is applied, though a
		// matched mob still skips the default setup.
		boolean enabled = plugin.getConfig().getBoolean("PluginEnabled." + world.getName());
		
		// Location.add changes loc itself, moving the spawn point to the centre of the block, e.g.
		// x 10 becomes 10.5.
		Entity entity = determineEntityType(world, loc.add(0.5, 0, 0.5), eggItem);
		
		entity.setMetadata("mobcatcher.mob", new FixedMetadataValue(plugin, thrown));
		
		// An ID of 0 is treated below as having no stored mob.
		int ID = getEggID(eggItem);
		
		entity.setTicksLived(1);
		
		if (enabled)  {
			plugin.captureEvent.triggerEffect(entity); //handle effects
		}
        
		// Load mob from memory 
		HashSet<MCMobData> tempMobList = plugin.captureEvent.mobList;
		
		try {
			// Entries are removed from the same set being iterated; this works because the loop
			// returns straight after a removal, before the iterator advances again.
			for(MCMobData mob : tempMobList) {
				if(mob.ID == ID) {
					if(ID != 0) { //as long as the mob isn't NULL
						if (enabled) { 
							//apply the stored mob data
							if(entity instanceof LivingEntity) { //mob type cast failsafe
								// Type-specific fields are applied first. These branches unbox
								// stored Integer and Boolean fields, so a field that the capture
								// constructor left null throws and lands in the catch below.
								if(entity instanceof Animals) {
									if(entity instanceof Sheep) {
										((Animals) entity).setAge(mob.age);
										((Sheep) entity).setSheared(mob.sheared);
										((Sheep) entity).setColor(sheepColor(mob.color));
									} else if(entity instanceof Wolf) {
										// An angry wolf gets only the angry flag, not its age or
										// owner. A stored tamer other than "null" makes it the
										// spawning player's pet, which needs a player.
										if(mob.isAngry) {
											((Wolf) entity).setAngry(true);
										} else if(!mob.tamer.equalsIgnoreCase("null") && player != null) {
											//Tamed pet Wolf
											((Animals) entity).setAge(mob.age);
											((Tameable) entity).setOwner(player);
											((Wolf) entity).setCollarColor(DyeColor.valueOf(mob.color));
										} else {
											//Wild wolf
											((Animals) entity).setAge(mob.age);
										}
									} else if(entity instanceof Ocelot) {
										// As with wolves, taming needs both a stored tamer and a
										// player; the owner becomes whoever spawns the egg, not
										// the stored tamer name.
										if(!mob.tamer.equalsIgnoreCase("null") && player != null) {
											//Tamed pet Ocelot
											((Animals) entity).setAge(mob.age);
											((Tameable) entity).setOwner(player);
											((Ocelot) entity).setCatType(catType(mob.type));
										} else {
											//Wild ocelot
											((Animals) entity).setAge(mob.age);
										}
									} else if(entity instanceof Pig) {
										((Animals) entity).setAge(mob.age);
										((Pig) entity).setSaddle(mob.isSaddled);
									} else {
										((Animals) entity).setAge(mob.age);
									}
								} else if(entity instanceof Villager) {
									((Villager) entity).setProfession(assignProf(mob.prof));
									((Villager) entity).setAge(mob.age);
								} else if(entity instanceof Creeper) {
									((Creeper) entity).setPowered(mob.isCharged);
								} else if(entity instanceof Slime) {
									((Slime) entity).setSize(mob.size);
								} else if(entity instanceof Skeleton) {
									// Sets the stored skeleton type on the server handle, the same
									// kind of value the default path draws from chanceSkeleType.
									int type = mob.type;
									((CraftSkeleton) entity).getHandle().setSkeletonType(type);
								} else if(!(entity instanceof PigZombie)) {
									((LivingEntity) entity).setHealth(mob.health);
								}
								((LivingEntity) entity).setHealth(mob.health);
								
								//Load saved potion effects and equips
								if(mob.potData != null) mob.potData.applyEffects(entity);
								if(mob.equipData != null) mob.equipData.equipMob(entity);
							}
							// In creative mode the entry stays in the list, so the same egg ID can
							// restore the mob again; any other mode, or no player, removes it.
							if (player != null) {
								//Send success message
								plugin.spawnEvent.sendMessage(player, entity, mob);
								if(player.getGameMode() != GameMode.CREATIVE) {
									plugin.captureEvent.mobList.remove(mob); //if survival, remove the mob from the list
								}
							} else {
								plugin.captureEvent.mobList.remove(mob);
							}
						}
						// Reached for any match with a non-zero ID, even when the plugin is
						// disabled for this world.
						return; //skip the default mob setup (below)
					}
				}
			}
			// This will only happen if no matching mob was found in the mob list
			if(entity.getType() == EntityType.VILLAGER) { // Give villager profession
				((Villager) entity).setProfession(assignProf(random.nextInt(5))); //random number = prof
			}
			else if(entity instanceof Skeleton) { //set type (wither or normal)
				// Type 0 pairs with a bow and any other type with an iron sword, overwriting slot
				// 0.
				int type = chanceSkeleType(entity);
				((CraftSkeleton) entity).getHandle().setSkeletonType(type);
				
				//set items
				if(type == 0) {
					((CraftSkeleton) entity).getHandle().setEquipment(0, new CraftItemStack(Material.BOW).getHandle());
				} else {
					((CraftSkeleton) entity).getHandle().setEquipment(0, new CraftItemStack(Material.IRON_SWORD).getHandle());
				}
			}
			else if(entity instanceof PigZombie) { //give item
				((CraftLivingEntity) entity).getHandle().setEquipment(0, new CraftItemStack(Material.GOLD_SWORD).getHandle());
			}
			// Spout custom eggs also tame ocelots and wolves to the player; the cat draw is 1 to
			// 3, so it never gives a wild ocelot.
			if(plugin.spoutListener != null) {
				if(plugin.spoutListener.isCustomEgg(eggItem)) {
					if(entity.getType() == EntityType.OCELOT) {
						((Tameable) entity).setOwner(player);
						((Ocelot) entity).setCatType(catType(random.nextInt(3) + 1));
					} else if(entity.getType() == EntityType.WOLF) {
						((Tameable) entity).setOwner(player);
					}
				}
			}
		} catch (Exception e) {
			//Failures such as a NullPointerException from blank mob details are logged
			plugin.LogMessage("Could not restore mob data: " + e);
		}
	}
	
	/**
	 * A Spout custom egg supplies its own entity type id; any other egg uses its durability as the
	 * entity type id.
	 */
	public Entity determineEntityType(World world, Location loc, ItemStack egg) {
		if(plugin.spoutListener != null) {
			if(plugin.spoutListener.isCustomEgg(egg)) {
				return world.spawnEntity(loc, EntityType.fromId(plugin.spoutListener.getEntityTypeId(egg)));
			} else {
				return world.spawnEntity(loc, EntityType.fromId(egg.getDurability()));
			}
		} else  {
			return world.spawnEntity(loc, EntityType.fromId(egg.getDurability()));
		}
	}
	
	public int getEggID(ItemStack eggItem) {
		// The ID is carried as an enchantment level: DIG_SPEED is checked first, then
		// ARROW_DAMAGE, and only an egg with neither goes to Namer. For example, an egg with
		// DIG_SPEED level 7 gives ID 7.
		if(eggItem.containsEnchantment(Enchantment.DIG_SPEED)) {
    		return eggItem.getEnchantmentLevel(Enchantment.DIG_SPEED);
    	} else if (eggItem.containsEnchantment(Enchantment.ARROW_DAMAGE)) {
    		return eggItem.getEnchantmentLevel(Enchantment.ARROW_DAMAGE);
    	} else {
    		return Namer.getID(eggItem); //fall back to Namer
    	}
	}
	
	//CHANCE NORMAL/WITHER SKELETON IN THE NETHER
	public int chanceSkeleType(Entity entity) {
		// In the nether, nextInt(100) gives 0 to 99 and values 0 to 79 give a wither skeleton, an
		// 80 percent chance; elsewhere the skeleton is always normal.
		if(entity.getLocation().getWorld().getEnvironment() == World.Environment.NETHER) {
			//check chances
			if(random.nextInt(100) < 80) {	
				return 1; //WITHER
			} else {
				return 0; //NORMAL
			}
		} else {
			return 0; //NORMAL
		}
	}
	
	public Ocelot.Type catType(int index) {
		Ocelot.Type type = null;
		// Maps 0 to 3 to the four cat types; any other index returns null.
		if(index == 0) {
			type = Ocelot.Type.WILD_OCELOT;
		} else if(index == 1) {
			type = Ocelot.Type.BLACK_CAT;
		} else if(index == 2) {
			type = Ocelot.Type.RED_CAT;
		} else if(index == 3) {
			type = Ocelot.Type.SIAMESE_CAT;
		}
		return type;
	}
	
	public Villager.Profession assignProf(int index) {
		Villager.Profession prof = null;
		// Maps 0 to 4 to professions, matching the nextInt(5) default draw; any other index
		// returns null.
		if(index == 0) {
			prof = Villager.Profession.FARMER;
		} else if(index == 1) {
			prof = Villager.Profession.LIBRARIAN;
		} else if(index == 2) {
			prof = Villager.Profession.PRIEST;
		} else if(index == 3) {
			prof = Villager.Profession.BLACKSMITH;
		} else if(index == 4) {
			prof = Villager.Profession.BUTCHER;
		}
		return prof;
	}
	
	/**
	 * Matching ignores case, and any unlisted name falls back to white. The gray shade matches
	 * "gray", as DyeColor names it, and a null colour throws.
	 */
	public DyeColor sheepColor(String color) {
		if(color.equalsIgnoreCase("white")) {
			return DyeColor.WHITE;
		} else if(color.equalsIgnoreCase("black")) {
			return DyeColor.BLACK;
		} else if(color.equalsIgnoreCase("blue")) {
			return DyeColor.BLUE;
		} else if(color.equalsIgnoreCase("brown")) {
			return DyeColor.BROWN;
		} else if(color.equalsIgnoreCase("cyan")) {
			return DyeColor.CYAN;
		} else if(color.equalsIgnoreCase("gray")) {
			return DyeColor.GRAY;
		} else if(color.equalsIgnoreCase("green")) {
			return DyeColor.GREEN;
		} else if(color.equalsIgnoreCase("light_blue")) {
			return DyeColor.LIGHT_BLUE;
		} else if(color.equalsIgnoreCase("lime")) {
			return DyeColor.LIME;
		} else if(color.equalsIgnoreCase("magenta")) {
			return DyeColor.MAGENTA;
		} else if(color.equalsIgnoreCase("orange")) {
			return DyeColor.ORANGE;
		} else if(color.equalsIgnoreCase("pink")) {
			return DyeColor.PINK;
		} else if(color.equalsIgnoreCase("purple")) {
			return DyeColor.PURPLE;
		} else if(color.equalsIgnoreCase("red")) {
			return DyeColor.RED;
		} else if(color.equalsIgnoreCase("silver")) {
			return DyeColor.SILVER;
		} else if(color.equalsIgnoreCase("yellow")) {
			return DyeColor.YELLOW;
		} else return DyeColor.WHITE;
	}
}
