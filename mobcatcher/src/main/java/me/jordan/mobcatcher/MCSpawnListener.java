/*
 * Controls spawn-egg use: it vets creature spawns, turns right clicks with an egg into a spawned
 * mob, and routes air clicks and dispenser firing to plugin.thrownEgg. onSpawnEvent cancels
 * egg-reason spawns of untagged entities and most untagged DEFAULT-reason villagers, and tags
 * spawner mobs with "mobcatcher.spawner". A right click on a block goes to clickEvent. It may
 * return the capture item, takes one egg in survival, then spawns the mob directly or through
 * MCSpawnMob. The message methods build "MobCatcher:" chat lines from an entity and its MCMobData;
 * nothing in this class calls sendMessage itself.
 */
package me.jordan.mobcatcher;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Ageable;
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
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class MCSpawnListener implements Listener{

	/**
	 * Shared plugin instance that supplies config, spoutListener, thrownEgg and captureEvent, and
	 * owns every metadata value set here.
	 */
	MobCatcher plugin;
	
	public MCSpawnListener (MobCatcher instance){
		plugin = instance;
	}

	//  Stops default MC villagers spawning.
	@EventHandler
	public void onSpawnEvent(CreatureSpawnEvent event){

		LivingEntity entity = event.getEntity();
		
		// An egg-reason spawn goes through only when the entity already carries "mobcatcher.mob";
		// every other egg spawn is cancelled.
		if(event.getSpawnReason().equals(SpawnReason.SPAWNER_EGG) && !event.getEntity().hasMetadata("mobcatcher.mob"))
		{
			event.setCancelled(true);
		}
		else if((entity instanceof Villager) && (event.getSpawnReason().equals(SpawnReason.DEFAULT)) && !entity.hasMetadata("mobcatcher.mob"))
		{
			// Villager implements Ageable, so the cast holds. An untagged DEFAULT-reason villager
			// is kept only when its age is exactly -24000; any other age cancels it.
			if(((Ageable)entity).getAge() != -24000)
				event.setCancelled(true);
		}
		else if(event.getSpawnReason().equals(SpawnReason.SPAWNER))
		{
			// Spawner mobs are marked with plugin-owned metadata so code holding the entity can
			// tell them apart later.
			event.getEntity().setMetadata("mobcatcher.spawner", new FixedMetadataValue(plugin, true));
		}
	}
	
	// Called when player clicks on a block with a mobeggs
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent event){

		Player player = event.getPlayer();
		String world = player.getWorld().getName();
		ItemStack item = player.getItemInHand();

		// A cancelled event stops here unless it is an air click, so throwing from the air still
		// runs after a lower-priority cancel.
		if (event.isCancelled() && !(event.getAction() == Action.RIGHT_CLICK_AIR))
		{
			return;
		}

		if (item.getType().equals(Material.MONSTER_EGG) || ((plugin.spoutListener != null) && plugin.spoutListener.isCustomEgg(item)))
		{
			// The knockback enchantment works as a one-shot marker: the click only strips it and
			// returns, so the next click uses the egg normally.
			if (item.containsEnchantment(Enchantment.ARROW_KNOCKBACK))
			{
				item.removeEnchantment(Enchantment.ARROW_KNOCKBACK);
				return;
			}
			else if (event.getAction() == Action.RIGHT_CLICK_BLOCK)
			{
				clickEvent(player, event);
			}
			else if(event.getAction() == Action.RIGHT_CLICK_AIR)
			{
				// The key is "PluginEnabled." plus the world name, e.g. PluginEnabled.world; a
				// missing key with no default reads false, which blocks throwing.
				if(!plugin.getConfig().getBoolean("PluginEnabled." + world))
					return;

				if(plugin.getConfig().getBoolean("ThrownSpawnEggsEnabled"))
					plugin.thrownEgg.playerThrowEvent(player);
			}
		}
	}

	// If the player clicks on anything. 
	// Spawns the specific mob from the custom blocks.
	public void clickEvent(Player player, Event event)
	{
		// The spawn point is the block next to the clicked face, e.g. clicking the top face of a
		// block at y=64 gives y=65.
		Location loc = ((PlayerInteractEvent)event).getClickedBlock().getRelative(((PlayerInteractEvent)event).getBlockFace()).getLocation();
		Material blockType = ((PlayerInteractEvent)event).getClickedBlock().getType();
		ItemStack eggItem = player.getItemInHand();
		Entity entity = null;

		// Signs cancel the interaction and nothing else happens; the egg is neither used nor
		// taken.
		if(blockType == Material.WALL_SIGN ||
				blockType == Material.SIGN ||
				blockType == Material.SIGN_POST)
		{
			((Cancellable) event).setCancelled(true);
		}
		else if( //if you right click on any of these, should not spawn a mob egg
			blockType == Material.ANVIL ||
			blockType == Material.BEACON ||
			blockType == Material.JUKEBOX ||
			blockType == Material.ENDER_CHEST ||
			blockType == Material.ENDER_PORTAL_FRAME ||
			blockType == Material.BED ||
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
			blockType == Material.PAINTING
			)
		{
			// Do Nothing
		}
		else
		{
			// Reaching here means the block was neither a sign nor one of the listed blocks, whose
			// branch leaves the egg and the event untouched. The capture item is handed back
			// before the spawn, so it is given even when the default spawn below fails.
			returnCaptureItem(player);

			// The original count is kept so the catch block can restore it if the spawn throws.
			int amt = eggItem.getAmount();

			// Only SURVIVAL uses up an egg; other game modes keep the stack as it is. A single egg
			// empties the hand.
			if (player.getGameMode() == GameMode.SURVIVAL && amt == 1)
			{
				player.setItemInHand(null);
			}
			else if (player.getGameMode() == GameMode.SURVIVAL && amt > 1)
			{
				// eggItem is the held stack itself, e.g. 3 becomes 2, and it is put back into the
				// hand.
				eggItem.setAmount(amt - 1);
				player.setItemInHand(eggItem);
			}

			// Custom eggs skip the durability routing below and always go to MCSpawnMob.
			if ((plugin.spoutListener != null) && plugin.spoutListener.isCustomEgg(eggItem))
			{
				new MCSpawnMob(plugin, player.getWorld(), player, eggItem, loc, false);
				return;
			}

			// Some specific types.
			if (eggItem.getDurability() == 99)
			{
				// Durability selects the mob: 99, 97 and 63 are spawned here directly and tagged
				// "mobcatcher.mob" right after spawning.
				entity = player.getWorld().spawnEntity(loc, EntityType.IRON_GOLEM);
				entity.setMetadata("mobcatcher.mob", new FixedMetadataValue(plugin, true));
			}
			else if (eggItem.getDurability() == 97)
			{
				entity = player.getWorld().spawnEntity(loc, EntityType.SNOWMAN);
				entity.setMetadata("mobcatcher.mob", new FixedMetadataValue(plugin, true));
			}
			else if(eggItem.getDurability() == 63)
			{
				// loc.add changes loc in place, so the dragon appears one block above the face
				// location.
				entity = player.getWorld().spawnEntity(loc.add(0, 1, 0), EntityType.ENDER_DRAGON);
				entity.setMetadata("mobcatcher.mob", new FixedMetadataValue(plugin, true));
			}
			else if (eggItem.getDurability() >= 50 && (eggItem.getDurability() != 200))
			{
				// Values 50 and up other than 200, and other than 63, 97 and 99 handled above, go
				// to MCSpawnMob, e.g. 52. Durability 200 and anything below 50 fall to the default
				// spawn.
				new MCSpawnMob(plugin, player.getWorld(), player, eggItem, loc, false);
			}
			else			
			{ 
				// Default.
				try
				{
					// EntityType.fromId may give no type for an unknown id. Any exception from the
					// spawn is swallowed, the egg is given back and the click just ends. Unlike the
					// branches above, this entity gets no "mobcatcher.mob" tag.
					player.getWorld().spawnEntity(loc, EntityType.fromId(eggItem.getDurability()));
				}
				catch(Exception e)
				{
					// Restores the count taken before the decrement, e.g. 2 back to 3. For a
					// single egg it also puts the stack back in a hand that was emptied.
					eggItem.setAmount(amt);
					player.setItemInHand(eggItem);
					return;
				}
			}

			return;
		}
	}
	

	// If dispensers are configured to use items and spawn eggs erupt.
	@EventHandler
	public void onDispense(BlockDispenseEvent event)
	{
		// Only plain MONSTER_EGG items are handled; with Dispensers.Shoot off the event is left
		// untouched.
		if (event.getItem().getType() == Material.MONSTER_EGG)
		{
			if (plugin.getConfig().getBoolean("Dispensers.Shoot"))
			{
				plugin.thrownEgg.dispenserThrowEvent(event.getBlock(), event);
			}
		}
	}
	
	public void returnCaptureItem(Player player)
	{
		// When enabled, one capture item from captureEvent.getCaptItemStack(1) is added and the
		// inventory is resent to the client.
		if (plugin.getConfig().getBoolean("CaptureItem.ReturnedOnSpawn"))
		{ 
			//if capture item is returned, add it to the player's inventory. .
			ItemStack CaptItem = plugin.captureEvent.getCaptItemStack(1);
			player.getInventory().addItem(CaptItem);
			player.updateInventory();
		}
	}

	public void sendMessage(Player player, Entity entity, MCMobData mob) 
	{
		// With spawn messages off for this player nothing is sent, and for a tamed wolf the
		// mobList removal below is skipped too.
		if(!plugin.showSpawnMessages(player))
			return;

		// Sheep, Wolf and Ocelot are Animals, so they are checked inside this branch; every other
		// animal gets the generic animal line.
		if(entity instanceof Animals)
		{
			if(entity instanceof Sheep)
			{
				if(plugin.showSpawnMessages(player))
					sheepMessage(player, mob.age, mob.color);
			}
			else if(entity instanceof Wolf)
			{
				if(mob.isAngry)
				{
					player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Angry Wolf");
				}
				else if(mob.tamer.equalsIgnoreCase("null"))
				{
					tameMessage(player, mob.mobType, mob.age, entity);
				}
				else
				{
					if(plugin.showSpawnMessages(player))
						tameMessage(player, mob.mobType, mob.age, entity);
					plugin.captureEvent.mobList.remove(mob);
				}

			}
			else if(entity instanceof Ocelot)
			{
				catMessage(player, mob.age, entity, mob.type, mob.tamer);
			}
			else
			{
				animalMessage(player, mob.mobType, mob.age);
			}
		}
		else if(entity instanceof Villager)
		{
			villagerMessage(player, mob.age, mob.prof);
		}
		else if(entity instanceof Creeper)
		{
			// The spaces sit in the word itself, so the line reads "Spawned Creeper!" or "Spawned
			// Supercharged Creeper!".
			String charged = " ";
			if(((Creeper)entity).isPowered())
			{
				charged = " Supercharged ";
			}
			player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned"+ charged +"Creeper!");
		}
		else
		{
			noDataMessage(player, entity);
		}
	}

	/**
	 * A negative age means baby, and white is left out of the name, e.g. age -100 and "RED" give
	 * "Spawned Baby red Sheep".
	 */
	public void sheepMessage(Player player, int age, String color)
	{

		if(age<0)
		{
			if(color.equalsIgnoreCase("white"))
			{
				player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby Sheep");
			}
			else
			{
				player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby " + color.toLowerCase()+ " Sheep");
			}
		}
		else {
			if(color.equalsIgnoreCase("white"))
			{
				player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Sheep");
			}
			else
			{
				player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + color.toLowerCase()+ " Sheep");
			}
		}		
	}

	/**
	 * The entity must be Tameable for the cast. Age and tamed state pick one of four lines, e.g.
	 * tamed with age 0 gives "Spawned Tame Wolf" when mobType is "Wolf".
	 */
	public void tameMessage (Player player, String mobType, int age, Entity entity)
	{
		if(age<0)
		{
			if(((Tameable) entity).isTamed())
			{
				player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Tame Baby "+ mobType);
			}
			else
				player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby "+ mobType);

		}
		else
			if(((Tameable) entity).isTamed())
			{
				player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Tame "+ mobType);
			}
			else
				player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned "+ mobType);
	}
	
	public void animalMessage(Player player, String mobType, int age)
	{
		if(age<0)
		{
			player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby " + mobType);
		}
		else
			player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + mobType);
	}

	/**
	 * Profession codes 0 to 4 map to names with a trailing space, e.g. age -1 and profession 3
	 * give "Spawned Baby Blacksmith Villager".
	 */
	public void villagerMessage(Player player, int age, int profession)
	{
		String prof = null;
		String baby = "";
		if(age<0)
		{
			baby = "Baby ";
		}

		if(profession == 0){
			prof = "Farmer ";
		}
		else if(profession == 1){
			prof = "Librarian ";
		}
		else if(profession == 2){
			prof = "Priest ";
		}
		else if(profession == 3){
			prof = "Blacksmith ";
		}
		else if(profession == 4){
			prof = "Butcher ";
		}

		player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + baby + prof + "Villager");
	}

	public void catMessage(Player player, int age, Entity entity, int catType, String tamer)
	{
		// Age zero or above uses the adult names; a negative age uses Baby Ocelot or the kitten
		// names, e.g. age -5 with type 2 gives "Spawned Orange Kitten".
		if(age>=0)
		{
			// catType runs from 0 to 3. Any other value sends no message.
			if (catType==0)
			{
				// The text holds no format specifiers, so String.format returns it unchanged.
				player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Ocelot"));
			}
			else if (catType==1)
			{
				player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Black Cat"));
			}
			else if (catType==2)
			{
				player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Orange Cat"));
			}
			else if (catType==3)
			{
				player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Siamese Cat"));
			}
		}
		else
		{
			if (catType==0)
			{
				player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby Ocelot"));
			}
			else if (catType==1)
			{
				player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Black Kitten"));
			}
			else if (catType==2)
			{
				player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Orange Kitten"));
			}
			else if (catType==3)
			{
				player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Siamese Kitten"));
			}

		}
		return;
	}

	/**
	 * The tamer name is matched against the player name ignoring case: a match gives an empty
	 * prefix, and otherwise a possessive is returned, e.g. "Steve's ".
	 */
	public String owner(Player player, String tamer)
	{
		if(tamer.equalsIgnoreCase(player.getName()))
		{
			return "";
		}
		else
			return tamer + "'s ";

	}

	public void noDataMessage(Player player, Entity entity)
	{
		String mobType = null;

		// Subtypes must be tested before their parent types: MushroomCow before Cow, PigZombie
		// before Zombie, MagmaCube before Slime and CaveSpider before Spider, or the parent name
		// would be used.
		if(entity instanceof MushroomCow)
		{
			mobType = "Mooshroom";
		}
		else if(entity instanceof Cow)
		{
			mobType = "Cow";
		}
		else if(entity instanceof Pig)
		{
			mobType = "Pig";
		}
		else if(entity instanceof Sheep)
		{
			mobType = "Sheep";
		}
		else if(entity instanceof Chicken)
		{
			mobType = "Chicken";
		}
		else if(entity instanceof Squid)
		{
			mobType = "Squid";
		}
		else if(entity instanceof Wolf)
		{
			mobType = "Wolf";
		}
		else if(entity instanceof Villager)
		{
			mobType = "Villager";
		}
		else if(entity instanceof Creeper)
		{
			mobType = "Creeper";
		}
		else if(entity instanceof PigZombie)
		{
			mobType = "Pig Zombie";
		}
		else if(entity instanceof MagmaCube)
		{
			mobType = "Magma Cube";
		}
		else if(entity instanceof CaveSpider)
		{
			mobType = "Cave Spider";
		}
		else if(entity instanceof Zombie)
		{
			mobType = "Zombie";
		}
		else if(entity instanceof Skeleton)
		{
			mobType = "Skeleton";
		}
		else if(entity instanceof Ghast)
		{
			mobType = "Ghast";
		}
		else if(entity instanceof Blaze)
		{
			mobType = "Blaze";
		}
		else if(entity instanceof Slime)
		{
			mobType = "Slime";
		}
		else if(entity instanceof Spider)
		{
			mobType = "Spider";
		}
		else if(entity instanceof Enderman)
		{
			mobType = "Enderman";
		}
		else if(entity instanceof Silverfish)
		{
			mobType = "Silverfish";
		}
		else if(entity instanceof IronGolem)
		{
			mobType = "Iron Golem";
		}
		else if(entity instanceof Snowman)
		{
			mobType = "Snow Golem";
		}
		else if(entity instanceof EnderDragon)
		{
			mobType = "Enderdragon";
		}
		
		// An entity type not listed above sends no message at all.
		if(mobType == null)
		{
			return;
		}
		
		player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + mobType);
	}
}
