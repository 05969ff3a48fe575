/*
 * Turns a player's hit on a mob, or a kill of one, into a spawn egg, using the capture item in
 * hand or a thrown egg, snowball or arrow. mustBeKilled splits the work: mobs whose Killed flag is
 * off are captured from the damage handler and the rest from the death handler. Both handlers
 * check the world switch and signEvent.signRadius, then call Capture. Capture picks the mob's
 * costs and chance from plugin.var into shared fields and rolls the chance. It then hands off to
 * invCapture or dropCapture, which charge the player, tag the egg through assignEggID, record
 * extra state with saveMobData and remove the entity.
 */
package me.jordan.mobcatcher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.ComplexEntityPart;
import org.bukkit.entity.ComplexLivingEntity;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Listener that turns hits on or kills of mobs into spawn eggs. Per-capture values (Chance,
 * Percent, ItemID, ItemAmount, VaultCost, tamer, captItemsUsed) live in fields shared by every
 * player. Capture must set them before invCapture, dropCapture, insufItem or saveMobData read them.
 */
public class MCCaptureEvent implements Listener {
	
	/**
	 * Plugin handle, used for config reads, the per-mob settings in var, the sign radius check,
	 * Vault charging and the shared mobList.
	 */
	MobCatcher plugin;
	public MCCaptureEvent(MobCatcher instance) 
	{
		plugin = instance;
	}
	
	/**
	 * Capture overwrites all four on every call. Chance is the roll from 1 to 100, Percent the
	 * mob's success threshold, and ItemID with ItemAmount the item cost that invCapture,
	 * dropCapture and insufItem read.
	 */
	private int Chance, Percent, ItemID, ItemAmount;
	/**
	 * Records of mob state, each tied to an egg ID. saveMobData adds to it through
	 * plugin.captureEvent rather than through this field directly.
	 */
	public HashSet<MCMobData> mobList = new HashSet<MCMobData>();
	/**
	 * Maps each player to the last entity they failed to capture. A failed retry on that same
	 * entity returns without sending another message. A failure on a different entity replaces the
	 * entry.
	 */
	private HashMap<Player,Entity> failures = new HashMap<Player,Entity>();
	/**
	 * Owner name set by saveTamer, or the literal string "null" for an untamed mob. saveMobData
	 * stores it for Wolf and Cat records.
	 */
	private String tamer;
	/**
	 * Capture assigns this per mob. The Vault calls in this class pass the mob name to
	 * plugin.vaultCost, not this value.
	 */
	public double VaultCost;
	/**
	 * How many capture items the paid invCapture path removes. It is set just before the egg is
	 * delivered.
	 */
	private int captItemsUsed;
	
	//EGG ID
	int eggID, playerID;

	/**
	 * Hit-based captures, for mobs that mustBeKilled says need not die. eggDest 0 sends the egg to
	 * the inventory and is used for melee hits. Projectile hits set it to 1.
	 */
	@EventHandler
	public void OnEntityDamage(EntityDamageEvent event)
	{
		// Read from config on every event, so a change to the capture item ID takes effect without
		// reloading this listener.
		int CaptID = plugin.getConfig().getInt("CaptureItem.ItemID");
		int eggDest = 0;
		//Checks to see if damager is an entity
		if (event instanceof EntityDamageByEntityEvent)
		{
			EntityDamageByEntityEvent newEvent = (EntityDamageByEntityEvent)event;
			Entity damager = newEvent.getDamager();
			Entity entity = newEvent.getEntity();
			
			
			// Player-versus-player hits never reach the capture logic.
			if (damager instanceof Player && event.getEntity() instanceof Player)
			{
				return;
			}
			
			//Checks if mob is to be killed. If so, it's done elsewhere.
			if (!mustBeKilled(entity))
			{
				//Checks if player is hitting mob
				if (damager instanceof Player)
				{
					// The same damager as above, cast to Player.
					Player player = (Player) ((EntityDamageByEntityEvent) event).getDamager();
					
					//Checks to make sure player has capture item and item captures are enabled.
					if (player.getItemInHand().getTypeId() == CaptID && plugin.getConfig().getBoolean("CaptureItem.Enabled"))
					{
						//Check if mobcatcher is enabled in world.
						String world = player.getWorld().getName();
						// The config key is "PluginEnabled.<world name>". A world with no key
						// reads as false, and the player gets the not-enabled message.
						if(plugin.getConfig().getBoolean("PluginEnabled."+world)) 
						{
							//Makes sure that the player isn't capturing themself
							if (entity == player)
							{
								return;					
							}
							
							// The sign radius check must pass before any damage change. When the
							// capture is allowed, the hit is cut to 1 damage so the mob is not
							// killed before Capture removes it.
							if(plugin.signEvent.signRadius(entity, player))
							{
								//Sets the hit's damage to 1
								newEvent.setDamage(1);
								// A melee capture always delivers to the inventory, because
								// eggDest stays 0.
								Capture(player, entity, event, eggDest);
							}
						}else{
							//Plugin is not enabled in world..
							player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + 
									ChatColor.RED + "MobCatcher is not enabled in this world.");
						}
					}
				}
				//Checks if mob was hit by a projectile
				else if (damager instanceof Projectile)
				{
					String world = entity.getWorld().getName();
					Player player;
					// Only shots fired by a player continue. A null shooter, a skeleton and any
					// other shooter all return.
					LivingEntity shooter = ((Projectile)damager).getShooter();
					
					//Get Player who shot mob
					if (shooter instanceof Player)
					{
						// The shooter, already known to be a Player, cast for use below.
						player = (Player)((Projectile)damager).getShooter();
					}
					//Ignore Skeletons
					else if (shooter == null) 
					{
						return;
					}
					else if (shooter instanceof Skeleton)
					{
						return;
					}
					else 
					{
						return;
					}
					
					//Check if Plugin is enabled in current world
					if (plugin.getConfig().getBoolean("PluginEnabled."+world))
					{
						//Makes sure player isn't capturing themself
						if (entity == player)
						{
							return;					
						}
						
						//Check if mob is within a spawning sign radius
						if(plugin.signEvent.signRadius(entity, player))
						{
							//CHECK TO SEE WHAT PROJECTILE HAS BEEN FIRED!
							//Checks to see if projectile captures are enabled.
							if ((damager instanceof Egg) && (plugin.getConfig().getBoolean("ProjectileCaptures.Type.Egg")))
							{
								// Eggs and snowballs keep their normal damage. eggDest 1 drops the
								// egg at the mob, unless
								// ProjectileCaptures.SpawnEggsDirectToInventory redirects it in
								// Capture.
								eggDest = 1;
								Capture(player, entity, event, eggDest);
							}
							else if ((damager instanceof Snowball) && (plugin.getConfig().getBoolean("ProjectileCaptures.Type.Snowball")))
							{
								eggDest = 1;
								Capture(player, entity, event, eggDest);
							}
							else if ((damager instanceof Arrow) && (plugin.getConfig().getBoolean("ProjectileCaptures.Type.Arrow")))
							{
								// Arrow damage is cut to 1 so the shot that triggers the capture
								// does not kill the mob first.
								newEvent.setDamage(1);
								eggDest = 1;
								Capture(player, entity, event, eggDest);
							}
						}
					}

				}
			}

		}
	}
	
	/**
	 * Kill-based captures, for mobs that mustBeKilled flags. The hit is recovered from the dead
	 * entity's last damage cause, and the same checks as the damage handler follow.
	 */
	@EventHandler
	public void onEntityDeath(EntityDeathEvent event)
	{
		int CaptID = plugin.getConfig().getInt("CaptureItem.ItemID");
		int eggDest = 0;
		// Checks to see if damager is an entity
		if (event.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent)
		{
			// Not every death has an entity damager; this cast is reached only after the
			// instanceof check above.
			EntityDamageByEntityEvent newEvent = (EntityDamageByEntityEvent)event.getEntity().getLastDamageCause();
			Entity damager = newEvent.getDamager();
			Entity entity = newEvent.getEntity();
			
			//PLAYERS CANNOT CAPTURE PLAYERS
			if (damager instanceof Player && event.getEntity() instanceof Player)
			{
				return;
			}
			
			//CHECKS IF THE MOB MUST BE KILLED
			if (mustBeKilled(entity))
			{
				//Checks if player is hitting mob
				if (damager instanceof Player)
				{
					Player player = (Player)((EntityDamageByEntityEvent) event.getEntity().getLastDamageCause()).getDamager();
					//Checks to make sure capture item is it hand
					if (player.getItemInHand().getTypeId() == CaptID && plugin.getConfig().getBoolean("CaptureItem.Enabled"))
					{
						//Check if mobcatcher is enabled in world.
						String world = player.getWorld().getName();
						if(plugin.getConfig().getBoolean("PluginEnabled."+world)) 
						{
							//Makes sure that the player isn't capturing themself
							if (entity == player)
							{
								return;					
							}
	
							if(plugin.signEvent.signRadius(entity, player))
							{
								// On a melee capture the mob drops no XP and no items. The
								// projectile path below leaves drops untouched.
								event.setDroppedExp(0);
								List<ItemStack> drops = event.getDrops();
							    drops.clear();								
								// eggDest stays 0, so a melee kill always delivers to the
								// inventory.
								Capture(player, entity, event, eggDest);
							}
						}
					}
				}
				//Checks if mob was hit by a projectile
				else if (damager instanceof Projectile)
				{
					String world = entity.getWorld().getName();
					Player player;
					
					//Get Player who shot mob
					LivingEntity shooter = ((Projectile)damager).getShooter();
					if (shooter instanceof Player)
					{
						player = (Player)((Projectile)damager).getShooter();
					}
					//Ignore Skeletons
					else if (shooter == null) 
					{
						return;
					}
					else if (shooter instanceof Skeleton)
					{
						return;
					}
					else
					{
						return;
					}
					
					//Check if Plugin is enabled in current world
					if (plugin.getConfig().getBoolean("PluginEnabled."+world))
					{
						//Players CAnnot Capture Themselves
						if (entity == player)
						{
							return;					
						}
						//Checks if mob can be captured from spawning sign
						if(plugin.signEvent.signRadius(entity, player))
						{
							//Checks to see if projectile captures are enabled.
							if ((damager instanceof Egg) && (plugin.getConfig().getBoolean("ProjectileCaptures.Type.Egg")))
							{
								eggDest = 1;
								Capture(player, entity, event, eggDest);
							}
							else if ((damager instanceof Snowball) && (plugin.getConfig().getBoolean("ProjectileCaptures.Type.Snowball")))
							{
								eggDest = 1;
								Capture(player, entity, event, eggDest);
							}
							else if ((damager instanceof Arrow) && (plugin.getConfig().getBoolean("ProjectileCaptures.Type.Arrow")))
							{
								// Unlike the damage handler, arrow damage is not changed here
								// because the mob is already dead.
								eggDest = 1;
								Capture(player, entity, event, eggDest);
							}
						}
					}

				}
			}
		}
	}
	
	/**
	 * Runs for every thrown egg, not just capture shots. With MissedEggsSpawnChickens off, no
	 * thrown egg hatches.
	 */
	@EventHandler
	public void onPlayerEggThrowEvent(PlayerEggThrowEvent event)
	{
		//Players won't spawn chickens on missed eggs that are captures if this is setup in config.
		if (!plugin.getConfig().getBoolean("ProjectileCaptures.MissedEggsSpawnChickens"))
		{
			// Turns off hatching for this throw, so no chicken is spawned from the egg.
			event.setHatching(false);
		}
	}

	/**
	 * Each branch matches when the mob type is enabled and the player lacks the matching
	 * no-hostile, no-peaceful or no-<type> permission, or when the player has allow-all. Order
	 * matters because some entity interfaces extend others: PigZombie is tested before Zombie,
	 * MushroomCow before Cow, CaveSpider before Spider and MagmaCube before Slime. The first match
	 * fills the shared fields.
	 */
	public void Capture(Player player, Entity entity, Event event, int eggDest)
	{
		//SETTING UP SPAWN EGG TEMPLATE
		ItemStack eggItem = new ItemStack(Material.MONSTER_EGG);
		
		//STANDARD VARS
		String mob = null;
		
		//KEEPS PLAYERS FROM CAPTURING OTHER PLAYERS BY ACCIDENT
		if (entity instanceof Player)
		{
			// Players are rejected here too, so Capture stays safe to call directly.
			return;
		}
		
		//MONSTERS
		//PIG ZOMBIE
		else if ((entity instanceof PigZombie && plugin.var.PigZombieEnabled && 
				!player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-pigzombies")) ||
				entity instanceof PigZombie && player.hasPermission("mobcatcher.allow-all"))
		{
			// The durability picks which spawn egg the item becomes, and each branch sets its own
			// value.
			eggItem.setDurability((short) 57);
			mob = "Pig Zombie"; 
			ItemID = plugin.var.PigZombieItemID;
			ItemAmount = plugin.var.PigZombieItemAmount;
			VaultCost = plugin.var.PigZombieVaultCost;
			Percent = plugin.var.PigZombieChance;
		}
		//MOOSHROOM
		else if ((entity instanceof MushroomCow && plugin.var.MooshroomEnabled && 
				!player.hasPermission("mobcatcher.no-peaceful")) ||
				entity instanceof MushroomCow && player.hasPermission("mobcatcher.allow-all"))
		{
			// Must come before the Cow branch, or a Mooshroom would be captured as a Cow.
			eggItem.setDurability((short) 96);
			mob = "Mooshroom";
			ItemID = plugin.var.MooshroomItemID;
			ItemAmount = plugin.var.MooshroomItemAmount;
			VaultCost = plugin.var.MooshroomVaultCost;
			Percent = plugin.var.MooshroomChance;
		}
		//MAGMA CUBE
		else if ((entity instanceof MagmaCube && plugin.var.MagmaCubeEnabled
				&& !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-magmacubes")) ||
				entity instanceof MagmaCube && player.hasPermission("mobcatcher.allow-all"))
		{
			// Must come before the Slime branch, or a Magma Cube would be captured as a Slime.
			eggItem.setDurability((short) 62);
			mob = "Magma Cube"; 
			ItemID = plugin.var.MagmaCubeItemID;
			ItemAmount = plugin.var.MagmaCubeItemAmount;
			VaultCost = plugin.var.MagmaCubeVaultCost;
			Percent = plugin.var.MagmaCubeChance;
		}
		//CAVE SPIDER
		else if ((entity instanceof CaveSpider && plugin.var.CaveSpiderEnabled
				&& !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-cavespiders")) ||
				entity instanceof CaveSpider && player.hasPermission("mobcatcher.allow-all"))
		{
			// Must come before the Spider branch, or a Cave Spider would be captured as a Spider.
			eggItem.setDurability((short) 59);
			mob = "Cave Spider"; 
			ItemID = plugin.var.CaveSpiderItemID;
			ItemAmount = plugin.var.CaveSpiderItemAmount;
			VaultCost = plugin.var.CaveSpiderVaultCost;
			Percent = plugin.var.CaveSpiderChance;
		}
		//CREEPER
		else if ((entity instanceof Creeper && plugin.var.CreeperEnabled
				&& !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-creepers")) ||
				(entity instanceof Creeper) && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 50);
			mob = "Creeper";
			ItemID = plugin.var.CreeperItemID;
			ItemAmount = plugin.var.CreeperItemAmount;
			VaultCost = plugin.var.CreeperVaultCost;
			Percent = plugin.var.CreeperChance;
		}
		//SKELLY
		else if ((entity instanceof Skeleton && plugin.var.SkeletonEnabled
				&& !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-skeletons")) ||
				entity instanceof Skeleton && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 51);
			mob = "Skeleton";
			ItemID = plugin.var.SkeletonItemID;
			ItemAmount = plugin.var.SkeletonItemAmount;
			VaultCost = plugin.var.SkeletonVaultCost;
			Percent = plugin.var.SkeletonChance;
		}
		//SPIDER
		else if ((entity instanceof Spider && plugin.var.SpiderEnabled 
				&& !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-spiders")) ||
				entity instanceof Spider && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 52);
			mob = "Spider";
			ItemID = plugin.var.SpiderItemID;
			ItemAmount = plugin.var.SpiderItemAmount;
			VaultCost = plugin.var.SpiderVaultCost;
			Percent = plugin.var.SpiderChance;
		}
		//ZOMBIE
		else if ((entity instanceof Zombie && plugin.var.ZombieEnabled
				&& !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-zombies")) ||
				entity instanceof Zombie && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 54);
			mob = "Zombie";
			ItemID = plugin.var.ZombieItemID;
			ItemAmount = plugin.var.ZombieItemAmount;
			VaultCost = plugin.var.ZombieVaultCost;
			Percent = plugin.var.ZombieChance;
		}
		//SLIME
		else if ((entity instanceof Slime && plugin.var.SlimeEnabled
				&& !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-slimes")) ||
				entity instanceof Slime && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 55);
			mob = "Slime";
			ItemID = plugin.var.SlimeItemID;
			ItemAmount = plugin.var.SlimeItemAmount;
			VaultCost = plugin.var.SlimeVaultCost;
			Percent = plugin.var.SlimeChance;
		}
		//GHAST
		else if ((entity instanceof Ghast && plugin.var.GhastEnabled
				&& !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-ghasts")) ||
				entity instanceof Ghast && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 56);
			mob = "Ghast";
			ItemID = plugin.var.GhastItemID;
			ItemAmount = plugin.var.GhastItemAmount;
			VaultCost = plugin.var.GhastVaultCost;
			Percent = plugin.var.GhastChance;
		}
		//ENDERMAN
		else if ((entity instanceof Enderman && plugin.var.EndermanEnabled
				&& !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-enderman")) ||
				entity instanceof Enderman && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 58);
			mob = "Enderman";
			ItemID = plugin.var.EndermanItemID;
			ItemAmount = plugin.var.EndermanItemAmount;
			VaultCost = plugin.var.EndermanVaultCost;
			Percent = plugin.var.EndermanChance;
		}
		//SILVERFISH
		else if ((entity instanceof Silverfish && plugin.var.SilverfishEnabled
				&& !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-silverfish")) ||
				entity instanceof Silverfish && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 60);
			mob = "Silverfish";
			ItemID = plugin.var.SilverfishItemID;
			ItemAmount = plugin.var.SilverfishItemAmount;
			VaultCost = plugin.var.SilverfishVaultCost;
			Percent = plugin.var.SilverfishChance;
		}
		//BLAZE
		else if ((entity instanceof Blaze && plugin.var.BlazeEnabled 
				&& !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-blaze")) ||
				entity instanceof Blaze && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 61);
			mob = "Blaze";
			ItemID = plugin.var.BlazeItemID;
			ItemAmount = plugin.var.BlazeItemAmount;
			VaultCost = plugin.var.BlazeVaultCost;
			Percent = plugin.var.BlazeChance;
		}
		//PEACEFUL MOBS
		//PIG
		else if((entity instanceof Pig && plugin.var.PigEnabled 
				&& !player.hasPermission("mobcatcher.no-peaceful")) ||
				entity instanceof Pig && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 90);
			mob = "Pig";
			ItemID = plugin.var.PigItemID;
			ItemAmount = plugin.var.PigItemAmount;
			VaultCost = plugin.var.PigVaultCost;
			Percent = plugin.var.PigChance;
		}
		//SHEEP
		else if((entity instanceof Sheep && plugin.var.SheepEnabled
				&& !player.hasPermission("mobcatcher.no-peaceful")) ||
				entity instanceof Sheep && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 91);
			mob = "Sheep";
			ItemID = plugin.var.SheepItemID;
			ItemAmount = plugin.var.SheepItemAmount;
			VaultCost = plugin.var.SheepVaultCost;
			Percent = plugin.var.SheepChance;
		}
		//COW
		else if((entity instanceof Cow && plugin.var.CowEnabled 
				&& !player.hasPermission("mobcatcher.no-peaceful")) ||
				entity instanceof Cow && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 92);
			mob = "Cow";
			ItemID = plugin.var.CowItemID;
			ItemAmount = plugin.var.CowItemAmount;
			VaultCost = plugin.var.CowVaultCost;
			Percent = plugin.var.CowChance;
		}
		//CHICKEN
		else if((entity instanceof Chicken && plugin.var.ChickenEnabled
				&& !player.hasPermission("mobcatcher.no-peaceful")) ||
				entity instanceof Chicken && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 93);
			mob = "Chicken";
			ItemID = plugin.var.ChickenItemID;
			ItemAmount = plugin.var.ChickenItemAmount;
			VaultCost = plugin.var.ChickenVaultCost;
			Percent = plugin.var.ChickenChance;
		}
		//SQUID
		else if((entity instanceof Squid && plugin.var.SquidEnabled 
				&& !player.hasPermission("mobcatcher.no-peaceful")) ||
				entity instanceof Squid && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 94);
			mob = "Squid";
			ItemID = plugin.var.SquidItemID;
			ItemAmount = plugin.var.SquidItemAmount;
			VaultCost = plugin.var.SquidVaultCost;
			Percent = plugin.var.SquidChance;
		}
		//WOLF
		else if((entity instanceof Wolf && plugin.var.WolfEnabled
				&& !player.hasPermission("mobcatcher.no-peaceful")) ||
				entity instanceof Wolf && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 95);
			mob = "Wolf";
			// saveTamer both guards ownership and sets tamer. On false the capture stops before
			// any shared cost field changes, though the durability has already been set on the
			// local egg.
			if (!saveTamer(player, entity, mob, event))
			{
				return;
			}
			ItemID = plugin.var.WolfItemID;
			ItemAmount = plugin.var.WolfItemAmount;
			VaultCost = plugin.var.WolfVaultCost;
			Percent = plugin.var.WolfChance;
		}
		//OCELOT
		else if((entity instanceof Ocelot && plugin.var.OcelotEnabled
				&& !player.hasPermission("mobcatcher.no-peaceful")) ||
				entity instanceof Ocelot && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 98);
			// A tamed ocelot is labelled "Cat". saveMobData then takes its Cat branch, which also
			// stores the cat type and the tamer.
			if(((Ocelot) entity).isTamed())
			{
				mob = "Cat";
			}
			else
			{
				mob = "Ocelot";
			}
			if (!saveTamer(player, entity, mob, event))
			{
				return;
			}
			ItemID = plugin.var.OcelotItemID;
			ItemAmount = plugin.var.OcelotItemAmount;
			VaultCost = plugin.var.OcelotVaultCost;
			Percent = plugin.var.OcelotChance;
		}
		//VILLAGER
		else if((entity instanceof Villager && plugin.var.VillagerEnabled 
				&& !player.hasPermission("mobcatcher.no-peaceful")) || 
				entity instanceof Villager && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 120);
			mob = "Villager";
			ItemID = plugin.var.VillagerItemID;
			ItemAmount = plugin.var.VillagerItemAmount;
			VaultCost = plugin.var.VillagerVaultCost;
			Percent = plugin.var.VillagerChance;
			// Set only when a villager is captured, and not read anywhere in this class.
			playerID = player.getEntityId();
		}
		//IRON GOLEM
		else if ((entity instanceof IronGolem && plugin.var.IronGolemEnabled
				&& !player.hasPermission("mobcatcher.no-peaceful") && !player.hasPermission("mobcatcher.no-irongolems")) ||
				entity instanceof IronGolem && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 99);
			mob = "IronGolem";
			ItemID = plugin.var.IronGolemItemID;
			ItemAmount = plugin.var.IronGolemItemAmount;
			VaultCost = plugin.var.IronGolemVaultCost;
			Percent = plugin.var.IronGolemChance;			
		}
		//SNOW GOLEM
		else if((entity instanceof Snowman && plugin.var.SnowGolemEnabled
				&& !player.hasPermission("mobcatcher.no-peaceful")) ||
				entity instanceof Snowman && player.hasPermission("mobcatcher.allow-all"))
		{
			eggItem.setDurability((short) 97);
			mob = "SnowGolem";
			ItemID = plugin.var.SnowGolemItemID;
			ItemAmount = plugin.var.SnowGolemItemAmount;
			VaultCost = plugin.var.SnowGolemVaultCost;
			Percent = plugin.var.SnowGolemChance;
		}
		else
		{
			//Enderdragon Test
			if(entity instanceof ComplexEntityPart)
			{
				ComplexLivingEntity complexE;
				// The parent's type decides whether this part belongs to an Ender Dragon.
				complexE = ((ComplexEntityPart) entity).getParent();
				if ((complexE.getType() == EntityType.ENDER_DRAGON && plugin.var.EnderdragonEnabled
						&& !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-enderdragon")) ||
						complexE.getType() == EntityType.ENDER_DRAGON && player.hasPermission("mobcatcher.allow-all"))
				{
					eggItem.setDurability((short) 63);
					mob = "Enderdragon";
					ItemID = plugin.var.EnderdragonItemID;
					ItemAmount = plugin.var.EnderdragonItemAmount;
					VaultCost = plugin.var.EnderdragonVaultCost;
					Percent = plugin.var.EnderdragonChance;
					// The part is removed only if the capture goes through; the parent dragon
					// goes with it below.
				}
			}
			
			//If captured was unsuccessful or no mob to capture
			else
			{	
				// Reached for any non-part entity that no branch accepted, whether for lack of
				// permission or because the type cannot be captured.
				player.sendMessage(ChatColor.YELLOW + "MobCatcher: "
					+ ChatColor.RED + "Either you do not have permission or this mob type is not able to be captured.");
				return;
			}
		}
		
		// mob is still null only when a dragon part failed the dragon test. That case ends here
		// without a message.
		if (mob != null)
		{
			// Example: with Percent 30, a roll of 45 fails and a roll of 30 succeeds, because the
			// test is strictly greater than. Players with allow-all skip the roll's outcome
			// entirely.
			percentChance();
			if (Chance > Percent && !player.hasPermission("mobcatcher.allow-all"))
			{
				// Every hit re-rolls. Only the failure message is suppressed when the player
				// misses the same entity twice in a row.
				if (failures.containsKey(player))
				{
					if (entity == failures.get(player))
					{
						return;
					}
					else
					{
						failures.remove(player);
						failures.put(player, entity);
						player.sendMessage(ChatColor.YELLOW + "MobCatcher: " +
								ChatColor.RED + "Failed to capture " + mob + "!");
						return;
					}
				}
				else
				{
					failures.put(player, entity);
					player.sendMessage(ChatColor.YELLOW + "MobCatcher: " +
							ChatColor.RED + "Failed to capture " + mob + "!");
					return;
				}
			}
			
			if (plugin.var.itemused)
			{
				// captItemsUsed is the number of capture items taken by the paid inventory path: 1
				// when itemused is set, 0 otherwise.
				captItemsUsed = 1;
			}
			else
			{
				captItemsUsed = 0;
			}

			//ADDS CAPTURED EGG TO PLAYERS INVENTORY
			if (eggDest == 0)
			{
				invCapture(player, entity, mob, eggItem);
			}
			//ADDS CAPTURED EGG TO WHERE THE MOB DIED
			else if (eggDest == 1)
			{
				// Projectile captures drop the egg at the mob unless config sends it straight to
				// the inventory.
				if (!plugin.getConfig().getBoolean("ProjectileCaptures.SpawnEggsDirectToInventory"))
				{
					dropCapture(player, entity, mob, eggItem);
				}
				else
				{
					invCapture(player, entity, mob, eggItem);
				}
			}
			// entity.remove() in the delivery methods marks the entity dead, so this runs only
			// after a dragon part was actually captured, and it then removes the whole dragon.
			if (entity.isDead() && entity instanceof ComplexEntityPart) ((ComplexEntityPart) entity).getParent().remove();
		}
	}
	
	
	/**
	 * Delivers into the first empty slot of the 36 main slots. A full inventory makes firstEmpty
	 * return -1, so nothing is charged, captured or messaged.
	 */
	public void invCapture(Player player, Entity entity, String mob, ItemStack eggItem)
	{
		int index = player.getInventory().firstEmpty();
		/* INDEX NUMBER WILL RESPRESENT THE SLOT THAT THE ITEMSTACK IS IN */
		if (index >= 0 && index <= 35)
		{
			//FREE CAPTURE
			if (player.hasPermission("mobcatcher.free"))
			{
				// Players with mobcatcher.free pay neither items nor Vault and keep their capture
				// item.
				triggerEffect(entity);
				eggItem.setAmount(1);
				assignEggID(eggItem);
				player.getInventory().setItem(index, eggItem);
				saveMobData(player, entity, mob);
				entity.remove();
				if (plugin.showCaptureMessages(player)) player.sendMessage(ChatColor.YELLOW + "MobCatcher: " +
						ChatColor.BLUE + mob + " successfully captured!");
				return;
			}
			
			//MAKES SURE PLAYER HAS REQUIRED ITEM AND AMOUNT
			else if (!player.getInventory().contains(ItemID, ItemAmount))
			{
				// On a shortfall the player is only told the cost, and the mob is neither charged
				// for nor removed.
				insufItem(player, entity, mob);
			}
			else
			{	
				if (plugin.var.VaultEnabled)
				{
					// Vault is charged first. When the charge fails the method returns before any
					// item is taken.
					if (!plugin.vaultCost(player, mob)) return;
				}
				
			//CAPTURES MOB
				triggerEffect(entity);
				
				//REMOVES ITEMS REQUIRED FOR CAPTURE
				player.getInventory().removeItem(new ItemStack(plugin.var.CaptID, captItemsUsed));
				// The capture item (count captItemsUsed, 0 or 1) has just been removed above. This
				// line removes the per-mob item cost.
				player.getInventory().removeItem(new ItemStack(ItemID, ItemAmount));
				
				//ADDS SPAWN EGG TO PLAYERS INVENTORY
				eggItem.setAmount(1);
				assignEggID(eggItem);
				// The egg goes into the slot found before the items were removed, which is still
				// empty at this point.
				player.getInventory().setItem(index, eggItem);
				// saveMobData runs after assignEggID, so the record's ID matches the egg's tag. It
				// also runs before entity.remove(), so the entity's age, colour and so on are
				// still readable.
				saveMobData(player, entity, mob);
				entity.remove();
				
				if (plugin.showCaptureMessages(player)) player.sendMessage(ChatColor.YELLOW + "MobCatcher: " +
						ChatColor.BLUE + mob + " successfully captured!");
			
			}
		}
	}
	
	/**
	 * Drops the egg at the mob's location, so no free slot is needed. This path takes the per-mob
	 * item cost but never the capture item.
	 */
	public void dropCapture(Player player, Entity entity, String mob, ItemStack eggItem)
	{
		//DROPS ITEM AT MOB LOCATION
		World world = entity.getWorld();
		
		//FREE CAPTURE
		if (player.hasPermission("mobcatcher.free"))
		{
			triggerEffect(entity);
			eggItem.setAmount(1);
			assignEggID(eggItem);
			// dropItemNaturally scatters the egg slightly around the mob's location.
			world.dropItemNaturally(entity.getLocation(), eggItem);
			saveMobData(player, entity, mob);
			entity.remove();
			if (plugin.showCaptureMessages(player)) player.sendMessage(ChatColor.YELLOW + "MobCatcher: " +
					ChatColor.BLUE + mob + " successfully captured!");
			return;
		}
		
		else if (!player.getInventory().contains(ItemID, ItemAmount))
		{
			insufItem(player, entity, mob);
		}
		else 
		{
			if (plugin.var.VaultEnabled)
			{
				// A failed Vault charge ends the capture with the mob left alive and nothing
				// taken.
				if (!plugin.vaultCost(player, mob)) return;
			}
			
			//CAPTURES MOB
			triggerEffect(entity);
			
			//REMOVES ITEM REQUIRED FOR CAPTURE
			player.getInventory().removeItem(new ItemStack(ItemID, ItemAmount));
			eggItem.setAmount(1);
			assignEggID(eggItem);
			world.dropItemNaturally(entity.getLocation(), eggItem);
			saveMobData(player, entity, mob);
			entity.remove();			

			if (plugin.showCaptureMessages(player)) player.sendMessage(ChatColor.YELLOW + "MobCatcher: " +
					ChatColor.BLUE + mob + " successfully captured!");
		}
	}
	
	/**
	 * Only Cow, Chicken, Pig, Mooshroom, Villager, Sheep, Wolf, Cat and powered Creepers get a
	 * record. Other mobs leave no entry. ID is the value assignEggID has just set.
	 */
	public void saveMobData(Player player, Entity entity, String mob)
	{
		MCMobData mobData;
		int ID = eggID;
		
		//Peacefuls
		if (mob.equalsIgnoreCase("Cow") ||
				mob.equalsIgnoreCase("Chicken") ||
				mob.equalsIgnoreCase("Pig") || 
				mob.equalsIgnoreCase("Mooshroom"))
		{
			// These mobs keep only their age, read through the Animals interface.
			mobData = new MCMobData(ID, ((Animals) entity).getAge(), mob);
			plugin.captureEvent.mobList.add(mobData);		
		}
		//Villagers
		else if (mob.equalsIgnoreCase("Villager"))
		{
			// Villagers store their profession's numeric ID instead of an age.
			int villager = ((Villager) entity).getProfession().getId();
			mobData = new MCMobData(ID, mob, villager);
			plugin.captureEvent.mobList.add(mobData);
		}
		//Sheep
		else if (mob.equalsIgnoreCase("Sheep"))
		{
			String color = ((Sheep) entity).getColor().toString();
			// Sheep keep age, wool colour as the enum name and whether they are sheared.
			mobData = new MCMobData(ID, ((Animals) entity).getAge(), mob, color, ((Sheep) entity).isSheared());
			plugin.captureEvent.mobList.add(mobData);			
		}
		//Wolf
		else if (mob.equalsIgnoreCase("Wolf"))
		{
			// tamer comes from the saveTamer call that Capture made for this same mob, and may be
			// the string "null".
			mobData = new MCMobData(ID, ((Animals) entity).getAge(), mob, tamer);
			plugin.captureEvent.mobList.add(mobData);
		}
		//Cat
		else if (mob.equalsIgnoreCase("Cat"))
		{
			// Cats store age, cat type ID and tamer.
			mobData = new MCMobData(ID, ((Animals) entity).getAge(), mob, ((Ocelot) entity).getCatType().getId(), tamer);
			plugin.captureEvent.mobList.add(mobData);
		}
		//Charged Creeper
		else if (mob.equalsIgnoreCase("Creeper"))
		{
			// An unpowered Creeper gets no record.
			if (((Creeper)entity).isPowered())
			{
				mobData =  new MCMobData(ID, mob);
				plugin.captureEvent.mobList.add(mobData);
			}
		}
	}
	
	/**
	 * Pre-increment means the first egg gets level 1. Example: with eggID at 4, the egg gets
	 * ARROW_DAMAGE level 5 and eggID becomes 5, which saveMobData then stores. The unsafe variant
	 * allows a level above the enchantment's normal maximum.
	 */
	public void assignEggID(ItemStack eggItem)
	{
		eggItem.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, ++eggID);
	}
	
	public void percentChance()
	{
		// A new Random on each call. nextInt(100) gives 0 to 99, and the +1 shifts the range to 1
		// to 100.
		Random rand = new Random();
		Chance = rand.nextInt(100)+1;
	}
	
	public void triggerEffect(Entity entity)
	{
		// All effects are gated by the EffectsEnabled config flag and played at the mob's location
		// before it is removed.
		if(plugin.getConfig().getBoolean("EffectsEnabled")) 
		{
			entity.getWorld().playEffect(entity.getLocation(), Effect.GHAST_SHOOT, 1);
			entity.getWorld().playEffect(entity.getLocation(), Effect.SMOKE, 4);
			entity.getWorld().playEffect(entity.getLocation(), Effect.SMOKE, 1);
			entity.getWorld().playEffect(entity.getLocation(), Effect.SMOKE, 3);
			entity.getWorld().playEffect(entity.getLocation(), Effect.SMOKE, 5);
			entity.getWorld().playEffect(entity.getLocation(), Effect.SMOKE, 7);
		}
	}
	
	/**
	 * Prints the shortage message with the cost from the shared ItemAmount and ItemID fields.
	 * Capture must have set them for this mob first. The branches differ only in how the mob name
	 * is pluralised.
	 */
	public void insufItem(Player player, Entity entity, String mob)
	{
		if(mob.equalsIgnoreCase("Blaze") || mob.equalsIgnoreCase("Sheep")
				|| mob.equalsIgnoreCase("Silverfish") || mob.equalsIgnoreCase("Squid"))
		{
			player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials.");
			player.sendMessage(ChatColor.BLUE + "     " + mob + " Require: "  
								+ ItemAmount + " " + Material.getMaterial(ItemID));
		}
		else if (mob.equalsIgnoreCase("Wolf"))
		{
			player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials.");
			player.sendMessage(ChatColor.BLUE + "     Wolves Require: "  
								+ ItemAmount + " " + Material.getMaterial(ItemID));
		}
		else if (mob.equalsIgnoreCase("Enderman"))
		{
			player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials.");
			player.sendMessage(ChatColor.BLUE + "     Endermen Require: "  
								+ ItemAmount + " " + Material.getMaterial(ItemID));
		}
		else
		{
			player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials.");
			player.sendMessage(ChatColor.BLUE + "     " + mob + "s Require: "  
								+ ItemAmount + " " + Material.getMaterial(ItemID));
		}
	}
	
	/**
	 * Returns false when a tamed mob belongs to someone else and the player lacks allow-all. In
	 * that case a damage event is cancelled (a death event cannot be). It also records the owner's
	 * name in tamer for saveMobData.
	 */
	public boolean saveTamer(Player player, Entity entity, String mob, Event event)
	{
		//Prevent Damage
		if(event instanceof EntityDamageEvent)
		{
			((EntityDamageEvent) event).setDamage(0);
		}
		//Tamed mobs are to be caught only by the player who tamed them, or > permmed
		if(((Tameable)entity).isTamed())
		{
			// The owner is read the same way in both branches. The check below passes for the
			// owner themselves, compared case-insensitively, and for anyone with allow-all.
			if (((OfflinePlayer)((Tameable)entity).getOwner()).isOnline())
			{
				tamer = ((OfflinePlayer)((Tameable)entity).getOwner()).getName();
				
				// Denied when the capturer is not the owner and lacks allow-all. Cancelling a
				// damage event also stops the hit.
				if (!tamer.equalsIgnoreCase(player.getName()) && !player.hasPermission("mobcatcher.allow-all"))
				{
					player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED +
							"You cannot catch another player's " + mob);
					if (event instanceof Cancellable) ((Cancellable)event).setCancelled(true);
					return false;
				}
				else if (player.hasPermission("mobcatcher.allow-all") && !tamer.equalsIgnoreCase(player.getName()))
				{
					player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED +
							"NOTE: This is " + tamer + "'s " + mob);
					return true;
				}
			}
			else
			{
				tamer = ((OfflinePlayer)((Tameable)entity).getOwner()).getName();
				
				if (!tamer.equalsIgnoreCase(player.getName()) && !player.hasPermission("mobcatcher.allow-all"))
				{
					player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED +
							"You cannot catch another player's " + mob);
					if (event instanceof Cancellable) ((Cancellable)event).setCancelled(true);
					return false;
				}
				else if (player.hasPermission("mobcatcher.allow-all") && !tamer.equalsIgnoreCase(player.getName()))
				{
					player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED +
							"NOTE: This is " + tamer + "'s " + mob);
					return true;
				}
			}
		}
		else 
		{
			// Untamed mobs record the literal string "null" as tamer.
			tamer = "null";
		}
		return true;
		
	}
	
	/**
	 * Returns the per-type Killed flag from plugin.var. Types not listed here, such as ocelots,
	 * golems and dragon parts, always return false, so they are captured on hit.
	 */
	public boolean mustBeKilled(Entity entity)
	{
		//PigZombie
		if (entity instanceof PigZombie)
		{
			// PigZombie is tested before Zombie, since it would also match the Zombie test.
			if (plugin.var.PigZombieKilled)
			{
				return true;
			}
		}
		//Magma Cube
		else if (entity instanceof MagmaCube)
		{
			// MagmaCube is tested before Slime, since it would also match the Slime test.
			if (plugin.var.MagmaCubeKilled)
			{
				return true;
			}
		}
		//Cave Spider
		else if (entity instanceof CaveSpider)
		{
			// CaveSpider is tested before Spider, since it would also match the Spider test.
			if (plugin.var.CaveSpiderKilled)
			{
				return true;
			}
		}
		//Creeper
		else if (entity instanceof Creeper)
		{
			if (plugin.var.CreeperKilled)
			{
				return true;
			}
		}
		//Skeleton
		else if (entity instanceof Skeleton)
		{
			if (plugin.var.SkeletonKilled)
			{
				return true;
			}
		}
		//Spider
		else if (entity instanceof Spider)
		{
			if (plugin.var.SpiderKilled)
			{
				return true;
			}
		}
		//Zombie
		else if (entity instanceof Zombie)
		{
			if (plugin.var.ZombieKilled)
			{
				return true;
			}
		}
		//Slime
		else if (entity instanceof Slime)
		{
			if (plugin.var.SlimeKilled)
			{
				return true;
			}
		}
		//Ghast
		else if (entity instanceof Ghast)
		{
			if (plugin.var.GhastKilled)
			{
				return true;
			}
		}
		//Enderman
		else if (entity instanceof Enderman)
		{
			if (plugin.var.EndermanKilled)
			{
				return true;
			}
		}
		//Silverfish
		else if (entity instanceof Silverfish)
		{
			if (plugin.var.SilverfishKilled)
			{
				return true;
			}
		}
		//Blaze
		else if (entity instanceof Blaze)
		{
			if (plugin.var.BlazeKilled)
			{
				return true;
			}
		}
		//Pig
		else if (entity instanceof Pig)
		{
			if (plugin.var.PigKilled)
			{
				return true;
			}
		}
		//Sheep
		else if (entity instanceof Sheep)
		{
			if (plugin.var.SheepKilled)
			{
				return true;
			}
		}
		//Cow
		else if (entity instanceof Cow && !(entity instanceof MushroomCow))
		{
			// The Cow test excludes MushroomCow, so a Mooshroom reaches its own flag further down.
			if (plugin.var.CowKilled)
			{
				return true;
			}
		}
		//Chicken
		else if (entity instanceof Chicken)
		{
			if (plugin.var.ChickenKilled)
			{
				return true;
			}
		}
		//Squid
		else if (entity instanceof Squid)
		{
			if (plugin.var.SquidKilled)
			{
				return true;
			}
		}
		//Wolf
		else if (entity instanceof Wolf)
		{
			if (plugin.var.WolfKilled)
			{
				return true;
			}
		}
		//Mooshroom
		else if (entity instanceof MushroomCow)
		{
			if (plugin.var.MooshroomKilled)
			{
				return true;
			}
		}
		//Villager
		else if (entity instanceof Villager)
		{
			if (plugin.var.VillagerKilled)
			{
				return true;
			}
		}
		// Also reached when a listed type's Killed flag is off.
		return false;
	}
}
