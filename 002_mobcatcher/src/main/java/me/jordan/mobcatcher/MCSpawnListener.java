/*
 * Handles spawn-egg activity for the plugin by listening to Bukkit events and sending each case
 * down its own path. Right-clicks with an egg are filtered in onPlayerInteract: spawner clicks
 * change the spawner, block clicks go to clickEvent, and air clicks go to the thrown-egg handler.
 * onSpawnEvent cancels vanilla egg and dispenser spawns that lack the "mobcatcher.mob" metadata,
 * so mobs are created by MCSpawnMob or by clickEvent rather than by the game. The message helpers
 * build the chat line a player sees after a spawn, from the saved mob data where there is any.
 */
package me.jordan.mobcatcher;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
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
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class MCSpawnListener implements Listener {

  /**
   * Shared with every handler for config lookups and for the spawner, thrown-egg, capture and
   * Spout helpers reached through it.
   */
  MobCatcher plugin; // Main plugin instance
  /**
   * Applied to both egg spawn reasons in onSpawnEvent, so setting it false lets vanilla egg and
   * dispenser spawns go ahead.
   */
  boolean cancelSpawn = true; // Whether egg spawns not made by the plugin get cancelled

  public MCSpawnListener(MobCatcher instance) {
    plugin = instance;
  }

  /**
   * Spawns tagged with "mobcatcher.mob" metadata pass untouched, and dispenser spawns are only
   * cancelled while Dispensers.Shoot is on.
   */
  @EventHandler
  public void onSpawnEvent(CreatureSpawnEvent event) {
    Entity entity = event.getEntity();

    if (event.getSpawnReason().equals(CreatureSpawnEvent.SpawnReason.SPAWNER_EGG) && !entity.hasMetadata("mobcatcher.mob")) {
      plugin.debug("CreatureSpawn - " + entity.getType().name() + " - Cancelled:" + cancelSpawn);

      // Egg spawns not marked by the plugin are handled by the plugin itself
      event.setCancelled(cancelSpawn);
    }
    // Pairs with onDispense, which hands the same egg to the thrown-egg handler, so the dispenser
    // does not also spawn its own mob.
    if (event.getSpawnReason().equals(CreatureSpawnEvent.SpawnReason.DISPENSE_EGG) && plugin.getConfig().getBoolean("Dispensers.Shoot")) {
      plugin.debug("CreatureSpawn - Dispenser - " + entity.getType().name() + " - Cancelled:"
          + cancelSpawn);

      // Dispensed eggs are thrown by the plugin instead
      event.setCancelled(cancelSpawn);
    }
  }

  /**
   * Used to modify the mob spawner data when it spawns a mob, allowing spawners to spawn with the
   * correct data
   *
   * @param event SpawnerSpawnEvent
   */
  @EventHandler
  public void onSpawnerSpawnEvent(SpawnerSpawnEvent event) {

    // An ID of 0 means the plugin holds no data for this spawner, and the vanilla spawn goes ahead
    // unchanged.
    int ID = plugin.mobSpawner.getSpawnerID(event.getSpawner().getBlock());
    Entity entity = event.getEntity();

    if (ID != 0 && plugin.getConfig().getBoolean("ChangedMobSpawnersUseEggData")) {

      // Builds an egg whose durability is the spawned entity's type id, so MCSpawnMob gets the
      // same input as a player egg; a spawner producing type id N yields an egg with durability N.
      ItemStack fakeEgg = new ItemStack(Material.MONSTER_EGG, 1);
      fakeEgg.setDurability((short) entity.getType().getTypeId());
      plugin.debug("Attempting spawner mob with ID " + ID);
      // No player is passed, and the spawner ID tells MCSpawnMob which stored data to apply;
      // cancelling afterwards leaves only the plugin's mob.
      new MCSpawnMob(plugin, entity.getWorld(), null, ID, fakeEgg, entity.getLocation(), false,
          null);
      event.setCancelled(true);
      return;

    }

  }

  /**
   * Cancels the interact event when the player clicks an entity with a spawn egg
   * 
   * @param event PlayerInteractEntityEvent
   */
  @EventHandler
  public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
    ItemStack item = event.getPlayer().getInventory().getItemInHand();
    // Cancelling stops the vanilla use of an egg on a mob; Spout custom eggs are only checked when
    // a Spout listener exists.
    if (item.getType().equals(Material.MONSTER_EGG)
        || (plugin.spoutListener != null && plugin.spoutListener.isCustomEgg(item))) {
      event.setCancelled(true);

    }
  }

  /**
   * Handles right clicks with spawn eggs: changing mob spawners, spawning on blocks and throwing
   * eggs into the air
   */
  @EventHandler(priority = EventPriority.HIGHEST)
  public void onPlayerInteract(PlayerInteractEvent event) {
    Player player = event.getPlayer();
    String world = player.getWorld().getName();
    ItemStack item = player.getItemInHand();
    Action action = event.getAction();
    Block block = event.getClickedBlock();

    // This handler runs at HIGHEST priority and respects cancellation by earlier handlers, except
    // for air clicks, which still reach the thrown-egg code below.
    if (event.isCancelled() && event.getAction() != Action.RIGHT_CLICK_AIR) {
      return;
    }

    if (!item.getType().equals(Material.MONSTER_EGG)
        && (plugin.spoutListener == null || !plugin.spoutListener.isCustomEgg(item))) {
      return;
    }

    // Only a vanilla egg changes a spawner, so custom eggs skip this branch. Without permission
    // the event is cancelled so the egg does not change the spawner some other way, and both cases
    // return before any spawning.
    if (action == Action.RIGHT_CLICK_BLOCK && block.getType() == Material.MOB_SPAWNER
        && player.getItemInHand().getType() == Material.MONSTER_EGG) {
      if (player.hasPermission("mobcatcher.spawnerchange")) {
        plugin.mobSpawner.addSpawner(block, player.getItemInHand());
      } else {
        event.setCancelled(true);
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED
            + "You do not have permission to change mob spawners.");
      }
      return;
    }

    // Stop enchanted eggs spawning
    if (item.containsEnchantment(Enchantment.ARROW_KNOCKBACK)) {
      // The click spawns nothing and the enchantment is removed from the held item.
      item.removeEnchantment(Enchantment.ARROW_KNOCKBACK);
      return;
    }

    if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
      clickEvent(player, event);
    } else if (event.getAction() == Action.RIGHT_CLICK_AIR) {
      // The key is built from the world name, so a world called "world" is looked up as
      // "PluginEnabled.world". Block clicks above do not pass through this check.
      if (!plugin.getConfig().getBoolean("PluginEnabled." + world)) {
        return;
      }

      if (plugin.getConfig().getBoolean("ThrownSpawnEggsEnabled")) {
        plugin.thrownEgg.playerThrowEvent(player);
      }

    }
  }

  /**
   * Actually spawns the mob after confirming all of the events. Includes section to spawn iron
   * golems, snow-men and enderdragons.
   * 
   * @param player player holding the spawn egg
   * @param event the PlayerInteractEvent of the click
   */
  public void clickEvent(Player player, Event event) {
    // The spawn point is the block next to the clicked face; clicking the top face of a block at y
    // 64 gives a location at y 65.
    Location loc =
        ((PlayerInteractEvent) event).getClickedBlock()
            .getRelative(((PlayerInteractEvent) event).getBlockFace()).getLocation();
    // Read from the clicked block itself, not from the spawn location, so the checks below test
    // what the player clicked on.
    Material blockType = ((PlayerInteractEvent) event).getClickedBlock().getType();
    ItemStack eggItem = player.getItemInHand();
    Entity entity = null;

    // Clicking a sign cancels the event
    if (blockType == Material.WALL_SIGN || blockType == Material.SIGN	|| blockType == Material.SIGN_POST) {
 	 ((Cancellable) event).setCancelled(true);
      return;
    }
    
    // No spawning on usable blocks and items
    if (blockType == Material.ANVIL)  return;
    if (blockType == Material.BEACON)  return;
    if (blockType == Material.JUKEBOX)  return;
    if (blockType == Material.ENDER_CHEST)  return;
    if (blockType == Material.ENDER_PORTAL_FRAME)  return;

	// None of these returns cancel the event, so the block's normal use goes ahead and no egg is
	// used up; any vanilla egg spawn that follows is cancelled in onSpawnEvent while cancelSpawn
	// is true.
	if (blockType == Material.BED)  return;
	if (blockType == Material.BED_BLOCK)  return;
	if (blockType == Material.BOAT)  return;
	if (blockType == Material.BREWING_STAND)  return;
	if (blockType == Material.BURNING_FURNACE)  return;
	if (blockType == Material.CAULDRON)  return;
	if (blockType == Material.CAULDRON_ITEM)  return;
	if (blockType == Material.CHEST)  return;
	if (blockType == Material.DIODE)  return;
	if (blockType == Material.DIODE_BLOCK_OFF)  return;
	if (blockType == Material.DIODE_BLOCK_ON)  return;
	if (blockType == Material.DISPENSER)  return;
	if (blockType == Material.ENCHANTMENT_TABLE)  return;
	if (blockType == Material.FENCE_GATE)  return;
	if (blockType == Material.FIRE)  return;
	if (blockType == Material.FURNACE)  return;
	if (blockType == Material.IRON_DOOR)  return;
	if (blockType == Material.IRON_DOOR_BLOCK)  return;
    if (blockType == Material.LEVER)  return;
	if (blockType == Material.MINECART) return;
	if (blockType == Material.NOTE_BLOCK) return;
	if (blockType == Material.POWERED_MINECART) return;
	if (blockType == Material.WOOD_DOOR) return;
	if (blockType == Material.TRAP_DOOR) return;
	if (blockType == Material.CAKE_BLOCK) return;
	if (blockType == Material.STONE_BUTTON) return;
	if (blockType == Material.STORAGE_MINECART) return;
	if (blockType == Material.WORKBENCH) return;
	if (blockType == Material.WOODEN_DOOR) return;
    if (blockType == Material.PAINTING)  return;

    // Give back the capture item if configured
    returnCaptureItem(player);

    // Decrement stack size
    int amt = eggItem.getAmount();

    // Only survival players lose an egg: a stack of 3 drops to 2, and a stack of 1 clears the
    // hand. eggItem still refers to the same object, so its durability can be read below after the
    // hand is cleared. The capture item above is returned in every game mode.
    if (player.getGameMode() == GameMode.SURVIVAL && amt == 1)
      player.setItemInHand(null);
    else if (player.getGameMode() == GameMode.SURVIVAL && amt > 1) {
      eggItem.setAmount(amt - 1);
      player.setItemInHand(eggItem);
    }

    // Spoutcraft entity
    if (plugin.spoutListener != null && plugin.spoutListener.isCustomEgg(eggItem)) {
      // Custom eggs carry their own data, so spawner ID 0 is passed and no direct spawn is tried.
      new MCSpawnMob(plugin, player.getWorld(), player, 0, eggItem, loc, false, null);
      return;
    }

    // The three durabilities below are spawned right here as the type each branch names and tagged
    // with metadata, and the entity is then handed to MCSpawnMob at the end.
    if (eggItem.getDurability() == (short) 99) {
      entity = player.getWorld().spawnEntity(loc, EntityType.IRON_GOLEM);
      entity.setMetadata("mobcatcher.mob", new FixedMetadataValue(plugin, true));
    }

    else if (eggItem.getDurability() == (short) 97) {
      entity = player.getWorld().spawnEntity(loc, EntityType.SNOWMAN);
      entity.setMetadata("mobcatcher.mob", new FixedMetadataValue(plugin, true));
    }

    else if (eggItem.getDurability() == (short) 63) {
      // Location.add changes loc itself, so the MCSpawnMob call below also gets the location
      // raised by one block.
      entity = player.getWorld().spawnEntity(loc.add(0, 1, 0), EntityType.ENDER_DRAGON);
      entity.setMetadata("mobcatcher.mob", new FixedMetadataValue(plugin, true));
    }
    else	if(eggItem.getDurability() < 50 || eggItem.getDurability() == 200)
    	{
    		// Ids that cannot be spawned directly fall through to MCSpawnMob
    		try
    		{
    	    	// A direct spawn that succeeds returns at once, so that mob gets no metadata tag
    	    	// and never reaches MCSpawnMob. Any exception from the id lookup or the spawn is
    	    	// swallowed, and the code falls through with entity still null.
    	    	player.getWorld().spawnEntity(loc, EntityType.fromId(eggItem.getDurability()));
    	    	return;
    		}
    		catch(Exception e)
    		{
    			// Ignored, handled by MCSpawnMob below
    		}
    	}
    // entity is null for every durability except the three spawned above, which leaves the
    // spawning to MCSpawnMob.
    new MCSpawnMob(plugin, player.getWorld(), player, 0, eggItem, loc, false, entity);

    return;
  }

  /**
   * Hands dispensed spawn eggs to the thrown egg handler when dispensers are set to shoot eggs.
   * 
   * @param event BlockDispenseEvent
   */
  @EventHandler
  public void onDispense(BlockDispenseEvent event) {
    // Only vanilla eggs are handed over, and only when Dispensers.Shoot is on, the same setting
    // that makes onSpawnEvent cancel the dispenser's own spawn.
    if (event.getItem().getType() == Material.MONSTER_EGG
        && plugin.getConfig().getBoolean("Dispensers.Shoot")) {
      plugin.thrownEgg.dispenserThrowEvent(event.getBlock(), event);
    }
  }

  /**
   * Gives one capture item per call when CaptureItem.ReturnedOnSpawn is set. clickEvent calls it
   * before the egg stack is reduced, and updateInventory refreshes the player's view of the new
   * item.
   */
  public void returnCaptureItem(Player player) {
    if (plugin.getConfig().getBoolean("CaptureItem.ReturnedOnSpawn")) {
      ItemStack CaptItem = plugin.captureEvent.getCaptItemStack(1);
      player.getInventory().addItem(CaptItem);
      player.updateInventory();
    }
  }

  /**
   * Animals are checked before villagers and creepers, and within them Sheep, Wolf and Ocelot each
   * get their own formatter; any other animal gets the generic baby or adult line, and non-animal
   * mobs with no saved-data formatter go to noDataMessage.
   */
  public void sendMessage(Player player, Entity entity, MCMobData mob) {

    // Nothing is sent when showSpawnMessages is false, so the same checks further down always pass.
    if (!plugin.showSpawnMessages(player)) {
      return;
    }

    if (entity instanceof Animals) {

      if (entity instanceof Sheep) {
        if (plugin.showSpawnMessages(player)) {
          sheepMessage(player, mob.age, mob.color);
        }
        return;
      } else if (entity instanceof Wolf) {
        if (mob.isAngry) {
          player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Angry Wolf");
          return;
        } else if (mob.tamer.equalsIgnoreCase("null")) {
          tameMessage(player, mob.mobType, mob.age, entity);
          return;
        } else {
          if (plugin.showSpawnMessages(player)) {
            tameMessage(player, mob.mobType, mob.age, entity);
          }
          // Only a wolf with a recorded tamer has its record removed from the capture list after
          // the message.
          plugin.captureEvent.mobList.remove(mob);
          return;
        }
      } else if (entity instanceof Ocelot) {
        catMessage(player, mob.age, entity, mob.type, mob.tamer);
        return;
      }
      animalMessage(player, mob.mobType, mob.age);
      return;

    } else if (entity instanceof Villager) {
      villagerMessage(player, mob.age, mob.prof);
      return;
    } else if (entity instanceof Creeper) {
      // The padding keeps the spacing right in both forms: "Spawned Creeper!" or "Spawned
      // Supercharged Creeper!".
      String charged = " ";
      if (((Creeper) entity).isPowered()) {
        charged = " Supercharged ";
      }
      player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned" + charged
          + "Creeper!");
      return;
    } else {
      noDataMessage(player, entity);
    }
  }

  /**
   * A negative age marks a baby. White sheep show no colour, and any other colour is lowercased,
   * so age -1 with "RED" gives "Spawned Baby red Sheep".
   */
  public void sheepMessage(Player player, int age, String color) {
    if (age < 0) {
      if (color.equalsIgnoreCase("white")) {
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby Sheep");
      } else {
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby "
            + color.toLowerCase() + " Sheep");
      }
    } else {
      if (color.equalsIgnoreCase("white")) {
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Sheep");
      } else {
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned "
            + color.toLowerCase() + " Sheep");
      }
    }
  }

  /**
   * Casts to Tameable, so the entity passed in must be tameable; the tamed state is read from the
   * live entity rather than from saved data.
   */
  public void tameMessage(Player player, String mobType, int age, Entity entity) {
    if (age < 0) {
      if (((Tameable) entity).isTamed()) {
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Tame Baby "
            + mobType);
      } else {
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby "
            + mobType);
      }
    } else {
      if (((Tameable) entity).isTamed()) {
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Tame "
            + mobType);
      } else {
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned "
            + mobType);
      }
    }
  }

  public void animalMessage(Player player, String mobType, int age) {
    if (age < 0) {
      player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby "
          + mobType);
    } else {
      player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + mobType);
    }
  }

  /**
   * The profession id is turned into its enum name, lowercased and capitalized, so FARMER with a
   * negative age reads "Spawned Baby Farmer Villager".
   */
  public void villagerMessage(Player player, int age, int profession) {
    String prof = null;
    String baby;
    if (age < 0) {
      baby = "Baby ";
    } else {
      baby = "";
    }
    prof =
        WordUtils.capitalize(MCMobData.getProfessionFromID(profession)
            .toString().toLowerCase());
    player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + baby + prof
        + " Villager");
  }

  /**
   * Only catType values 0 to 3 produce a message, and any other value sends nothing. A negative
   * age switches cats to "Kitten", while type 0 becomes "Baby Ocelot".
   */
  public void catMessage(Player player, int age, Entity entity, int catType, String tamer) {
    if (age >= 0) {
      if (catType == 0) {
        player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE
            + "Spawned Ocelot"));
      } else if (catType == 1) {
        player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE
            + "Spawned Black Cat"));
      } else if (catType == 2) {
        player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE
            + "Spawned Orange Cat"));
      } else if (catType == 3) {
        player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE
            + "Spawned Siamese Cat"));
      }
    } else {
      if (catType == 0) {
        player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE
            + "Spawned Baby Ocelot"));
      } else if (catType == 1) {
        player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE
            + "Spawned Black Kitten"));
      } else if (catType == 2) {
        player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE
            + "Spawned Orange Kitten"));
      } else if (catType == 3) {
        player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE
            + "Spawned Siamese Kitten"));
      }
    }
  }

  /**
   * Returns an empty prefix when the tamer matches the player's name, ignoring case; otherwise a
   * tamer named X gives "X's ".
   */
  public String owner(Player player, String tamer) {
    if (tamer.equalsIgnoreCase(player.getName())) {
      return "";
    } else {
      return tamer + "'s ";
    }
  }

  /**
   * Subtypes are tested before the types they extend, so Mooshroom comes before Cow, Pig Zombie
   * before Zombie, Magma Cube before Slime and Cave Spider before Spider; reordering these would
   * mislabel them. Entities matching none of the types send no message.
   */
  public void noDataMessage(Player player, Entity entity) {
    String mobType = null;

    if (entity instanceof MushroomCow) {
      mobType = "Mooshroom";
    } else if (entity instanceof Cow) {
      mobType = "Cow";
    } else if (entity instanceof Pig) {
      mobType = "Pig";
    } else if (entity instanceof Sheep) {
      mobType = "Sheep";
    } else if (entity instanceof Chicken) {
      mobType = "Chicken";
    } else if (entity instanceof Squid) {
      mobType = "Squid";
    } else if (entity instanceof Wolf) {
      mobType = "Wolf";
    } else if (entity instanceof Villager) {
      mobType = "Villager";
    } else if (entity instanceof Creeper) {
      mobType = "Creeper";
    } else if (entity instanceof PigZombie) {
      mobType = "Pig Zombie";
    } else if (entity instanceof MagmaCube) {
      mobType = "Magma Cube";
    } else if (entity instanceof CaveSpider) {
      mobType = "Cave Spider";
    } else if (entity instanceof Zombie) {
      mobType = "Zombie";
    } else if (entity instanceof Skeleton) {
      mobType = "Skeleton";
    } else if (entity instanceof Ghast) {
      mobType = "Ghast";
    } else if (entity instanceof Blaze) {
      mobType = "Blaze";
    } else if (entity instanceof Slime) {
      mobType = "Slime";
    } else if (entity instanceof Spider) {
      mobType = "Spider";
    } else if (entity instanceof Enderman) {
      mobType = "Enderman";
    } else if (entity instanceof Silverfish) {
      mobType = "Silverfish";
    } else if (entity instanceof IronGolem) {
      mobType = "Iron Golem";
    } else if (entity instanceof Snowman) {
      mobType = "Snow Golem";
    } else if (entity instanceof EnderDragon) {
      mobType = "Enderdragon";
    }

    if (mobType == null) {
      return;
    }

    player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + mobType);
  }

}
