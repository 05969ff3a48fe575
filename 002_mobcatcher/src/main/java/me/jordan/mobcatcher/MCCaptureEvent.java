/*
 * Turns a mob struck by a configured capture item or capture projectile into a spawn egg, and
 * applies sign-based damage protection to hits that are not captures. OnEntityDamage sorts each
 * hit and passes real attempts to Capture. Capture checks spawner origin, mob support, permission
 * and ownership, rolls a 1–100 chance, checks the cost, then places the egg through invCapture or
 * dropCapture; dispenserDrop handles projectiles with no player shooter. Per-capture values (cost
 * item and amount, chance, tamer name) live in instance fields, so Capture must write them before
 * the cost, message and save helpers read them. Per-player maps stop repeat messages and repeat
 * captures of the same entity, and the eggs set links a hit to the later egg-throw event.
 */
package me.jordan.mobcatcher;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import me.jordan.mobcatcher.config.MCMob;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.AbstractHorse;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.ChestedHorse;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Llama;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.entity.ZombieVillager;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Holds the plugin instance; every method reads configuration through it and reaches the sign,
 * shield, Spout and debug helpers.
 */
public class MCCaptureEvent implements Listener 
{
	MobCatcher plugin;

	public MCCaptureEvent (MobCatcher instance) 
	{
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerTeleport( PlayerTeleportEvent e )
	{
		// When ender pearls are a capture projectile, every pearl teleport is cancelled, so a
		// thrown pearl never moves its thrower, whether or not it hits a mob.
		if ( e.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL && plugin.getConfig().getBoolean( "ProjectileCaptures.Type.EnderPearl" ) )
		{
			e.setCancelled( true );
		}
	}
	
	/**
	 * Runs at MONITOR priority, after other handlers have had their say, so isCancelled reflects
	 * their decisions. Returns true only when a Capture call succeeds; onEntityDeath relies on
	 * that result, and the plain damage-event call ignores it.
	 */
	@EventHandler( priority = EventPriority.MONITOR )
	public boolean OnEntityDamage( EntityDamageEvent event )
	{
		if ( event.isCancelled() )
		{
			return false; 
		}
		
		// Parsed from config on every hit; a value that none of getCaptItem's formats accept
		// throws out of this handler.
		Integer[] captItem = getCaptItem();
		
		// 0 routes a finished capture to invCapture and lets Capture use up a capture item; 1
		// marks a projectile capture, whose egg goes where
		// ProjectileCaptures.SpawnEggsDirectToInventory says.
		int eggDest = 0;
		
		if ( event instanceof EntityDamageByEntityEvent )
		{
			EntityDamageByEntityEvent newEvent = ( EntityDamageByEntityEvent ) event;

			Entity damager = newEvent.getDamager();
			Entity entity = newEvent.getEntity();
			
			// Player-on-player hits return here, before the protection check at the end of the
			// method.
			if ( (damager instanceof Player) && ( event.getEntity() instanceof Player ) )
			{
				return false;
			}

			MCMob mcMob = MCMob.getMCMob( entity );
			
			// For mobs that must be killed, a live target stops the attempt. The capture then
			// happens only when onEntityDeath replays the last damage cause, by which time
			// isDead() is true.
			if( mcMob != null && plugin.config.getMobMustBeKilled( mcMob) )
			{
				if( !entity.isDead() )
				{
					return false;
				}
			}
			
			if (damager instanceof Player)
			{
				Player player = (Player) newEvent.getDamager();
				
				if ( isHoldingCaptItem( player, captItem ) )
				{
					if ( plugin.getConfig().getBoolean( "CaptureItem.Enabled" ) )
					{
						String world = player.getWorld().getName();
						
						if ( plugin.getConfig().getBoolean( "PluginEnabled." + world ) )
						{
							if ( ( entity == player ) )
							{
								return false;
							}
							else 
							{
								// The shield hook is optional; when it protects the mob the whole
								// hit is cancelled, not just the capture.
								if ( plugin.mcShield != null )
								{
									if( plugin.mcShield.isProtected( player, entity ) )
									{
										event.setCancelled( true );
										return false;
									}
								}
								// A true signRadius result for this mob and player lets the
								// capture go ahead; a false one leaves the hit as plain damage
								// that may still be blocked by the check at the end.
								if ( plugin.signEvent.signRadius( entity, player ) )
								{
									// Zeroed before Capture, so the swing does no damage whether
									// or not the capture succeeds.
									newEvent.setDamage( 0 );
									return Capture( player, entity, event, eggDest );
								}
							}
						} 
						else 
						{	
							if( plugin.getConfig().getBoolean( "Messages.Permissions" ) )
							{
								player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "MobCatcher is not enabled in this world." );
							}
						}
					}
				} 
				else 
				{
					// Not holding the capture item. When signRadius is false the damage is zeroed
					// if damage protection is on and either the mob is an Animals or hostiles are
					// protected too. With Damage on, Hostiles off and a zombie as target, the
					// damage stands. Peacefulness here is an instanceof Animals test, while
					// mobIsProtected asks MCMob.isPeaceful.
					if ( !plugin.signEvent.signRadius( entity, player ) )
					{
						boolean mobIsPeaceful = entity instanceof Animals;
						boolean signsProtectDamage = plugin.getConfig().getBoolean( "SignProtection.Protects.Damage" );
						boolean signsProtectHostiles = plugin.getConfig().getBoolean( 	"SignProtection.Protects.Hostiles" );	
						
						plugin.debug( "|----- Sign Radius Damage -----|" );
						plugin.debug( "Sign Protects Damage: " + signsProtectDamage );
						plugin.debug( "Sign Protects Hostiles: " + signsProtectHostiles );
						plugin.debug( "Mob is Peaceful: " + mobIsPeaceful );
						
						if ( signsProtectDamage && (
								mobIsPeaceful ||
								( !mobIsPeaceful && signsProtectHostiles ) ) )
						{
							player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "A player has protected this Area! Damage nullified." );
							plugin.debug( "Event damage nullified" );
							newEvent.setDamage( 0 );
							return false;
						}
						else 
						{
							plugin.debug( "Event damage NOT nullified" );
							// Both outcomes return early, so the closing protection check does not
							// run for this case.
							return false;
						}
					}
				}

			} 
			else if (damager instanceof Projectile)
			{
				String world = entity.getWorld().getName();
				
				// Shooter outcomes: a player is kept as the capturer. Any other entity stops here.
				// A null or non-entity source goes on with player still null only when
				// Dispensers.Capture is on; Capture then hands the case to dispenserDrop.
				ProjectileSource shooter = ( (Projectile) damager ).getShooter();
				
				Player player = null;
				
				// Players' eggs that hit a mob are remembered until onPlayerEggThrow stops them from
				// hatching chickens.
				if ( damager instanceof Egg && shooter instanceof Player )
				{
					// Recorded even if the capture below fails, so onPlayerEggThrow never lets an
					// egg that hit a mob hatch.
					eggs.add( (Egg) damager );
				}
				
				if ( (shooter instanceof Player) )
				{
					player = (Player) ( (Projectile) damager ).getShooter();
				} 
				else if ( ( (shooter instanceof Entity) ) || 
						!plugin.getConfig().getBoolean( "Dispensers.Capture" ) )
				{
					return false;
				}
					
				if ( plugin.getConfig().getBoolean( "PluginEnabled." + world ) )
				{
					if ( ( entity == player ) )
					{
						return false;
					}
					
					// With no player shooter this passes null, the same form the closing check
					// uses.
					if( plugin.signEvent.signRadius( entity, player ) )
					{	
						// Each projectile kind needs its own ProjectileCaptures.Type flag. Egg,
						// snowball and pearl keep the event's damage; an arrow is set to 1 damage
						// before capturing. Other projectiles, or disabled kinds, fall through to
						// the closing check.
						if ( (damager instanceof Egg ) && plugin.getConfig().getBoolean( "ProjectileCaptures.Type.Egg" ) )
						{
							eggDest = 1;
							return Capture( player, entity, event, eggDest );
						}
						else if ( ( ( damager instanceof Snowball ) ) && plugin.getConfig().getBoolean( "ProjectileCaptures.Type.Snowball" ) )
						{
							eggDest = 1;
							return Capture( player, entity, event, eggDest );
						}
						else if ( ( ( damager instanceof EnderPearl ) ) && 
								plugin.getConfig().getBoolean( "ProjectileCaptures.Type.EnderPearl" ) )
						{
							eggDest = 1;
							return Capture( player, entity, event, eggDest );
						}
						else if ( (damager instanceof Arrow ) && plugin.getConfig().getBoolean( "ProjectileCaptures.Type.Arrow" ) )
						{
							newEvent.setDamage( 1 );
							eggDest = 1;
							return Capture( player, entity, event, eggDest );
						}
					}
					else if ( mobIsProtected( event.getEntity() ) )
					{
						// Protected mobs inside no allowed sign radius take no damage from
						// projectiles.
						newEvent.setDamage( 0 );
					}
				} 
			}
		}
	
		// Reached by every damage event not handled above, including those with no entity damager.
		// The event is cancelled when signRadius with no player is false and mobIsProtected holds.
		// With both protection options on, that test is true for any entity.
		if( !plugin.signEvent.signRadius( event.getEntity(), null ) )
		{
			if ( mobIsProtected( event.getEntity() ) )
			{
				event.setCancelled( true );
			}
		}
			
		return false;
	}
	
	/**
	 * Truth table: damage protection off gives false. Damage and hostiles both on gives true for
	 * every entity. Damage on with hostiles off gives true only for a supported mob whose MCMob is
	 * peaceful; an unsupported entity gives false.
	 */
	public boolean mobIsProtected( Entity entity )
	{
		boolean signsProtectDamage = plugin.getConfig().getBoolean( "SignProtection.Protects.Damage" );
		boolean signsProtectHostiles = plugin.getConfig().getBoolean( "SignProtection.Protects.Hostiles" );	
		
		if( signsProtectDamage )
		{
			if( signsProtectHostiles )
			{
				return true;
			}
			else 
			{
				MCMob mcMob = MCMob.getMCMob( entity );

				if( mcMob != null && mcMob.isPeaceful() )
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	@EventHandler
	public void onEntityDeath( EntityDeathEvent e )
	{
		// Replays the hit that killed the mob through OnEntityDamage, which is how must-be-killed
		// mobs get captured. A cancelled cause returns false at once.
		EntityDamageEvent damageCause = e.getEntity().getLastDamageCause();
		
		if( damageCause instanceof EntityDamageByEntityEvent )
		{
			if( OnEntityDamage( damageCause ) )
			{
				plugin.debug( "Should clear drops" );
				// A successful capture removes the mob, so its normal loot is dropped as well to
				// avoid getting both egg and drops.
				e.getDrops().clear();
			}
		}
	}
	
	/**
	 * The ints come from getCaptItem: one element compares only the item type id, two also compare
	 * durability. With a two-part config "N;D", a held item of type N with durability other than D
	 * fails. After the type check, unless CaptName is "[all names]", the held item's display name
	 * must match the configured name, ignoring case.
	 */
	public boolean isHoldingCaptItem( Player player, Integer[] ints )
	{	
		ItemStack item = player.getItemInHand();
		
		if ( ints.length == 1 )
		{
			if ( item.getTypeId() != ints[0] )
			{
				return false;
			}
		}
		else if ( item.getTypeId() != ints[0] || 
				item.getDurability() != ints[1] )
		{
			return false;
		 }
		
		// Built only to read the configured display name from the stack that getCaptItemStack
		// names.
		ItemStack capt = getCaptItemStack( 1 );
		
		if ( !plugin.config.CaptName.equalsIgnoreCase( "[all names]" ) )
		{
			if ( !item.hasItemMeta() || !item.getItemMeta().hasDisplayName() )
			{
				return false;
			}
			
			String itemName = item.getItemMeta().getDisplayName();
			String captName = capt.getItemMeta().getDisplayName();
			
			if ( !itemName.equalsIgnoreCase( captName ) )
			{
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Checks run in this order: no player (handed to dispenserDrop), spawner origin, player
	 * target, unsupported mob, permission, ownership, chance, cost, repeat hit. Only after all
	 * pass does it place the egg. Returns true only when the egg was given or dropped and the
	 * entity removed.
	 */
	public boolean Capture( Player player, Entity entity, Event event, int eggDest )
	{
		ItemStack eggItem = new ItemStack( Material.MONSTER_EGG, 1 );
		String mob = null;
		MCMob mcMob = null;
		
		if( player == null )
		{
			// Dispenser captures skip this method's permission, cost and repeat-hit checks.
			return dispenserDrop( entity, event );
		}
		
		// Spawner mobs carry the mobcatcher.spawner metadata; ignoreprotection lets a player
		// capture them anyway.
		if ( entity.hasMetadata( "mobcatcher.spawner" ) && !plugin.getConfig().getBoolean( "CanCaptureMobSpawnerMobs" )
				&& !player.hasPermission( "mobcatcher.op.ignoreprotection" ) )
		{
			if ( plugin.getConfig().getBoolean( "Messages.Permissions" ) )
			{
				player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Mobs from mob spawners cannot be captured." );
			}

			return false;
		}
		
		if ( entity instanceof Player )
		{
			return false;
		}
		
		mcMob = MCMob.getMCMob( entity );
		
		if ( mcMob == null )
		{
			player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "MobCatcher does not currently support this mob type." );

			return false;
		}
		
		if( !hasPermission( player, mcMob ) )
		{
			player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have permission to capture this mob.");

			return false;
		}

		// Must run before saveMobData, because it sets the tamer field that the saved data
		// records; a refusal here may also cancel the damage event.
		if( !capturePassesTamerCheck( player, entity, mcMob.getDisplayName(), event ) )
		{
			return false;
		}
		
		mob = mcMob.getDisplayName();
		
		// Per-mob cost settings stored in fields, which containsCost, getCostItemStack,
		// removeCosts and insufItem read later in this same call.
		ItemID = plugin.config.getMobItemID( mcMob );
		ItemAmount = plugin.config.getMobItemAmount( mcMob );
		VaultCost = plugin.config.getMobVaultCost( mcMob );

		Percent = plugin.config.getMobChance( mcMob );
		
		// The egg is typed for the mob before the optional Spout hook may swap it.
		eggItem = NBTHandler.setSpawnEggEntityType( eggItem, mcMob );
		
		if( plugin.spoutListener != null )
		{
			eggItem = plugin.spoutListener.replaceEgg( eggItem );
		}
		
		if ( mob == null )
		{
			return false;
		}
		
		// Chance is 1–100. A capture fails when Chance > Percent, so Percent 30 succeeds on rolls
		// 1–30 and fails on 31–100. Percent 0 or below always fails and 100 or above always
		// succeeds; catchchance skips the roll.
		percentChance();
		
		if ( Chance > Percent && !player.hasPermission( "mobcatcher.op.catchchance" ) )
		{
			// Only the failure message is suppressed for a repeat miss on the same entity; every
			// hit still rolls again and may succeed.
			if ( failures.containsKey( player ) )
	        {
	        	if ( entity == failures.get( player ) )
	        	{
	        		return false;
	        	}
	        	else 
	        	{
	        		failures.remove( player );
		 			failures.put( player, entity );
		 			
		 			player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Failed to capture " + mob + "!" );
	        	}
	        }
	        else 
	        {
	        	failures.put( player, entity );
	        	
	        	player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Failed to capture " + mob + "!" );
	        }
			return false;
	    } 
		else 
		{
	        // A capture item is used up only on melee captures with itemused on; projectile
	        // captures cost none here.
	        int captItemsUsed = 0;
	        
	        if ( plugin.config.itemused && eggDest == 0 )
	        {
	        	captItemsUsed = 1;
	        } 
	        else
	        {
	        	captItemsUsed = 0;
	        }
	        
			// Without mobcatcher.op.free the cost must be held; it is taken when the egg is made.
			if ( !player.hasPermission( "mobcatcher.op.free" ) && !containsCost( player ) )
			{
				insufItem( player, entity, mob );
				return false;
			}
	        
			// The entry stays after a capture passes this point, so a later Capture by the same
			// player on the same entity object stops here. invCapture drops the entry when the egg
			// finds no room, which allows a retry.
			if ( fastHits.containsKey( player ) )
			{
				if ( entity == fastHits.get( player ) )
				{
					return false;
				}
				else 
				{
					fastHits.remove( player );
					fastHits.put( player, entity );
				} 
			} 
			else 
			{
				fastHits.put( player, entity );
			}

			// eggDest has only the values 0 and 1; any other value falls through to false.
			if ( eggDest == 0 )
			{
				return invCapture( player, entity, mob, eggItem, captItemsUsed );
			} 
			else if ( eggDest == 1 )
			{
				if (!plugin.getConfig().getBoolean( "ProjectileCaptures.SpawnEggsDirectToInventory" ) ) 
				{
					return dropCapture( player, entity, mob, eggItem, captItemsUsed );
				}
				else 
				{
					return invCapture( player, entity, mob, eggItem, captItemsUsed );
				}
			}
		}
		
		return false;
	}
	
	/**
	 * In SaveDataAndRemoveStackability mode the egg needs an empty slot from 0 to 35; firstEmpty
	 * gives -1 when none is free, and then nothing is charged. Otherwise costs are taken first and
	 * addItem is tried. If any part of the egg is returned as leftover, the costs go back through
	 * addCosts and the mob stays. In both modes the entity is removed only after the egg is
	 * placed.
	 */
	public boolean invCapture( Player player, Entity entity, String mob, ItemStack eggItem, int captItemsUsed )
	{	
		int index = player.getInventory().firstEmpty();
		
		if ( plugin.getConfig().getBoolean( "SaveDataAndRemoveStackability" ) )
		{
			if ( index >= 0 && index <= 35 )
			{
				if ( !player.hasPermission( "mobcatcher.op.free" ) ) removeCosts( player, captItemsUsed );
				
				triggerEffect( entity );

				// saveMobData runs first, as the argument; it advances eggID, which
				// assignEggIDandTag then writes into the egg.
				ItemStack namedEgg = assignEggIDandTag( eggItem, saveMobData( entity, mob ) );
				
				player.getInventory().setItem( index, namedEgg );
				
				entity.remove();
				
				if ( plugin.showCaptureMessages( player ) )
				{
					player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + mob + " successfully captured!" );
	        	}
				
				return true;
			} 
			else 
			{
				fastHits.remove( player );
				return false;
			}
		} 
		else
		{
			if ( !player.hasPermission( "mobcatcher.op.free" ) ) removeCosts( player, captItemsUsed );
			
			triggerEffect( entity );
			
			// Outside save mode saveMobData returns null, and assignEggIDandTag reads its mob
			// argument only in save mode, so the null is never dereferenced.
			ItemStack namedEgg = assignEggIDandTag( eggItem, saveMobData( entity, mob ) );
			
			if ( !player.getInventory().addItem( namedEgg ).isEmpty() )
			{
				player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "There was no room in your inventory" );
				if ( !player.hasPermission( "mobcatcher.op.free" ) ) addCosts( player, captItemsUsed );
				fastHits.remove( player );
				
				return false;
			}
			
			entity.remove();
			
			if ( plugin.showCaptureMessages( player ) )
			{
				player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + mob + " successfully captured!" );
			}
			
			return true;	
		}
	}
	
	/**
	 * A null player means a dispenser capture: no costs, no message, just the egg dropped where
	 * the mob stood.
	 */
	public boolean dropCapture( Player player, Entity entity, String mob, ItemStack eggItem, int captItemsUsed )
	{	
		World world = entity.getWorld();
		
		if (player == null)
		{
			triggerEffect( entity );
			
			ItemStack namedEgg = assignEggIDandTag( eggItem, saveMobData( entity, mob ) );
			
			Item i = world.dropItemNaturally( entity.getLocation(), namedEgg );
			// The stack is set again on the dropped Item after dropItemNaturally has created it.
			i.setItemStack( namedEgg );
			entity.remove();
			
			return true;
		}
		
		if ( !player.hasPermission( "mobcatcher.op.free" ) ) removeCosts( player, captItemsUsed );
		triggerEffect( entity );
		
		ItemStack namedEgg = assignEggIDandTag( eggItem, saveMobData( entity, mob ) );
		
		Item i = world.dropItemNaturally( entity.getLocation(), namedEgg );
		i.setItemStack( namedEgg );
		entity.remove();
		
		if ( plugin.showCaptureMessages( player ) )
		{
			player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + mob + " successfully captured!" );
		}
		
		return true;
	}
	
	/**
	 * Passes only if one single stack matches the cost's type and durability, holds at least the
	 * cost amount and has no display name. A cost of 8 held as two stacks of 4 fails, though
	 * removeItem could take it. A zero cost amount always passes.
	 */
	public boolean containsCost( Player player )
	{
		ItemStack cost = getCostItemStack();
		
		if ( cost.getAmount() == 0 )
		{	
			plugin.debug( "Cost ammount 0" );
			
			return true;
		}
		
		for ( ItemStack i : player.getInventory().getContents() )
		{
			if ( i != null )
			{
				if ( i != null && ( i.getType() == cost.getType() ) && ( i.getAmount() >= cost.getAmount() ) 
					&& ( i.getDurability() == cost.getDurability() )
					&& !i.getItemMeta().hasDisplayName() )
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * removeItem takes the cost from anywhere in the inventory. The held capture item then loses
	 * captItemsUsed, checked after the cost is gone, so a stack of 5 becomes 4 when one is used.
	 */
	public void removeCosts( Player player, int captItemsUsed )
	{
		player.getInventory().removeItem( getCostItemStack() );
		
		if ( isHoldingCaptItem( player, getCaptItem() ) )
		{
			ItemStack held = player.getInventory().getItemInHand();
			
			ItemStack newHeld = new ItemStack( held );
			
			newHeld.setAmount( held.getAmount() - captItemsUsed );
			
			player.setItemInHand( newHeld );
		}
	}
	
	/**
	 * Gives back what removeCosts took, used when the egg found no room.
	 */
	public void addCosts( Player player, int captItemsUsed )
	{
		player.getInventory().addItem( getCaptItemStack( captItemsUsed ) );
		player.getInventory().addItem( getCostItemStack() );
	}
	
	/**
	 * CaptId is tried as a bare type id, then as "id;data", then split on ';', ',' or '-'. "7-2"
	 * fails both earlier tries and yields type 7 with data 2. If all three fail the exception
	 * propagates. getCaptItem parses a different config key and accepts ';' and ':' instead.
	 */
	public ItemStack getCaptItemStack( int captItemsUsed )
	{	
		try
		{
			ItemStack capt = new ItemStack( Integer.parseInt( plugin.config.CaptId ), captItemsUsed );
			
			if ( plugin.config.CaptName != null && plugin.config.CaptName != "" && !plugin.config.CaptName.equalsIgnoreCase( "[all names]" ) )
			{
				ItemMeta meta = capt.getItemMeta();
				meta.setDisplayName( plugin.config.CaptName );
				capt.setItemMeta( meta );
			}
			
			return capt;
		} 
		catch ( Exception e )
		{
			try
			{
				int captID = 0;
				int captData = 0;
				
				String[] split = plugin.config.CaptId.split( ";" );
				captID = Integer.parseInt( split[0] );
				captData = Integer.parseInt( split[1] );
				
				ItemStack capt = new ItemStack( captID, captItemsUsed, (short) captData );
				
				if ( plugin.config.CaptName != null && plugin.config.CaptName != "" && !plugin.config.CaptName.equalsIgnoreCase( "[all names]" ) )
				{
					ItemMeta meta = capt.getItemMeta();
					meta.setDisplayName( plugin.config.CaptName );
					capt.setItemMeta( meta );
				}
				
				return capt;
			} 
			catch ( Exception e1 )
			{
				int captID = 0;
				int captData = 0;
				
				String[] split = plugin.config.CaptId.split( "[;,-]" );
	
				captID = Integer.parseInt( split[0] );
				captData = Integer.parseInt( split[1] );
				
				ItemStack capt = new ItemStack( captID, captItemsUsed, (short) captData );
				
				if ( plugin.config.CaptName != null && plugin.config.CaptName != "" && !plugin.config.CaptName.equalsIgnoreCase( "[all names]" ) )
				{
					ItemMeta meta = capt.getItemMeta();
					meta.setDisplayName( plugin.config.CaptName );
					capt.setItemMeta( meta );
				}
				
				return capt;
			}
		}
	}

	/**
	 * Built from the ItemID and ItemAmount that Capture set for the current mob. ItemID "N,D"
	 * fails the plain parse and becomes type N, data D, amount ItemAmount.
	 */
	public ItemStack getCostItemStack()
	{	
		int costId = 0;
		int costData = 0;
		
		try 
		{
			costId = Integer.parseInt( ItemID );
			return new ItemStack( costId, ItemAmount );
		} 
		catch ( Exception e )
		{
			String[] split = ItemID.split( "[;,-]" );
	
			costId = Integer.parseInt( split[0] );
			costData = Integer.parseInt( split[1] );
			
			return new ItemStack( costId, ItemAmount, (short) costData );
		}
	}
	
	public MCMobData saveMobData( Entity entity, String mob )
	{
		// Incremented on every call, even when nothing is saved; the first egg from a fresh
		// counter gets 1.
		int ID = ++eggID;
		
		if ( plugin.getConfig().getBoolean( "SaveDataAndRemoveStackability" ) )
		{
			MCMobData mobData = null;
			
			// Restore full health on mobs at or below 0 health before saving
			if( entity instanceof Damageable && ((Damageable) entity).getHealth() <= 0 )
			{
				((Damageable) entity).setHealth( ((Damageable) entity).getMaxHealth() );
			}
			
			plugin.debug( "Saving " + entity.getType() + " - ID " + ID );
			
			// Branches are chosen mostly by display name, with the horse family chosen by
			// instanceof. Llama is matched by name first because in the Bukkit API it is also a
			// ChestedHorse, and Horse is tested before ChestedHorse and AbstractHorse for the same
			// reason. Wolf, cat and horse-like records take the tamer set during this capture.
			if ( mob.equalsIgnoreCase( "Cow" ) || mob.equalsIgnoreCase( "Chicken" ) || mob.equalsIgnoreCase( "Mooshroom" )
					|| mob.equalsIgnoreCase( "Polar Bear" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), 
						( (Animals) entity ).getAge(), mob, ( (Damageable) entity ).getHealth(), ( (LivingEntity) entity ).getActivePotionEffects() );
			} 
			else if ( mob.equalsIgnoreCase( "Villager" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), mob, ((Villager) entity).getProfession().ordinal(), 
						( (Villager) entity ).getAge(), ( (Damageable) entity ).getHealth(), ( (LivingEntity) entity ).getActivePotionEffects() );
			}
			else if ( mob.equalsIgnoreCase( "Sheep" ) )
			{
				String color = ( (Sheep) entity ).getColor().toString();
				
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), ( (Animals) entity ).getAge(), mob, 
						color, ( (Sheep) entity ).isSheared(), ( (Damageable) entity ).getHealth(), ( (LivingEntity) entity ).getActivePotionEffects() );		
			}
			else if ( mob.equalsIgnoreCase( "Wolf" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity).getMaxHealth(), ( (Animals) entity ).getAge(), 
						( (Wolf) entity ).isAngry(), mob, tamer, ( (Damageable) entity ).getHealth(), ( (Wolf) entity ).getCollarColor().toString(),
						( (LivingEntity) entity ).getActivePotionEffects() );
			}
			else if ( mob.equalsIgnoreCase( "Cat" ) || mob.equalsIgnoreCase( "Ocelot" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity).getMaxHealth(), ( (Animals) entity ).getAge(),
						mob, ( (Ocelot) entity ).getCatType().getId(), tamer, ( (Damageable) entity ).getHealth(), ( (LivingEntity) entity ).getActivePotionEffects() );
			}
			else if ( mob.equalsIgnoreCase( "Creeper" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), mob, ( (Creeper) entity ).isPowered(),
						( (Damageable) entity ).getHealth(), ( (LivingEntity) entity ).getActivePotionEffects() );
			}
			else if ( mob.equalsIgnoreCase( "Pig" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), mob, ( (Animals) entity ).getAge(),
						( (Pig) entity ).hasSaddle(), ( (Damageable) entity ).getHealth(), ( (LivingEntity) entity ).getActivePotionEffects() );
			}
			else if ( mob.equalsIgnoreCase( "Skeleton" ) || mob.equalsIgnoreCase( "Stray" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), mob, ( (Damageable) entity ).getHealth(),
						( (Skeleton) entity ).getSkeletonType().ordinal(), ( (LivingEntity) entity ).getActivePotionEffects(), ( (LivingEntity) entity ).getEquipment() );
			}
			else if ( mob.equalsIgnoreCase( "WitherSkeleton" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), mob, ( (Damageable) entity ).getHealth(),
						1, ( (LivingEntity) entity ).getActivePotionEffects(), ( (LivingEntity) entity ).getEquipment() );
			}
			else if ( mob.equalsIgnoreCase( "Zombie" ) || mob.equalsIgnoreCase( "Pig Zombie" ) || mob.equalsIgnoreCase( "Husk" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), mob, ( (Damageable) entity ).getHealth(),
						( (LivingEntity) entity ).getActivePotionEffects(), ( (LivingEntity) entity ).getEquipment(), ( (Zombie) entity ).isBaby() );
			}
			else if ( mob.equalsIgnoreCase( "Zombie Villager" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), mob, ( (Damageable) entity ).getHealth(), 
						( (LivingEntity) entity ).getActivePotionEffects(), ( (LivingEntity) entity ).getEquipment(), ( (Zombie) entity ).isBaby(),
							((ZombieVillager) entity).getVillagerProfession().ordinal() );
			}
			else if ( mob.equalsIgnoreCase( "Slime" ) || mob.equalsIgnoreCase( "Magma Cube" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), mob, ( (Damageable) entity ).getHealth(),
						( ( (Slime) entity ).getSize() ), ( (LivingEntity) entity ).getActivePotionEffects() );
			}
			else if ( mob.equalsIgnoreCase( "Llama" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), ( (Animals) entity ).getAge(),
						mob, ( (Damageable) entity ).getHealth(), ( (LivingEntity) entity ).getActivePotionEffects(),
						( (Llama) entity ).getVariant().name(), "", ( (Llama) entity ).getColor().name(), ( (Llama) entity ).getJumpStrength(), 
						( (Llama) entity ).getInventory(), ( (Llama) entity ).isCarryingChest(), tamer );
			}
			else if ( entity instanceof Horse )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), ( (Animals) entity ).getAge(),
						mob, ( (Damageable) entity ).getHealth(), ( (LivingEntity) entity ).getActivePotionEffects(),
						( (Horse) entity ).getVariant().name(), ( (Horse) entity ).getStyle().name(), ( (Horse) entity ).getColor().name(), ( (Horse) entity ).getJumpStrength(), 
						( (Horse) entity ).getInventory(), ( (Horse) entity ).isCarryingChest(), tamer );
			}
			else if ( entity instanceof ChestedHorse )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), ( (Animals) entity ).getAge(),
						mob, ( (Damageable) entity ).getHealth(), ( (LivingEntity) entity ).getActivePotionEffects(),
						( (ChestedHorse) entity ).getVariant().name(), "", "", ( (ChestedHorse) entity ).getJumpStrength(), 
						( (ChestedHorse) entity ).getInventory(), ( (ChestedHorse) entity ).isCarryingChest(), tamer );
			}
			else if ( entity instanceof AbstractHorse )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), ( (Animals) entity ).getAge(),
						mob, ( (Damageable) entity ).getHealth(), ( (LivingEntity) entity ).getActivePotionEffects(),
						( (AbstractHorse) entity ).getVariant().name(), "", "", ( (AbstractHorse) entity ).getJumpStrength(), 
						null, false, tamer );
			}
			else if ( mob.equalsIgnoreCase( "Rabbit" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), ( (Animals) entity ).getAge(), 
						mob, ( (Damageable) entity ).getHealth(), ( (Rabbit) entity ).getRabbitType().ordinal(), ( (LivingEntity) entity ).getActivePotionEffects() );
			}
			else if ( mob.equalsIgnoreCase( "Guardian" ) || mob.equalsIgnoreCase( "Elder Guardian" ) )
			{
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), ( (Guardian) entity ).isElder(), 
						mob, ( (Damageable) entity ).getHealth(), ( (LivingEntity) entity ).getActivePotionEffects() );
			}
			else 
			{
				// The fallback casts to Damageable and LivingEntity, so any supported mob reaching
				// here must be living.
				mobData = new MCMobData( ID, NBTHandler.getEntityName( entity ), ( (Damageable) entity ).getMaxHealth(), mob, 
						( (Damageable) entity ).getHealth(), ( (LivingEntity) entity ).getActivePotionEffects() );
			}
			
			return mobData;

		} 
		else 
		{
			return null;
		}
	}
	
	/**
	 * onAnvilEvent looks up entries here by egg ID and replaces them.
	 */
	public HashSet<MCMobData> mobList = new HashSet<MCMobData>();
	
	/**
	 * In save mode the egg gets the current eggID in NBT, then lore lines in a fixed order: ID,
	 * health, age, colours, style, jump, flags, profession, type, size, anger, tame, chests,
	 * equipment, potions, and a closing MobCatcher Lite line. Outside save mode the egg is
	 * returned unchanged.
	 */
	public ItemStack assignEggIDandTag( ItemStack eggItem, MCMobData mob )
	{
		if ( plugin.getConfig().getBoolean( "SaveDataAndRemoveStackability" ) )
		{		
			eggItem = NBTHandler.setID( eggItem, eggID );
			eggItem = NBTHandler.addLore( eggItem, format( "ID", String.valueOf( eggID ) ) );
			
			if ( mob.name != null && mob.name != "" )
			{
				eggItem = NBTHandler.setName( eggItem, ChatColor.ITALIC + mob.name );
			}
			
			String variant = mob.variant;
			
			// Health 7.5 of 20.0 becomes "Health: 7.5/20", since "#.#" drops a zero fraction.
			eggItem = NBTHandler.addLore( eggItem, format( "Health", String.valueOf( new DecimalFormat( "#.#" ).format( mob.health ) ).replace( ".0", "" ) + "/" + 
					String.valueOf( new DecimalFormat( "#.#" ).format( mob.maxHealth ) ).replace( ".0", "" ) ) );
			
			if ( mob.age != null )
			{
				String age = null;
				
				// Age below zero shows Baby, above zero "Adult (cannot breed)", zero plain Adult;
				// so age -1 reads Baby.
				if ( mob.age < 0 )
				{
					age = "Baby";
				} 
				else if ( mob.age > 0 )
				{
					age = "Adult (cannot breed)";
				} 
				else 
				{
					age = "Adult";
				}
				
				eggItem = NBTHandler.addLore( eggItem, format( "Age", age ) );
			}
			
			if ( mob.color != null )
			{
				eggItem = NBTHandler.addLore( eggItem, format( "Color", mob.color.toLowerCase() ) );
			}
			
			if ( mob.horseColor != null && mob.horseColor != "" )
			{
				eggItem = NBTHandler.addLore( eggItem, format( "Color", mob.horseColor.toLowerCase() ) );
			}
			
			if ( mob.style != null && mob.style != "" )
			{
				eggItem = NBTHandler.addLore( eggItem, format( "Style", mob.style.toLowerCase() ) );
			}
			
			if ( mob.jumpStrength != null )
			{
				eggItem = NBTHandler.addLore( eggItem, format( "Jump Strength", String.valueOf( new DecimalFormat( "#.##" ).format( mob.jumpStrength ) ).replace( ".0", "" ) ) );
			}
			
			if ( mob.sheared != null && mob.sheared == true )
			{
				eggItem = NBTHandler.addLore( eggItem, ChatColor.RED + "Sheared" );
			}
			
			if ( mob.isSaddled != null && mob.isSaddled == true )
			{
				eggItem = NBTHandler.addLore( eggItem, ChatColor.YELLOW + "Saddled"  );
			}
			
			if ( mob.isElder != null && mob.isElder == true )
			{
				eggItem = NBTHandler.addLore( eggItem, ChatColor.YELLOW + "Elder" );
			}
			
			if ( mob.isCharged != null && mob.isCharged == true )
			{
				eggItem = NBTHandler.addLore( eggItem, ChatColor.YELLOW + "Supercharged!" );
			}
			
			if ( mob.prof != null )
			{
				eggItem = NBTHandler.addLore( eggItem, format( "Profession", WordUtils.capitalize( MCMobData.getProfessionFromID( mob.prof ).toString().toLowerCase() ) ) );
			}
			
			// Cats and ocelots use catName and rabbits rabbitName; other mobs with a type get no
			// Type line.
			if ( mob.type != null )
			{		
				if ( mob.mobType.equalsIgnoreCase( "Ocelot" ) || mob.mobType.equalsIgnoreCase( "Cat" ) )
				{
					eggItem = NBTHandler.addLore( eggItem, format( "Type", plugin.playerListener.catName( mob.type ) ) );
				} 
				else if ( mob.mobType.equalsIgnoreCase( "Rabbit" ) )
				{
					eggItem = NBTHandler.addLore( eggItem, format( "Type", plugin.playerListener.rabbitName( mob.type ) ) );
				}
			}
			
			if ( mob.size != null )
			{
				int size = mob.size;
				
				String s;
				
				// Only sizes 1 to 4 have names; any other size shows Unknown.
				if ( size == 4 )
				{
					s = "Large";
				} 
				else if ( size == 3 )
				{
					s = "Medium-Large"; 
				} 
				else if ( size == 2 )
				{
					s = "Medium"; 
				} 
				else if ( size == 1 )
				{
					s = "Small"; 
				} 
				else 
				{
					s = "Unknown";
				}
				
				eggItem = NBTHandler.addLore( eggItem, format( "Size", s ) );
			}
			
			if ( mob.isAngry != null && mob.isAngry == true )
			{
				eggItem = NBTHandler.addLore( eggItem, ChatColor.RED + "Angry" );
			}
			
			// capturePassesTamerCheck stores the text "null" for untamed mobs, which is what this
			// test excludes.
			if ( mob.tamer != null && mob.tamer != "null" )
			{
				eggItem = NBTHandler.addLore( eggItem, ChatColor.YELLOW + "Tame" );
			}
			
			if ( mob.hasChest != null && mob.hasChest == true )
			{
				eggItem = NBTHandler.addLore( eggItem, ChatColor.YELLOW + "Has Chests" );
			}

			if ( mob.equipData != null )
			{
				boolean eqTitle = false;

				String weapon = mob.equipData.getWeapon();
				String helm = mob.equipData.getHelmet();
				String chest = mob.equipData.getChest();
				String legs = mob.equipData.getLegs();
				String boots = mob.equipData.getBoots();
				
				ArrayList<String> equips = new ArrayList<String>();
				
				equips.add( weapon );
				equips.add( helm );
				equips.add( chest );
				equips.add( legs );
				equips.add( boots );

				// Iterates a clone so entries can be removed from the list; empty strings and
				// anything containing AIR are dropped.
				for ( String s : (ArrayList<String>) equips.clone() ) 
				{
					if ( s != "" && !s.contains( "AIR" ) )
					{
						continue;
					}
					else 
					{
						equips.remove( s );
					}
				}
				
				int size = equips.size();
				
				// getNext takes items from the front, two per line, with "Inv: " heading only the
				// first line. Three items give "Inv: * a  * b" and then "    * c".
				while ( size > 0 )
				{
					String title = "    ";
					
					if ( !eqTitle ) 
					{ 
						title = "Inv: ";
						eqTitle = true; 
					} 
					
					if ( size == 1 )
					{ 
						eggItem = NBTHandler.addLore( eggItem, ChatColor.BLUE + title + ChatColor.WHITE + "* " + getNext( equips ) ); 
					} 
					else 
					{
						eggItem = NBTHandler.addLore( eggItem, ChatColor.BLUE + title + ChatColor.WHITE + "* " + getNext( equips ) + ChatColor.WHITE + "  * " + getNext( equips ) );
					}
					
					size = equips.size();
					
					equips.trimToSize();
				}
			}
			if ( mob.potData != null )
			{
				eggItem = NBTHandler.addLore( eggItem, ChatColor.BLUE + "Potions: " );
				
				HashSet<Integer[]> pots = mob.potData.getPots();
				
				for ( Integer[] i:pots )
				{
					// Amplifier 0 shows no number; amplifier 1 shows 2.
					eggItem = NBTHandler.addLore( eggItem, ChatColor.WHITE + "   * " + PotionEffectType.getById( i[0] ).getName() + " " + ( i[1] != 0 ? i[1] + 1 : "" ) );
				}
			}
			
			eggItem = NBTHandler.addLore( eggItem, ChatColor.YELLOW + "MobCatcher Lite: " + ChatColor.RED + "NO DATA SAVED" );
		}

		return eggItem;
	}

	public String format( String title, String body ) 
	{
		// WordUtils.capitalize capitalises each word, so format("Color", "light blue") gives a
		// blue "Color: " followed by white "Light Blue".
		return ChatColor.BLUE + title + ": " + ChatColor.WHITE + WordUtils.capitalize( body );
	}
	
	/**
	 * Removes and renders the first list entry; the loop moves to the next index only after an
	 * exception, which is printed, and gives null after five failures. Entries split on '_'; an
	 * "ench" prefix marks an enchanted item shown in aqua. "enchDIAMOND_SWORD" splits into
	 * "enchDIAMOND" and "SWORD", giving "W: DIAMOND" in aqua.
	 */
	public String getNext( ArrayList<String> equips )
	{
		for ( int i = 0; i <= 4; i++ )
		{
			try 
			{
				String s = equips.get( i );	
				equips.remove( equips.get( i ) );	
				
				String[] split = s.split( "_" );
				
				String format = "";
				ChatColor color = ChatColor.WHITE;
				String display = split[0];

				if ( split[0].contains( "ench" ) )
				{
					display = split[0].split( "ench" )[1];
					color = ChatColor.AQUA;
				}
				
				if ( getSlotAbbrev( split ).equalsIgnoreCase( "?" ) )
				{
					// With no known slot, the whole entry is shown, minus any "ench".
					format = ChatColor.YELLOW + getSlotAbbrev( split ) + ": " + color + s.replace( "ench", "" );
				} 
				else 
				{
					format = ChatColor.YELLOW + getSlotAbbrev( split ) + ": " + color + display;	
				}
				
				return format;
			} 
			catch ( Exception e )
			{
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	/**
	 * Reads the slot from the second '_' token. A single token containing BOW counts as a weapon,
	 * and anything else gives "?".
	 */
	public String getSlotAbbrev( String[] s )
	{
		if ( s.length > 1 )
		{
			String s1 = s[1];
		
			if ( s1.equalsIgnoreCase( "Helmet" ) ) { return "H"; }
			else if ( s1.equalsIgnoreCase( "Sword" ) ) { return "W"; }
			else if ( s1.equalsIgnoreCase( "Chestplate" ) ) { return "C"; }
			else if ( s1.equalsIgnoreCase( "Leggings" ) ) { return "L"; }
			else if ( s1.equalsIgnoreCase( "Boots" ) ) { return "B"; }
		} 
		else if ( s[0].equalsIgnoreCase( "BOW" ) || s[0].contains( "BOW" ) )
		{
			return "W";
		}
		
		return "?";
	}
	
	public void percentChance() 
	{
		Random random = new Random();
		// nextInt(100) gives 0–99, so Chance spans 1–100 inclusive.
		Chance = 1 + random.nextInt( 100 );
	}
	
	/**
	 * Written by percentChance; Percent is written by Capture and dispenserDrop just before they
	 * compare the two.
	 */
	private int Chance;
	private int Percent;
	/**
	 * Current mob's cost amount and cost item id, set by Capture before any cost helper runs.
	 */
	private int ItemAmount;
	String ItemID;
	
	public double VaultCost;
	
	/**
	 * Keyed by player, holding the last entity that failed or succeeded for that player. Entries
	 * are replaced, not cleared, except that a capture refused for room drops its fastHits entry.
	 */
	private HashMap<Player, Entity> failures = new HashMap<Player, Entity>();
	/**
	 * Last entity each player got past the cost check; read and written only by Capture and
	 * invCapture.
	 */
	private HashMap<Player, Entity> fastHits = new HashMap<Player, Entity>();
	
	/**
	 * Eggs from players that hit a mob, held until onPlayerEggThrow removes them.
	 */
	private HashSet<Egg> eggs = new HashSet<Egg>();
	
	/**
	 * Set by capturePassesTamerCheck on every call and read by saveMobData later in the same
	 * capture.
	 */
	private String tamer;
	
	/**
	 * Counter for egg IDs; onAnvilEvent treats ID 0 as no ID, and saveMobData's pre-increment
	 * starts real IDs above it.
	 */
	int eggID;
	int playerID;
	
	@EventHandler
	public void onInventory( InventoryOpenEvent event )
	{
		Integer[] captItem = getCaptItem();
		
		// Cancels opening an inventory titled exactly "mob.villager" while the capture item is
		// held.
		if ( ( event.getView().getTitle().equals( "mob.villager" ) ) && isHoldingCaptItem( (Player)event.getPlayer(), captItem ) )
		{
			plugin.debug( "Cancelling inventory event" );
			event.setCancelled( true );
		}
	}
	
	/**
	 * A mob switched off in config is refused unless the player has ignoreconfig; even then the
	 * per-mob node is needed. A peaceful mob named Cow needs mobcatcher.catch.peaceful.Cow, a
	 * hostile one the .hostile. node. The node uses getName, not the display name.
	 */
	public boolean hasPermission( Player player, MCMob mcMob )
	{
		String mob = mcMob.getName();
		
		boolean enabled = plugin.config.getMobIsEnabled( mcMob );
		
		String pPerm = "mobcatcher.catch.peaceful." + mob;
		String hPerm = "mobcatcher.catch.hostile." + mob;
		
		if ( !enabled && !player.hasPermission( "mobcatcher.op.ignoreconfig" ) )
		{
			return false;
		}
		else 
		{
			boolean hostile = !mcMob.isPeaceful();
			
			if ( ( !hostile && player.hasPermission( pPerm ) ) || ( hostile && player.hasPermission( hPerm ) ) )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}
	
	/**
	 * Callers run this before entity.remove(), while the location is still the mob's.
	 */
	public void triggerEffect( Entity entity )
	{
		if ( plugin.getConfig().getBoolean( "EffectsEnabled" ) )
		{
			entity.getWorld().playEffect( entity.getLocation(), Effect.GHAST_SHOOT, 1 );
			entity.getWorld().playEffect( entity.getLocation(), Effect.SMOKE, 4 );
			entity.getWorld().playEffect( entity.getLocation(), Effect.SMOKE, 1 );
			entity.getWorld().playEffect( entity.getLocation(), Effect.SMOKE, 3 );
			entity.getWorld().playEffect( entity.getLocation(), Effect.SMOKE, 5 );
			entity.getWorld().playEffect( entity.getLocation(), Effect.SMOKE, 7 );
		}
	}
	
	/**
	 * Wording varies only for irregular plurals. A cost of 3 for "Cow" prints "Cows Require: 3 "
	 * plus getCostName, both from the fields Capture set for this mob.
	 */
	public void insufItem( Player player, Entity entity, String mob )
	{	
		if ( mob.equalsIgnoreCase( "Blaze" ) || mob.equalsIgnoreCase("Sheep" ) || mob.equalsIgnoreCase("Silverfish" ) || mob.equalsIgnoreCase("Squid" ) )
		{
			player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials." );
			player.sendMessage( ChatColor.BLUE + "     " + mob + " Require: " + ItemAmount + " " + getCostName() );
		} 
		else if ( mob.equalsIgnoreCase("Wolf") )
		{
			player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials." );
			player.sendMessage( ChatColor.BLUE + "     Wolves Require: " + ItemAmount + " " + getCostName() );
		}
		else if ( mob.equalsIgnoreCase("Enderman") )
		{
			player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials." );
			player.sendMessage( ChatColor.BLUE + "     Endermen Require: " + ItemAmount + " " + getCostName() );
		}
		else 
		{
			player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials." );
			player.sendMessage( ChatColor.BLUE + "     " + mob + "s Require: " + ItemAmount + " " + getCostName() );
		}
	}
	
	/**
	 * Spawn-egg costs are named from the entity id stored in durability, with an "s" for more than
	 * one. Other items use the material name, with non-zero data in brackets, such as "STONE (3)".
	 */
	public  String getCostName() 
	{
		ItemStack i = getCostItemStack();
		String name = "";
		
		if ( i.getType() == Material.MONSTER_EGG ) 
		{
			name = String.format( "%s Spawn Egg%s", EntityType.fromId( i.getDurability() ).getName(), ( i.getAmount() > 1 ) ? "s" : "" );
		} 
		else 
		{
			if ( i.getDurability() != 0 ) 
			{
				name = String.format( "%s (%s)", i.getType().name(), i.getDurability() );
			} 
			else 
			{
				name = i.getType().name();
			}
		}
		
		return name;
	}
	
	/**
	 * Tamed mobs fail outright for a null player, so dispensers never capture them. A mob tamed by
	 * someone else is refused and the triggering event cancelled unless the player has
	 * ignoreprotection, in which case a note is sent. The online and offline owner branches act
	 * the same. Untamed mobs and non-Tameable entities store "null" as the tamer.
	 */
	public boolean capturePassesTamerCheck( Player player, Entity entity, String mob, Event event )
	{
		boolean isDamageEvent = event instanceof EntityDamageEvent;
		
		if ( entity instanceof Tameable )
		{
			if ( ( ( (Tameable) entity).isTamed() ) )
			{
				if ( player == null )
				{
					return false;
				}
				if ( ( (OfflinePlayer) ( (Tameable) entity).getOwner() ).isOnline() ) 
				{
					tamer = ( (OfflinePlayer) ( (Tameable) entity).getOwner() ).getName();
					if ( !tamer.equalsIgnoreCase( player.getName() ) && 
							!player.hasPermission( "mobcatcher.op.ignoreprotection" ) )
					{
						player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You cannot catch another player's " + mob );
						( (Cancellable) event).setCancelled( true );
						return false;
					} 
					else if ( ( player.hasPermission( "mobcatcher.op.ignoreprotection" ) ) && !tamer.equalsIgnoreCase( player.getName() ) )
					{
						player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "NOTE: This is " + tamer + "'s " + mob );
					}
				} 
				else 
				{
					tamer = ( (OfflinePlayer) ( (Tameable) entity).getOwner() ).getName();
					if ( !tamer.equalsIgnoreCase( player.getName() ) 
							&& !player.hasPermission( "mobcatcher.op.ignoreprotection" ) )
					{
						player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You cannot catch another player's " + mob );
						( (Cancellable) event).setCancelled( true );
						return false;
					} 
					else if ( ( player.hasPermission( "mobcatcher.op.ignoreprotection" ) ) && !tamer.equalsIgnoreCase( player.getName() ) )
					{
						player.sendMessage( ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "NOTE: This is " + tamer + "'s " + mob );
					}
				}
				
				return true;
			} 
			else 
			{
				tamer = "null";
				return true;
			}
		} 
		else
		{
			tamer = "null";
			return true;
		}
	}
	
	@EventHandler
	public void onEntityTarget( EntityTargetEvent e )
	{
		Entity entity = e.getEntity();
		
		if ( entity.getType() == EntityType.IRON_GOLEM )
		{
			try
			{
				// A null target throws inside this try and is ignored, so the golem's targeting is
				// left alone.
				if ( ( e.getTarget().getEntityId() == playerID ) && 
						( !plugin.getConfig().getBoolean( "IronGolemsProtectVillagersFromCaptures" ) ) )
				{
					e.setCancelled( true );
				}
			}
			catch ( Exception ex )
			{
				
			}
		}
	}
	
	@EventHandler
	public void onPlayerEggThrow( PlayerEggThrowEvent e )
	{
		// Eggs that hit a mob never hatch and are removed from the set here. Missed eggs hatch
		// only when MissedEggsSpawnChickens is on.
		if( !eggs.remove( e.getEgg() ) )
		{
			if( !plugin.getConfig().getBoolean( "ProjectileCaptures.MissedEggsSpawnChickens" ) )
			{
				e.setHatching( false );
			}
		}
		else 
		{
			e.setHatching( false );
		}
	}
	
	/**
	 * Player-less capture: the spawner check has no permission bypass, and there are no
	 * permission, cost, repeat-hit or message steps. Success needs Chance <= Percent, the same
	 * odds as Capture's roll.
	 */
	public boolean dispenserDrop( Entity entity, Event event )
	{
		ItemStack eggItem = new ItemStack( Material.MONSTER_EGG );
		Player player = null;
		
		String mob = null;

		if ( entity.hasMetadata( "mobcatcher.spawner" ) && !plugin.getConfig().getBoolean( "CanCaptureMobSpawnerMobs" ) )
		{
			return false;
		} 
		
		MCMob mcMob = MCMob.getMCMob( entity );
		
		if ( mcMob == null )
		{
			return false;
		}
		
		mob = mcMob.getDisplayName();
		Percent = plugin.config.getMobChance( mcMob );
		
		if ( !capturePassesTamerCheck( player, entity, mob, event ) ) { return false; }

		if ( plugin.spoutListener != null )
		{
			eggItem = plugin.spoutListener.replaceEgg( eggItem );
		}

		percentChance();

		if ( Chance <= Percent ) 
		{
			eggItem = NBTHandler.setSpawnEggEntityType( eggItem, mcMob );
			
			return dropCapture( player, entity, mob, eggItem, 0 );
		} else 
		{
			return false;
		}
	}
	
	/**
	 * "N" gives {N}, and "N;D" or "N:D" give {N, D}. For "N:D" the plain parse fails, the ';'
	 * split leaves the whole string, which fails again, and the ':' split then succeeds. Input
	 * that none of these accept throws to the caller.
	 */
	public Integer[] getCaptItem()
	{	
		String s = plugin.getConfig().getString( "CaptureItem.ItemID" );
		
		int id = 0; int data = 0;
		
		try 
		{
			id = Integer.parseInt( s );
			
			return new Integer[] { id };
		} 
		catch ( Exception e )
		{	
			try
			{
				String[] split = s.split( ";" );
				
				id = Integer.parseInt( split[0] );
				data = Integer.parseInt( split[1] );
			} 
			catch ( Exception e1 )
			{
				String[] split = s.split( ":" );
				
				id = Integer.parseInt( split[0] );
				data = Integer.parseInt( split[1] );
			}
			
			return new Integer[] { id, data };
		}
	}
	
	/**
	 * When a spawn egg or Spout custom egg is taken from an anvil result slot, the stored record
	 * with the same NBT ID is replaced by a copy whose name is read from the result item. Every
	 * other field is carried over unchanged.
	 */
	@EventHandler
	public void onAnvilEvent( InventoryClickEvent e )
	{
		try
		{
			ItemStack item = e.getCurrentItem();
			
			if( item != null && e.getInventory().getType() == InventoryType.ANVIL && e.getSlotType() == InventoryType.SlotType.RESULT && 
					( item.getType().equals( Material.MONSTER_EGG ) ||
							( plugin.spoutListener != null && plugin.spoutListener.isCustomEgg( item ) ) ) )
			{
				int ID = NBTHandler.getID( item );
				
				// ID 0 means the egg has no saved record.
				if( ID != 0 )
				{
					HashSet<MCMobData> tempMobList = plugin.captureEvent.mobList;
					
                    try 
                    {
                    	for( MCMobData mob : tempMobList )
    					{
                        	if( mob.ID == ID && ID != 0 )
                        	{
                        		MCMobData updateMob = new MCMobData(
                        				mob.ID, 
                        				NBTHandler.getName( item ), 
                        				mob.maxHealth, 
                        				mob.mobType, 
                        				mob.health, 
                        				mob.potData,
                        				mob.equipData,
                        				mob.type,
                        				mob.age, 
                        				mob.isSaddled, 
                        				mob.isCharged, 
                        				mob.isAngry, 
                        				mob.tamer, 
                        				mob.color, 
                        				mob.sheared, 
                        				mob.prof, 
                        				mob.variant, 
                        				mob.style,
                        				mob.horseColor,
                        				mob.jumpStrength,
                        				mob.invBase64,
                        				mob.hasChest );
                        		
                        		plugin.captureEvent.mobList.remove( mob );
                        		plugin.captureEvent.mobList.add( updateMob );
                        	}
    					}
                    	return;
                    }
                    catch( Exception ex ) { }
				}
			}
		}
		catch( Exception err )
		{
			err.printStackTrace();
		}
	}
}
