/*
 * Turns stored capture data back into creatures when a spawn egg is used. A right-click in
 * onPlayerInteract records the player's name in playerName and, through clickEvent, either spawns
 * a fixed creature or reads the egg's data ID into ID. The resulting CreatureSpawnEvent reaches
 * onSpawnEvent, which finds the first mobList entry with that ID, applies its age, colour,
 * tameness or other traits, removes the entry and clears playerName. onDispense sets the dispenser
 * flag and the marker name "null" for the next egg or custom spawn. EntityID keeps the last
 * handled creature, so onEntityDamageEvent can move it out of a block it suffocates in.
 */
package me.jordan.mobcatcher;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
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
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Villager.Profession;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * All handlers share the fields below on one listener instance, so a click and its spawn are
 * paired only by arriving one after the other; any egg or custom spawn in between consumes the
 * pending name and ID.
 */
public class MCSpawnEvent implements Listener {

	 
	/**
	 * Plugin instance supplying config, the capture listener's mobList and effects, spawn-message
	 * settings and the thrown-egg handler.
	 */
	MobCatcher plugin;	
	public MCSpawnEvent(MobCatcher instance){plugin = instance;}
		
	/**
	 * Name of the player whose egg use is pending. Java null means nothing is pending, and
	 * onSpawnEvent returns early. The text "null" marks a dispenser spawn: player stays null and
	 * pets with a stored tamer come back unowned. Every handled spawn path resets it to Java null.
	 */
	public String playerName;
	/**
	 * Capture data key read from the egg's enchantment level by getEggID and matched against each
	 * MCMobData.ID. It is never reset, so it keeps the last loot egg's value until the next one.
	 */
	private int ID;
	/**
	 * Entity id of the most recent creature handled by onSpawnEvent; onEntityDamageEvent acts only
	 * on damage to that id.
	 */
	private int EntityID;
	/**
	 * Scratch result of sheepColor, read straight after by setColor.
	 */
	private DyeColor dyeColor;
	/**
	 * Set only by onDispense while Dispensers.Shoot is on, and cleared by the spawn it cancels.
	 */
	private boolean dispenser;


	@EventHandler
	public void onSpawnEvent(CreatureSpawnEvent event) {				
        LivingEntity entity = event.getEntity();
        SpawnReason reason = event.getSpawnReason();
        
    // Egg and custom spawns carry capture data. SPAWNER spawns are only tagged, and spawns with
    // any other reason are ignored.
    if (reason == SpawnReason.SPAWNER_EGG ||  (reason == SpawnReason.CUSTOM)){
        
        // Disable all dispensed entities possible..
    
        if (dispenser && plugin.getConfig().getBoolean("Dispensers.Shoot")){
        // Cancelling stops the creature from appearing. The flag is cleared, so each dispense
        // consumes one spawn.
        event.setCancelled(true);
        dispenser = false;
        return;
        }
        entity.setTicksLived(1);	
        
        Player player = null;
        
        // Without a pending click or dispense there is no data to apply, though the ticks-lived
        // reset above has already run.
        if (playerName == null){return;}
        
         // The dispenser marker skips the lookup and leaves player null. Otherwise the loop keeps
         // the online player identical to the one getPlayer returns for the name; if there is
         // none, player stays null.
         if (!playerName.equalsIgnoreCase("null")){ 
        	 for (Player p2 : Bukkit.getServer().getOnlinePlayers()){
       		  if (p2 == Bukkit.getPlayer(playerName)){
       			  player = p2; 
       		  }
        }

        }     
        
        // do the effects
        plugin.captureEvent.triggerEffect(entity);
        
        // tempMobList is the same set object as mobList, not a copy. Each branch below removes the
        // matched entry and returns at once, so the loop never advances its iterator after the set
        // changes.
        HashSet<MCMobData> tempMobList = plugin.captureEvent.mobList;
 		 // Recorded before any data is applied, so onEntityDamageEvent can still rescue this
 		 // creature if a later step throws.
 		 EntityID = entity.getEntityId(); 
 		
 		try{
        for(MCMobData mob : tempMobList){					
     	
        	    // Only entries whose ID equals the egg's ID are used, and every branch returns. So
        	    // just the first match in the set's iteration order is applied; other entries with
        	    // the same ID stay for later spawns.
        	    if (mob.ID != ID)continue;
        	
	            // === Animals / Pets === //
        		 
	            if (entity instanceof Animals){   
	            	
	            	 	 // === Sheep === //
		    	   	   
		    			if (entity instanceof Sheep){    
	    				
		    			// Set sheep age and color for specific sheep	    			
		    			((Animals) entity).setAge(mob.age);
		    			((Sheep) entity).setSheared(mob.sheared);
		    			// sheepColor writes the dyeColor field, which the next line reads; an
		    			// unrecognised colour name reuses the previous sheep's colour.
		    			sheepColor(mob.color);
		    			((Sheep) entity).setColor(dyeColor);
		    			if (plugin.showSpawnMessages(player))sheepMessage(player, mob.age, mob.color);		    					    			
		    			plugin.captureEvent.mobList.remove(mob);
		    			playerName = null;
		    			return;      
		    		}
		    			    	   	   
	    	   	   // === Wolves === //
	    			
	    			if (entity instanceof Wolf){
	    				// Tameable wolf
	    				
	    				if (mob.isAngry){
	    					((Wolf) entity).setAngry(true);
	    					((Animals) entity).setAge(mob.age);
	    					// Angry wolves get no owner. The null check short-circuits, so
	    					// dispenser spawns send no message.
	    					if (player != null && plugin.showSpawnMessages(player))player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Angry Wolf");
	    					plugin.captureEvent.mobList.remove(mob);
	    					playerName = null; 
	    					return;
	    				}    					    				
	    				
	    				// A stored tamer of "null" means the captured wolf was never tamed, so it
	    				// spawns wild whoever used the egg.
	    				if (mob.tamer.equalsIgnoreCase("null")){
	    			   	((Animals) entity).setAge(mob.age);
	    			   	
	    				tameMessage(player, mob.mobType, mob.age, entity);
	    				plugin.captureEvent.mobList.remove(mob);
	    				playerName = null; 
		    			return;
	    				}
	    				
	    				// A dispensed egg has no player to own the wolf, so a wolf that was tamed
	    				// comes back with its age but no owner.
	    				if (playerName.equalsIgnoreCase("null")){
	    					 //private wolf
	    					
	    					((Animals) entity).setAge(mob.age);	    				    					
		    				plugin.captureEvent.mobList.remove(mob);
		    				playerName = null; 
		    				return;
	    				}
	    				
	    				// Wolf tamed
	    				
	    				((Animals) entity).setAge(mob.age);
	    				((Tameable) entity).setOwner(player);
	    				// setOwner runs before tameMessage because the message reads isTamed from
	    				// the entity to choose its wording.
	    				if (plugin.showSpawnMessages(player))tameMessage(player, mob.mobType, mob.age, entity);
	    				plugin.captureEvent.mobList.remove(mob);
	    				playerName = null; 
		    			return;

	    			}
	    			
	    			if (entity instanceof Ocelot){   // Ocelot data    				    			
	    				    				
	    				// Same order as for wolves: wild cats first, then dispenser spawns, then
	    				// ownership. The cat type is applied only in the tamed branch, so wild and
	    				// dispensed ocelots keep the type they spawned with.
	    				if (mob.tamer.equalsIgnoreCase("null")){ 
		    			   	((Animals) entity).setAge(mob.age);  		    				
		    				if (plugin.showSpawnMessages(player))catMessage(player, mob.age,    entity, mob.type, mob.tamer);
		    				plugin.captureEvent.mobList.remove(mob);
		    				playerName = null; 
			    			return;
		    				}
		    				
		    				if (playerName.equalsIgnoreCase("null")){
		    					 //private cat		    					
		    					((Animals) entity).setAge(mob.age);	    				    					
			    				plugin.captureEvent.mobList.remove(mob);
			    				playerName = null; 
			    				return;
		    				}
		    				// Ocelot tamed
		    				((Animals) entity).setAge(mob.age);
		    				((Tameable) entity).setOwner(player);
		    				((Ocelot) entity).setCatType(catType(mob.type));
		    				        				
		    				if (plugin.showSpawnMessages(player))catMessage(player, mob.age, entity, mob.type, mob.tamer);
		    				plugin.captureEvent.mobList.remove(mob);
		    				playerName = null; 
			    			return;
	    				}
	    			   	
					((Animals) entity).setAge(mob.age);
					// Any other animal gets only its stored age, and mob.mobType supplies the name
					// in the message.
					if (plugin.showSpawnMessages(player))animalMessage(player, mob.mobType, mob.age);
    				plugin.captureEvent.mobList.remove(mob);	 
    				playerName = null; 
	    			return;	    			
	            }	    		    	
	    
    	  // === Villagers === //        	   
     	   
    	   if (entity instanceof Villager){     		
    		   ((Villager) entity).setProfession(assignProf(player, mob.prof)); 
    		   ((Villager) entity).setAge(mob.age);    		   
    		   // mob.prof uses the 0–4 index shared by assignProf and villagerMessage. This
    		   // message is sent without a showSpawnMessages check.
    		   villagerMessage(player, mob.age, mob.prof);
    		   plugin.captureEvent.mobList.remove(mob);
    		   playerName = null; 
	    	   return;  
    		   }
    	   
    	   
    	      // === Creeper === //
    	   
    	   if (entity instanceof Creeper){  
    			
    			((Creeper) entity).setPowered(true);	
    			// A captured creeper is always restored powered; no other stored field is read for
    			// it.
    			if (plugin.showSpawnMessages(player))player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Supercharged Creeper!");
    			plugin.captureEvent.mobList.remove(mob);
    			playerName = null; 
	    		return;
	    	   }                       
    	   

    	   	   
    	        				// If all fails... 
    	        	
    	   if (plugin.showSpawnMessages(player))noDataMessage(player, entity);
    	   // An entry matched for a creature type with no branch above gets a generic message and
    	   // stays in mobList, unlike every other matched path.
    	   playerName = null; 
		   return;      
         }
        
        // No stored data for this egg
        if (plugin.showSpawnMessages(player))noDataMessage(player, entity);
        // Reached when no entry in mobList carries the current ID; the creature keeps whatever the
        // egg or spawn call gave it.
        playerName = null; 
        return;
 		}
 		catch(Exception e){             
 		// Any exception ends the handling silently. The event is not cancelled, so the creature
 		// still spawns without stored data, and the next spawn starts afresh.
 		playerName = null;
 		return;        
         }
        
    }
        // Spawned from spawner..deny xp etc
   
         else if  (reason == SpawnReason.SPAWNER){   
        	
        	// Spawner-made creatures get a metadata flag owned by this plugin under the key
        	// mobcatcher.spawner, and no capture data.
        	entity.setMetadata("mobcatcher.spawner", new FixedMetadataValue(plugin, true));
         }
	}

	
	/**
	 * HIGHEST priority runs this after lower-priority listeners; it does not check whether the
	 * event is already cancelled.
	 */
	@EventHandler (priority = EventPriority.HIGHEST)
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        String world = player.getWorld().getName();
        ItemStack item = player.getItemInHand();            
        
        // Each world is switched on separately under PluginEnabled.<world name>. A missing key
        // reads as false, so the plugin is off there.
        boolean Enabled = plugin.getConfig().getBoolean("PluginEnabled." + world);
        if (!Enabled) return;
        
        
        // === If player right clicked with egg === //
        
        if (item.getType().equals(Material.MONSTER_EGG)){		
        	// A held egg with ARROW_KNOCKBACK takes neither path below: the enchantment is removed
        	// from this stack and the handler returns.
        	if (item.containsEnchantment(Enchantment.ARROW_KNOCKBACK)){
        	item.removeEnchantment(Enchantment.ARROW_KNOCKBACK);
        		return;	
        	}            	
 
        		
            	if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {            	
                    // Set before clickEvent because spawns started inside it, or right after it,
                    // read the field in onSpawnEvent.
                    playerName = player.getName();        
                    clickEvent(player, event);                
            	}
            	else if (event.getAction() == Action.RIGHT_CLICK_AIR){ 
            		
            		
            		// Throw the egg if throwing is enabled and allowed, or the player ignores the throw config
        		    if (plugin.getConfig().getBoolean("ThrownSpawnEggsEnabled") && !player.hasPermission("mobcatcher.no-throwing") || player.hasPermission("mobcatcher.ignore-throwconfig")){
            		// Java's && binds tighter than ||, so the test is (throwing enabled and no
            		// no-throwing permission) or the ignore-throwconfig permission.
            		playerName = player.getName();        
                    plugin.thrownEgg.playerThrowEvent(player);
                }
            		
                }        		            	
        	        
        }
    }
	
	/**
	 * 
	 * @param player
	 * @param event
	 * 
	 * Method for clicking an egg on a block. Returns the capture item and then spawns the creature
	 * above the clicked block.
	 */
	  public void clickEvent(Player player, Event event) {
		  	// The event is cast to PlayerInteractEvent here and to Cancellable below, so only a
		  	// PlayerInteractEvent may be passed. The clicked block exists because the caller uses
		  	// this only for RIGHT_CLICK_BLOCK.
		  	Block block = ((PlayerInteractEvent) event).getClickedBlock();
	    	Material blockType= ((PlayerInteractEvent) event).getClickedBlock().getType();
	        ItemStack eggItem = player.getItemInHand();
	                                
	        
	        // Cancel event if player clicked block is a sign
	        if (blockType == Material.SIGN || blockType == Material.SIGN_POST){
	             ((Cancellable) event).setCancelled(true);       
	             // Sign clicks are cancelled so the egg does nothing there, and no spawn follows.
	             playerName = null;
	             return;
	        }            
	        
	        // Ignore clicks on interactive blocks
	        if (blockType == Material.BED ||
	        	blockType == Material.BED_BLOCK ||
	        	blockType == Material.BOAT ||
	        	blockType == Material.BREWING_STAND ||
	        	blockType == Material.BURNING_FURNACE ||
	        	blockType == Material.CAULDRON ||
	        	blockType == Material.CAULDRON_ITEM ||
	        	blockType == Material.CHEST ||
	        	blockType == Material.DIODE ||
	        	blockType == Material.DIODE_BLOCK_OFF ||
	        	blockType == Material.DIODE_BLOCK_ON ||
	        	blockType == Material.DISPENSER ||
	        	blockType == Material.ENCHANTMENT_TABLE ||
	        	blockType == Material.FENCE_GATE ||
	        	blockType == Material.FIRE ||
	        	blockType == Material.FURNACE ||
	        	blockType == Material.IRON_DOOR ||
	        	blockType == Material.IRON_DOOR_BLOCK ||
	        	blockType == Material.LEVER ||
	        	blockType == Material.MINECART ||        	        	
	        	blockType == Material.NOTE_BLOCK ||        	
	        	blockType == Material.POWERED_MINECART ||
	        	blockType == Material.WOOD_DOOR ||
	        	blockType == Material.TRAP_DOOR ||
	        	blockType == Material.CAKE_BLOCK ||
	        	blockType == Material.STONE_BUTTON ||
	        	blockType == Material.STORAGE_MINECART ||
	        	blockType == Material.WORKBENCH ||
	        	blockType == Material.WOODEN_DOOR ||       	
	        	blockType == Material.PAINTING) { playerName = null; return; }
	        
	           
	                              	
	        // spawn the creature or loot egg		
	        returnCaptureItem(player);
	                    
	        // returnCaptureItem has already run, so the capture item comes back even for loot eggs
	        // and failed spawns. Example: durability 99 spawns an iron golem one block above the
	        // clicked block, and 63 spawns the ender dragon two blocks up. Durability 80 matches
	        // no fixed value, is not below 50 and is not 200, so it goes to getEggID.
	        if (eggItem.getDurability() == 99)player.getWorld().spawnCreature(block.getLocation().add(0, 1, 0), EntityType.IRON_GOLEM);
	        
	        else if (eggItem.getDurability() == 97)player.getWorld().spawnCreature(block.getLocation().add(0, 1, 0), EntityType.SNOWMAN);
	        	        	
	        // spawn enderdragon 2 blocks above    	
	        else if (eggItem.getDurability() == 63) player.getWorld().spawnCreature((block.getLocation().add(0, 2, 0)), EntityType.ENDER_DRAGON);
	                    
	        else if (eggItem.getDurability() < 50 ||  eggItem.getDurability() == 200) { 
	        		// Durability under 50 or exactly 200 goes straight to EntityType.fromId. If
	        		// the spawn fails, the error is swallowed and the egg is kept.
	        		try {
	        		// The loot branch below stores the ID and returns without cancelling or taking
	        		// the egg, which leaves the egg's own spawn to reach onSpawnEvent. After a
	        		// fixed spawn, the held egg is cleared only in survival mode.
	        		player.getWorld().spawnCreature(block.getLocation().add(0, 1, 0), EntityType.fromId(eggItem.getDurability()));
	        		}catch(Exception e){ playerName = null; return; }
	        		
	        		}
	        
	        else { getEggID(eggItem); return; } // loot egg  
	        
	        
	        // remove eggItem
	        if (player.getGameMode() == GameMode.SURVIVAL)player.setItemInHand(null);
	       
	 }       
	   
	  // Method for Spawn Event for Dispensers
	  
	  @EventHandler
		public void onDispense(BlockDispenseEvent event) {		
			// Only spawn eggs count. With Dispensers.Shoot on, the flag and the "null" name are
			// set before the thrown-egg handler runs, so onSpawnEvent cancels the next egg or
			// custom spawn.
			if(event.getItem().getType() == Material.MONSTER_EGG)  {			
				if (plugin.getConfig().getBoolean("Dispensers.Shoot")){
				   dispenser = true;
				   playerName = "null";        
				   plugin.thrownEgg.dispenserThrowEvent(event.getBlock(), event);
				}						
			}					
		} 
	  
	  
	// The last spawn egg entity suffocating in a block moves to an adjacent free space..	  
	  @EventHandler
	    public void onEntityDamageEvent(EntityDamageEvent event) {         				
	        // Skips damage that is already cancelled. Only suffocation of the creature whose id
	        // onSpawnEvent last stored is handled, until another spawn replaces EntityID.
	        if (event.isCancelled())return;        
	        if (event.getEntity().getEntityId() != EntityID)return;
	        if (!event.getCause().equals(DamageCause.SUFFOCATION)) return;
	        	 Entity entity = event.getEntity();
	        	 // The damage is cancelled before a free block is sought. If all four neighbours
	        	 // are filled, the creature takes no suffocation damage and stays where it is.
	        	 event.setCancelled(true);	        	 
	        	
	        	// The candidates are the four horizontal neighbours at the same height, each built
	        	// from a fresh getLocation. They are tried +x, +z, -x, -z, and the first whose
	        	// block is AIR wins. Example: at x=10, z=10 with stone at x=11 and air at z=11,
	        	// the creature moves to z=11.
	        	Location possible1 = entity.getLocation().add(1,0,0);
	            Location possible2 = entity.getLocation().add(0,0,1);
	            Location possible3 = entity.getLocation().subtract(1,0,0);
	            Location possible4 = entity.getLocation().subtract(0,0,1);
	                  
	            // +1 on the x
	            if (possible1.getBlock().getType() == Material.AIR){                   
	                entity.teleport(possible1);           
	            }
	            
	            // +1 on the z
	            else if (possible2.getBlock().getType() == Material.AIR){
	                entity.teleport(possible2);               
	            }
	            
	            // -1 on x
	            else if (possible3.getBlock().getType() == Material.AIR){
	                entity.teleport(possible3);
	            }

	            // -1 on z
	            else if (possible4.getBlock().getType() == Material.AIR){
	                entity.teleport(possible4);
	            }                                                                                              
	        }
	  
	  // ===================================================================== METHODS ==================================================================================== //
	

	  public void getEggID(ItemStack eggItem){		
		  // DIG_SPEED is checked before ARROW_DAMAGE, so an egg with both uses the DIG_SPEED
		  // level, and an egg with neither gives ID 0. Example: DIG_SPEED level 5 sets ID to 5,
		  // which onSpawnEvent looks up in mobList.
		  if (eggItem.containsEnchantment(Enchantment.DIG_SPEED)){
          	ID = eggItem.getEnchantmentLevel(Enchantment.DIG_SPEED);  			          	
            }
          else if (eggItem.containsEnchantment(Enchantment.ARROW_DAMAGE)){
          	ID = eggItem.getEnchantmentLevel(Enchantment.ARROW_DAMAGE);	          	
            }    
          else ID = 0;
	  }	  
	  
	  
	  // Return the capture item to player..
	  public void returnCaptureItem(Player player){
		  	// The stack is fetched from the capture listener on each call and added only when
		  	// CaptureItem.ReturnedOnSpawn is true. The leftover map that addItem returns for a
		  	// full inventory is not used.
		  	ItemStack  CaptItem = plugin.captureEvent.getCaptItemStack();
	    	if (plugin.getConfig().getBoolean("CaptureItem.ReturnedOnSpawn")){
	              player.getInventory().addItem(CaptItem);        
	              player.updateInventory();     
	    	 }   
	  }
	  
	  /**
	   * A negative age counts as a baby. White is left out of the wording, and other colours are
	   * lower-cased. Example: age -1 and "RED" give "Spawned Baby red Sheep".
	   */
	  public void sheepMessage(Player player, int age, String color){
		  
		  if (age < 0){
  			if (color.equalsIgnoreCase("white")){    				
  				player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby Sheep");
  				}
  			else player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby " + color.toLowerCase() + " Sheep");
  		}
  		else if  (color.equalsIgnoreCase("white")) player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Sheep");
  		else player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + color.toLowerCase() + " Sheep");
	  }
	  
	  /**
	   * The entity must be Tameable. The tame wording comes from the entity's current isTamed
	   * state, not from mob data.
	   */
	  public void tameMessage(Player player, String mobType, int age, Entity entity){  			
  			if (age < 0){
  			if(((Tameable) entity).isTamed()){    				
  				player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned tame Baby " + mobType);
  			}
  			else player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby " + mobType);
  		}
  		else if (((Tameable) entity).isTamed()) player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned tame " + mobType);
  		else player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + mobType);
	  }
	  
	    
	  /**
	   * A negative age adds Baby before the mob type name.
	   */
	  public void animalMessage(Player player, String mobType, int age){

		if (age < 0) player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby " + mobType);
		else player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + mobType);

	  }
	  
	 
	  /**
	   * Indexes 0–4 follow the same order as assignProf. Any other index leaves prof null, which
	   * string concatenation prints as the text null before Villager.
	   */
	  public void villagerMessage(Player player, int age, int profIndex){
		  
		  String baby = null;
		  String prof = null;
  		
  		if (age < 0){baby = "Baby ";}
		else baby = "";
  		
  		if (profIndex == 0)prof = "Farmer ";
  		else if (profIndex == 1)prof = "Librarian ";
  		else if (profIndex == 2)prof = "Priest ";
  		else if (profIndex == 3)prof = "Blacksmith ";
  		else if (profIndex == 4)prof = "Butcher ";
  		
  		player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + baby + prof + "Villager");
	  }
	  
	  
	  /**
	   * Indexes 0–3 map to the four Ocelot types in the order catMessage words them; any other
	   * index returns null.
	   */
	  public Ocelot.Type catType(int typeIndex){
		  Ocelot.Type type = null;
		  if (typeIndex == 0)type = Ocelot.Type.WILD_OCELOT;
		  else if (typeIndex == 1) type = Ocelot.Type.BLACK_CAT;
		  else if (typeIndex == 2) type = Ocelot.Type.RED_CAT;
		  else if (typeIndex == 3) type = Ocelot.Type.SIAMESE_CAT;
		 return type;
	  }
	  
	  
	  /**
	   * A negative age gives kitten wording, except for the ocelot. An index outside 0–3 sends no
	   * message.
	   */
	  public void catMessage(Player player, int age, Entity entity, int typeIndex, String tamer){
		  
		  if (age < 0){
	    		  
	    		  if (typeIndex == 0)player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby Ocelot"));	    			  
	    		  else if (typeIndex == 1)player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Black Kitten"));
	    		  else if (typeIndex == 2)player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Orange Kitten"));	    			 
	    		  else if (typeIndex == 3)player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Siamese Kitten"));
	    			
	    	  }
	    		  else {
	    		  
	    		  if (typeIndex == 0)player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Ocelot"));  			  
	    		  else if (typeIndex == 1)player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Black Cat"));
	    		  else if (typeIndex == 2)player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Orange Cat"));
	    		  else if (typeIndex == 3)player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Siamese Cat"));			
	    		  
	    	  }		  
	  }
	  
	     
	  /**
	   * Indexes 0–4 map to the five professions listed; any other index returns null.
	   */
	  public Profession assignProf(Player player, int profIndex){
		  Profession prof = null;
	      if (profIndex == 0) prof = Profession.FARMER;
	  	  else if (profIndex == 1) prof = Profession.LIBRARIAN;
	  	  else if (profIndex == 2) prof = Profession.PRIEST;
	  	  else if (profIndex == 3) prof = Profession.BLACKSMITH;
	  	  else if (profIndex == 4) prof = Profession.BUTCHER;		
	  	  return prof;
	  }
	    
	  
	   /**
	    * Returns an empty prefix when the tamer's name matches the player's, ignoring case.
	    * Otherwise it returns the tamer's name followed by 's and a space.
	    */
	   public String owner(Player player, String tamer){
		   if (tamer.equalsIgnoreCase(player.getName()))return "";
		   else return tamer + "'s ";
	   }
	
	  
	  /**
	   * Subtypes are tested before their parents: MushroomCow before Cow, PigZombie before Zombie,
	   * MagmaCube before Slime and CaveSpider before Spider. instanceof also matches the parent
	   * type, so swapping any pair would mislabel the subtype.
	   */
	  public void noDataMessage(Player player, Entity entity) {
		  String mobType = null;
		  
		if (entity instanceof MushroomCow) mobType = "Mooshroom";
		else if (entity instanceof Cow)mobType = "Cow";			    	
		else if (entity instanceof Pig)mobType = "Pig";		 
		else if (entity instanceof Sheep)mobType = "Sheep";			   	
		else if (entity instanceof Chicken)mobType = "Chicken";			    	
		else if (entity instanceof Squid)mobType = "Squid";			   
		else if (entity instanceof Wolf)mobType = "Wolf";	    	
	   	else if (entity instanceof Villager)mobType = "Villager";     
	   	else if (entity instanceof Creeper)mobType = "Creeper";	    	
	   	// === Nether === //	    
	   	else if (entity instanceof PigZombie)mobType = "Pig Zombie";	    	
	   	else if (entity instanceof MagmaCube)mobType = "Magma Cube";
	   	// === Hostiles === //	    	
	   	else if (entity instanceof CaveSpider)mobType = "Cave Spider";	   	
	   	else if (entity instanceof Zombie)mobType = "Zombie";			    	
	   	else if (entity instanceof Skeleton)mobType = "Skeleton";  	
	   	// === Nether === //	    	
	   	else if (entity instanceof Ghast)mobType = "Ghast";	    	
	   	else if (entity instanceof Blaze)mobType = "Blaze";
	   	// === Slimes === //	    	
	   	
	   	else if (entity instanceof Slime)mobType = "Slime";
	   	// === Others === //		    	
	   	else if (entity instanceof Spider)mobType = "Spider";
	   	else if (entity instanceof Enderman)mobType = "Enderman";
	   	else if (entity instanceof Silverfish)mobType = "Silverfish";
	   	// === Bosses === //		       	
	   	else if (entity instanceof IronGolem)mobType = "Iron Golem";			    		
	    else if (entity instanceof Snowman)mobType = "Snow Golem";
	    else if (entity instanceof EnderDragon)mobType = "Enderdragon";
	    
	    // Creature types not listed above produce no message.
	    if (mobType == null) return;
	    player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + mobType);
	   
	  }	 
	  /**
	   * DyeColor's spelling "gray" maps to GRAY. A name that matches nothing leaves dyeColor at the
	   * value from the previous call.
	   */
	  public void sheepColor(String color){
		  	  
		  // Matching ignores case, so "Light_Blue" and "light_blue" both give LIGHT_BLUE.
		  if (color.equalsIgnoreCase("white")) dyeColor = DyeColor.WHITE;
	  	  else if (color.equalsIgnoreCase("black" ))dyeColor = DyeColor.BLACK; 
	  	  else if (color.equalsIgnoreCase("blue" ))dyeColor = DyeColor.BLUE;
	  	  else if (color.equalsIgnoreCase("brown" ))dyeColor = DyeColor.BROWN;
	  	  else if (color.equalsIgnoreCase("cyan" ))dyeColor = DyeColor.CYAN;
	  	  else if (color.equalsIgnoreCase("gray" ))dyeColor = DyeColor.GRAY;
	  	  else if (color.equalsIgnoreCase("green" ))dyeColor = DyeColor.GREEN;
	  	  else if (color.equalsIgnoreCase("light_blue" ))dyeColor = DyeColor.LIGHT_BLUE;
	  	  else if (color.equalsIgnoreCase("lime" ))dyeColor = DyeColor.LIME;
	  	  else if (color.equalsIgnoreCase("magenta" ))dyeColor = DyeColor.MAGENTA;
	  	  else if (color.equalsIgnoreCase("orange" ))dyeColor = DyeColor.ORANGE;
	  	  else if (color.equalsIgnoreCase("pink" ))dyeColor = DyeColor.PINK;
	  	  else if (color.equalsIgnoreCase("purple" ))dyeColor = DyeColor.PURPLE;
	  	  else if (color.equalsIgnoreCase("red" ))dyeColor = DyeColor.RED;
	  	  else if (color.equalsIgnoreCase("silver" ))dyeColor = DyeColor.SILVER;
	  	  else if (color.equalsIgnoreCase("yellow" ))dyeColor = DyeColor.YELLOW;
	  	 
	  }
	 	  
}
