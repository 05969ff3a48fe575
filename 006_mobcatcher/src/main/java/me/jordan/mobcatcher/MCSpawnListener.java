/*
 * Makes spawn eggs place mobs through the plugin's own code instead of the server's default egg
 * spawning. A right click on a block with an egg goes to clickEvent. That method either hands the
 * egg to MCSpawnMob, spawns an iron golem, snowman or ender dragon itself, or falls back to using
 * the egg's durability as an entity id. A right click in air, or a dispenser shot, goes to
 * plugin.thrownEgg instead. The "mobcatcher.mob" metadata tag links the handlers: onSpawnEvent
 * lets an egg or default villager spawn through only if it already carries the tag, and
 * onEntityDamageEvent uses it to pull newly spawned mobs out of blocks. The remaining methods
 * build the chat line that announces a spawned mob from its MCMobData.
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
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class MCSpawnListener implements Listener {
  
  /**
   * Plugin instance shared by every handler, used for config lookups, metadata ownership, logging
   * and reaching spoutListener, thrownEgg and captureEvent.
   */
  MobCatcher plugin;
  
  public MCSpawnListener(MobCatcher instance) {
    plugin = instance;
  }
  
  /**
   * Vetoes spawns the plugin does not drive itself; only the spawn reason and the "mobcatcher.mob"
   * tag decide the outcome.
   */
  @EventHandler
  public void onSpawnEvent(CreatureSpawnEvent event) {
    //cancel spawning from egg since the spawning is done in playerInteractEvent
    if (event.getSpawnReason().equals(SpawnReason.SPAWNER_EGG) && (!event.getEntity().hasMetadata("mobcatcher.mob"))) {
      event.setCancelled(true);
    } 
    //cancel default villager spawns that are not fresh babies
    else if ((event.getEntity() instanceof Villager) && (event.getSpawnReason().equals(SpawnReason.DEFAULT))
        && (!event.getEntity().hasMetadata("mobcatcher.mob"))) {
      // The age must equal -24000 exactly, so any other age, adult or younger baby, is cancelled.
      if (((Ageable) event.getEntity()).getAge() != -24000) {
        event.setCancelled(true);
      }
    }
    else if (event.getSpawnReason().equals(SpawnReason.SPAWNER)) {
      // Mob-spawner spawns are never cancelled here; they are only tagged with
      // "mobcatcher.spawner" so the mark stays on the entity.
      event.getEntity().setMetadata("mobcatcher.spawner", new FixedMetadataValue(plugin, true));
    }
  }

  /**
   * HIGHEST priority makes this run after lower-priority listeners on the same event.
   */
  @EventHandler(priority = EventPriority.HIGHEST)
  public void onPlayerInteract(PlayerInteractEvent event) {
    final Player player = event.getPlayer();
    String world = player.getWorld().getName();
    ItemStack item = player.getItemInHand();
    // Because && binds tighter than ||, the test reads as "vanilla monster egg, or (spoutListener
    // exists and says the item is a custom egg)". The null check therefore guards only the
    // custom-egg call.
    if (item.getType().equals(Material.MONSTER_EGG) || plugin.spoutListener != null && plugin.spoutListener.isCustomEgg(item)) {        
      //an egg marked with knockback only gets the mark stripped
      if (item.containsEnchantment(Enchantment.ARROW_KNOCKBACK)) {
        // Returning here means this click only clears the mark and spawns nothing; the next click
        // with the same egg proceeds normally.
        item.removeEnchantment(Enchantment.ARROW_KNOCKBACK);
        return;
      }
      // Block clicks go straight to clickEvent without the PluginEnabled world check, which only
      // the air branch performs. Left clicks fall through and do nothing.
      if (event.getAction() == Action.RIGHT_CLICK_BLOCK) clickEvent(player, (Event) event);
      else if (event.getAction() == Action.RIGHT_CLICK_AIR) {
        if (!plugin.getConfig().getBoolean("PluginEnabled." + world)) return; //stop if plugin is NOT enabled for world
        // Java precedence groups this as (ThrownSpawnEggsEnabled && !no-throwing) ||
        // ignore-throwconfig. For example, a player holding ignore-throwconfig throws even when
        // the config value is false or they also hold no-throwing.
        if (plugin.getConfig().getBoolean("ThrownSpawnEggsEnabled") && (!player.hasPermission("mobcatcher.no-throwing")) || (player.hasPermission("mobcatcher.ignore-throwconfig"))) {
          plugin.thrownEgg.playerThrowEvent(player);
          return;
        }
      }
    }
  }
  
  /**
   * Casts the event to PlayerInteractEvent and Cancellable, so callers must pass a
   * PlayerInteractEvent that has a clicked block.
   */
  public void clickEvent(Player player, Event event) {
    // The spawn point is the block next to the clicked face, not the clicked block. Clicking the
    // top face of a block at y=64 gives a location at y=65.
    Location loc = ((PlayerInteractEvent) event).getClickedBlock().getRelative(((PlayerInteractEvent) event).getBlockFace()).getLocation();
    Material blockType = ((PlayerInteractEvent) event).getClickedBlock().getType();
    ItemStack eggItem = player.getItemInHand();
    Entity entity = null;   
    // Clicking any sign cancels the interaction, and nothing spawns.
    if (blockType == Material.WALL_SIGN || blockType == Material.SIGN || blockType == Material.SIGN_POST) 
    {
      ((Cancellable) event).setCancelled(true);
    } 
    //TODO remove unneeded portions of if statement
    else if (blockType != Material.BED 
        && blockType != Material.BED_BLOCK
        && blockType != Material.BOAT
        && blockType != Material.BREWING_STAND 
        && blockType != Material.BURNING_FURNACE 
        && blockType != Material.CAULDRON 
        && blockType != Material.CAULDRON_ITEM
        && blockType != Material.CHEST 
        && blockType != Material.DIODE 
        && blockType != Material.DIODE_BLOCK_OFF 
        && blockType != Material.DIODE_BLOCK_ON 
        && blockType != Material.DISPENSER
        && blockType != Material.ENCHANTMENT_TABLE
        && blockType != Material.FENCE_GATE
        && blockType != Material.FIRE 
        && blockType != Material.FURNACE 
        && blockType != Material.IRON_DOOR 
        && blockType != Material.IRON_DOOR_BLOCK 
        && blockType != Material.LEVER 
        && blockType != Material.MINECART
        && blockType != Material.NOTE_BLOCK
        && blockType != Material.POWERED_MINECART 
        && blockType != Material.WOOD_DOOR
        && blockType != Material.TRAP_DOOR 
        && blockType != Material.CAKE_BLOCK
        && blockType != Material.STONE_BUTTON
        && blockType != Material.STORAGE_MINECART
        && blockType != Material.WORKBENCH
        && blockType != Material.WOODEN_DOOR
        && blockType != Material.PAINTING) 
    {
      // Reached for any clicked block outside the list above. The capture item is handed back
      // before the mob kind is chosen, so it is returned even when the fallback spawn below fails.
      returnCaptureItem(player);
      // Custom eggs skip the durability checks entirely; MCSpawnMob does the spawning, and one egg
      // is used up here in survival only.
      if (plugin.spoutListener != null && plugin.spoutListener.isCustomEgg(eggItem)) {
        new MCSpawnMob(plugin, player.getWorld(), player, eggItem, loc, false);
        int amt = eggItem.getAmount();
        if (player.getGameMode() == GameMode.SURVIVAL && amt == 1) 
          player.setItemInHand(null);   
        else if (player.getGameMode() == GameMode.SURVIVAL && amt > 1) {
          eggItem.setAmount(amt - 1);
          player.setItemInHand(eggItem);
        }
        return;
      }
      // The durability checks run in order, and the first match wins. Durabilities 99, 97 and 63
      // are spawned directly and tagged. Then anything from 50 up other than 200 goes to
      // MCSpawnMob. Everything else, including 200 and values below 50, falls to the fallback
      // below.
      if (eggItem.getDurability() == 99) {
        entity = player.getWorld().spawnEntity(loc, EntityType.IRON_GOLEM);
        entity.setMetadata("mobcatcher.mob", new FixedMetadataValue(plugin, true));
      }
      else if (eggItem.getDurability() == 97) {
        entity = player.getWorld().spawnEntity((loc), EntityType.SNOWMAN);
        entity.setMetadata("mobcatcher.mob", new FixedMetadataValue(plugin, true));
      }
      else if (eggItem.getDurability() == 63) {
        // Location.add changes loc in place, so the dragon appears one block above the normal
        // spawn point.
        entity = player.getWorld().spawnEntity(loc.add(0f, 1f, 0f), EntityType.ENDER_DRAGON);
        entity.setMetadata("mobcatcher.mob", new FixedMetadataValue(plugin, true));
      }
      else if (eggItem.getDurability() >= 50 && eggItem.getDurability() != 200) {
        // MCSpawnMob receives the egg and handles the spawn; this path returns without changing
        // the held stack.
        new MCSpawnMob(plugin, player.getWorld(), player, eggItem, loc, false);
        return;
      }
      else {
        try {
          // Any exception is swallowed and the egg is kept. A successful spawn here returns
          // without touching the held item.
          player.getWorld().spawnEntity((loc), EntityType.fromId(eggItem.getDurability()));
          return;
        } catch (Exception e) {
          return;
        }
      }
      // Reached after an iron golem, snowman or dragon spawn. In survival this uses up one egg.
      if (player.getGameMode() == GameMode.SURVIVAL && eggItem.getAmount() > 1) {
        eggItem.setAmount(eggItem.getAmount() - 1);
        player.setItemInHand(eggItem);
      }
      else if (player.getGameMode() == GameMode.SURVIVAL) player.setItemInHand(null);
    }
  }

  /**
   * Only vanilla monster eggs are handed to the throw code, and only when Dispensers.Shoot is
   * true; other dispensed items keep default behaviour.
   */
  @EventHandler
  public void onDispense(BlockDispenseEvent event) {
    if (event.getItem().getType() == Material.MONSTER_EGG 
        && plugin.getConfig().getBoolean("Dispensers.Shoot")) 
    {
      plugin.thrownEgg.dispenserThrowEvent(event.getBlock(), event);
    }
  }

  /**
   * Rescues plugin-tagged mobs that would suffocate just after being placed.
   */
  @EventHandler
  public void onEntityDamageEvent(EntityDamageEvent event) {
    // Skips events another listener has already cancelled, so a cancelled event is never
    // reprocessed.
    if (event.isCancelled()) return;
    Entity entity = event.getEntity();    
    if (event.getCause().equals(DamageCause.SUFFOCATION)) {
      if (!(entity instanceof Player) && entity.hasMetadata("mobcatcher.mob")) {    //ignore player suffocation
        // Reads the first metadata value under the key; the mob must have lived fewer than 60
        // ticks and that value must be true.
        if (entity.getTicksLived() < 60 && entity.getMetadata("mobcatcher.mob").get(0).asBoolean()) {
          plugin.LogMessage("was within a second of spawn"); 

          // Damage is cancelled even when none of the neighbouring blocks below is air, in which
          // case the mob stays where it is.
          event.setCancelled(true);
        
          // Candidates are tried in a fixed order: one block below, then +x, +z, -x and -z. The
          // first one whose block is air becomes the teleport target.
          Location possible = entity.getLocation().subtract(0, 1, 0);
          Location possible1 = entity.getLocation().add(1, 0, 0);
          Location possible2 = entity.getLocation().add(0, 0, 1);
          Location possible3 = entity.getLocation().subtract(1, 0, 0);
          Location possible4 = entity.getLocation().subtract(0, 0, 1);

          if (possible.getBlock().getType() == Material.AIR) entity.teleport(possible);
          else if (possible1.getBlock().getType() == Material.AIR) entity.teleport(possible1);
          else if (possible2.getBlock().getType() == Material.AIR) entity.teleport(possible2);
          else if (possible3.getBlock().getType() == Material.AIR) entity.teleport(possible3);
          else if (possible4.getBlock().getType() == Material.AIR) entity.teleport(possible4);
        } else plugin.LogMessage("Was NOT within a second of spawn");
      }
    }
  }
  /**
   * When CaptureItem.ReturnedOnSpawn is true, one capture item from captureEvent is added to the
   * inventory, and the client view is refreshed.
   */
  public void returnCaptureItem(Player player) {
    if (plugin.getConfig().getBoolean("CaptureItem.ReturnedOnSpawn")) {
      ItemStack CaptItem = plugin.captureEvent.getCaptItemStack(1);
      player.getInventory().addItem(CaptItem);
      player.updateInventory();
    }
  }
  
  /**
   * Chooses the announcement by entity type: sheep, wolves, ocelots, other animals, villagers and
   * creepers get specific wording, and anything else goes to noDataMessage.
   */
  public void sendMessage(Player player, Entity entity, MCMobData mob) {
    // Nothing is sent unless plugin.showSpawnMessages(player) is true.
    if (!plugin.showSpawnMessages(player)) return;
    if (entity instanceof Animals) {
      if (entity instanceof Sheep) {
        if (plugin.showSpawnMessages(player)) sheepMessage(player, mob.age, mob.color);
        return;
      }
      else if (entity instanceof Wolf) {
        // An angry wolf gets this fixed text and then leaves the if chain, reaching the final
        // return.
        if (mob.isAngry) player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Angry Wolf");
        else if (mob.tamer.equalsIgnoreCase("null")) {
          tameMessage(player, mob.mobType, mob.age, entity);
          return;
        } else {
          if (plugin.showSpawnMessages(player)) tameMessage(player, mob.mobType, mob.age, entity);
          // Only a wolf with a named tamer is removed from captureEvent.mobList after its message.
          plugin.captureEvent.mobList.remove(mob);
          return;
        }
      }
      else if (entity instanceof Ocelot) {
        catMessage(player, mob.age, entity, mob.type, mob.tamer);
        return;
      }
      else {
        animalMessage(player, mob.mobType, mob.age);
        return;
      }
    } else if (entity instanceof Villager) {
      villagerMessage(player, mob.age, mob.prof);
      return;
    } else if (entity instanceof Creeper) {
      // Every creeper is announced with this same text, whatever is in mob.
      player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Supercharged Creeper!");
    } else {
      noDataMessage(player, entity);
    } return;
  }

  /**
   * A negative age means baby, and white sheep omit the colour. For example, age -1 with "RED"
   * gives "Spawned Baby red Sheep".
   */
  public void sheepMessage(Player player, int age, String color) {
    if (age < 0) {
      if (color.equalsIgnoreCase("white")) {
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby Sheep");
      } else {
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby " + color.toLowerCase() + " Sheep");
      }
    } else if (color.equalsIgnoreCase("white")) {
      player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Sheep");
    } else {
      player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + color.toLowerCase() + " Sheep");
    }
  }

  /**
   * The entity must implement Tameable, and its current tamed state decides the wording. For
   * example, a tamed baby "Wolf" gives "Spawned Tame Baby Wolf".
   */
  public void tameMessage(Player player, String mobType, int age, Entity entity) {
    if (age < 0) {
      if (((Tameable) entity).isTamed()) {
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Tame Baby " + mobType);
      } else {
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby " + mobType);
      }
    } else if (((Tameable) entity).isTamed()) {
      player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Tame " + mobType);
    } else {
      player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + mobType);
    }
  }

  public void animalMessage(Player player, String mobType, int age) {
    if (age < 0) {
      player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + "Baby " + mobType);
    }
    else {
      player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + mobType);
    }
  }

  /**
   * Professions 0 to 4 map to a name followed by a trailing space. For example, age -5 with
   * profession 1 gives "Spawned Baby Librarian Villager".
   */
  public void villagerMessage(Player player, int age, int profession) {
    String prof = null;
    String baby;
    if (age < 0) baby = "Baby ";
    else baby = "";
    if (profession == 0) prof = "Farmer ";
    else if (profession == 1) prof = "Librarian ";
    else if (profession == 2) prof = "Priest ";
    else if (profession == 3) prof = "Blacksmith ";
    else if (profession == 4) prof = "Butcher ";
    player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + baby + prof + "Villager");
  }

  /**
   * Ocelot types 0 to 3 are named, with "Kitten" replacing "Cat" for a negative age; any other
   * type sends no message.
   */
  public void catMessage(Player player, int age, Entity entity, int type, String tamer) {
    if (age >= 0) {
      if (type == 0) player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Ocelot"));
      else if (type == 1) player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Black Cat"));
      else if (type == 2) player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Orange Cat"));
      else if (type == 3) player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Siamese Cat"));
    } else {
      if (type == 0) player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Baby Ocelot"));
      else if (type == 1) player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Black Kitten"));
      else if (type == 2) player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Orange Kitten"));
      else if (type == 3) player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned Siamese Kitten"));
    }
  }

  /**
   * Returns an empty prefix when the tamer matches the player's name, ignoring case; otherwise it
   * returns the possessive, so tamer "X" gives "X's ".
   */
  public String owner(Player player, String tamer) {
    if (tamer.equalsIgnoreCase(player.getName())) {
      return "";
    } else {
      return tamer + "'s ";
    }
  }

  /**
   * Subtypes are tested before their parent types: MushroomCow before Cow, PigZombie before
   * Zombie, MagmaCube before Slime, and CaveSpider before Spider. Reordering them would announce a
   * mooshroom as "Cow".
   */
  public void noDataMessage(Player player, Entity entity) {
    String mobType = null;
    if (entity instanceof MushroomCow) mobType = "Mooshroom";
    else if (entity instanceof Cow) mobType = "Cow";
    else if (entity instanceof Pig) mobType = "Pig";
    else if (entity instanceof Sheep) mobType = "Sheep";
    else if (entity instanceof Chicken) mobType = "Chicken";
    else if (entity instanceof Squid) mobType = "Squid";
    else if (entity instanceof Wolf) mobType = "Wolf";
    else if (entity instanceof Villager) mobType = "Villager";
    else if (entity instanceof Creeper) mobType = "Creeper";
    else if (entity instanceof PigZombie) mobType = "Pig Zombie";
    else if (entity instanceof MagmaCube) mobType = "Magma Cube";
    else if (entity instanceof CaveSpider) mobType = "Cave Spider";
    else if (entity instanceof Zombie) mobType = "Zombie";
    else if (entity instanceof Skeleton) mobType = "Skeleton";
    else if (entity instanceof Ghast) mobType = "Ghast";
    else if (entity instanceof Blaze) mobType = "Blaze";
    else if (entity instanceof Slime) mobType = "Slime";
    else if (entity instanceof Spider) mobType = "Spider";
    else if (entity instanceof Enderman) mobType = "Enderman";
    else if (entity instanceof Silverfish) mobType = "Silverfish";
    else if (entity instanceof IronGolem) mobType = "Iron Golem";
    else if (entity instanceof Snowman) mobType = "Snow Golem";
    else if (entity instanceof EnderDragon) mobType = "Enderdragon";
    
    // Entity types not listed above leave mobType null, and the player gets no message.
    if (mobType == null) return;
    
    player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + mobType);
    return;
  }
}
