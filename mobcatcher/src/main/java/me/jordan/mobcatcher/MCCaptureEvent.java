/*
 * Turns player and dispenser hits on mobs into captures that remove the mob and hand out a spawn
 * egg, all through Bukkit event handlers. OnEntityDamage and onEntityDeath divide the mob types
 * between them by mustBeKilled. Each checks the held capture item or projectile type, the world's
 * PluginEnabled flag and signRadius, then passes the hit to Capture, which hands shots with no
 * shooter to dispenserDrop. Capture picks the mob branch and copies that mob's cost item, amount,
 * Vault price and chance into instance fields. It then rolls percentChance and calls invCapture or
 * dropCapture, which charge costs through those fields and build the egg with saveMobData followed
 * by assignEggIDandTag. The remaining handlers cancel ender pearl teleports and stop hit eggs from
 * hatching when configured, block a villager inventory while the capture item is held, and can
 * keep iron golems off the last villager catcher.
 */
package me.jordan.mobcatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.ComplexEntityPart;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Item;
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
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

/**
 * Each Capture or dispenserDrop call overwrites the per-mob fields below, and containsCost,
 * getCostItemStack, insufItem and getCostName read them back later in the same call, so those
 * helpers give the current mob's values only after a mob branch has run.
 */
public class MCCaptureEvent implements Listener {

  /**
   * Owning plugin; every config read, every per-mob setting in var and every helper listener such
   * as signEvent, mcShield and spoutListener is reached through it.
   */
  MobCatcher plugin;
  /**
   * Last roll from percentChance, 1 to 100 inclusive; it is compared against Percent right after
   * it is set.
   */
  private int Chance;
  /**
   * Success threshold of the current mob: a roll succeeds when Chance is at most Percent, so
   * Percent 30 lets rolls 1 to 30 through, 30 in 100, while 0 never succeeds and 100 always does.
   */
  private int Percent;
  /**
   * How many cost items the current mob needs; 0 makes containsCost pass without looking at the
   * inventory.
   */
  private int ItemAmount;
  /**
   * Cost item of the current mob as "id" or "id;data", parsed again by getCostItemStack on each
   * use.
   */
  String ItemID;
  /**
   * While SaveDataAndRemoveStackability is on, every record built by saveMobData is added here
   * through plugin.captureEvent.
   */
  public HashSet<MCMobData> mobList = new HashSet<MCMobData>();
  // Mob names that use the peaceful capture permission; only filled in the constructor
  private HashSet<String> peaceful = new HashSet<String>();
  /**
   * Entity each player last failed a roll on; a further failed roll on that same entity returns
   * silently, so the failure message is sent once per target.
   */
  private HashMap<Player, Entity> failures = new HashMap<Player, Entity>();
  /**
   * Last entity each player captured, used to stop a double capture.
   */
  private HashMap<Player, Entity> fastHits = new HashMap<Player, Entity>();
  /**
   * Players' eggs that hit an entity, checked and dropped in onPlayerEggThrow.
   */
  private HashSet<Egg> eggs = new HashSet<Egg>();
  /**
   * Owner name of the mob being captured, or the string "null" for an untamed one; written by
   * saveTamer or dispenserDrop and read by saveMobData for wolves and cats, so it must be set in
   * the same capture before saveMobData runs.
   */
  private String tamer;
  /**
   * Vault price of the current mob, copied from plugin.var in each Capture branch; dispenserDrop
   * leaves it as it was.
   */
  public double VaultCost;
  /**
   * Running egg counter: saveMobData pre-increments it, so the first saved mob gets 1, and
   * assignEggIDandTag stamps the egg with whatever value it finds here.
   */
  int eggID;
  /**
   * Entity id of the last player whose capture attempt reached the Villager branch; it is set
   * before the chance roll, so a failed try counts too, and onEntityTarget reads it.
   */
  int playerID;

  /**
   * The names added here must match the strings Capture passes to hasPermission; any name not in
   * the set, such as "angrywolf" or "creeper", is checked against the hostile permission instead.
   */
  public MCCaptureEvent(MobCatcher instance) {
    plugin = instance;
    peaceful.add("pig");
    peaceful.add("cow");
    peaceful.add("chicken");
    peaceful.add("squid");
    peaceful.add("mooshroom");
    peaceful.add("wolf");
    peaceful.add("ocelot");
    peaceful.add("sheep");
    peaceful.add("villager");
    peaceful.add("irongolem");
    peaceful.add("snowgolem");
    peaceful.add("bat");
  }

  /**
   * Cancels every ender pearl teleport while pearl captures are switched on, whether or not the
   * pearl hit a mob, so the thrower stays in place.
   */
  @EventHandler
  public void onPlayerTeleport(PlayerTeleportEvent event) {
    if (event.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL && plugin.getConfig().getBoolean("ProjectileCaptures.Type.EnderPearl") == true) {
      event.setCancelled(true);
    }
  }

  /**
   * <b>OnEntityDamage</b>
   * <p>
   * EntityDamageEvent listener method to obtain the entities captured or damaged
   * by the plugin
   * 
   * @param event
   *           EntityDamageEvent
   */

  @EventHandler(priority = EventPriority.MONITOR)
  public void OnEntityDamage(EntityDamageEvent event) {
    // At MONITOR priority this sees the outcome of every other listener; a hit that is already
    // cancelled is never a capture.
    if (event.isCancelled()) return;

    // Reads and parses CaptureItem.ItemID on every damage event, before knowing whether a player
    // is involved; a value that does not parse throws from here.
    Integer[] captItem = getCaptItem();
    // 0 sends the egg to the inventory; the projectile branches switch it to 1 before calling
    // Capture.
    int eggDest = 0;

    if (event instanceof EntityDamageByEntityEvent) {
      EntityDamageByEntityEvent newEvent = (EntityDamageByEntityEvent) event;
      Entity damager = newEvent.getDamager();
      Entity entity = newEvent.getEntity();

      // Player-on-player hits never capture.
      if (damager instanceof Player && event.getEntity() instanceof Player) return;
      // Mob types configured to need a kill are left to onEntityDeath, which makes the opposite
      // test, so for a given setting each mob is handled by one of the two handlers and not both.
      if (mustBeKilled(entity)) return;

      if (damager instanceof Player) {
        // Only a direct melee hit by a player reaches this branch; projectiles are handled below.
        Player player = (Player) newEvent.getDamager();

        // The held-item test runs for every melee hit; CaptureItem.Enabled off stops melee
        // captures but leaves the projectile branch untouched.
        if (isHoldingCaptItem(player, captItem) && plugin.getConfig().getBoolean("CaptureItem.Enabled") == true) {

          String world = player.getWorld().getName();
          // PluginEnabled is looked up per world name; when it is not true and
          // Messages.Permissions is on, the player is told the world is not enabled.
          if (plugin.getConfig().getBoolean("PluginEnabled." + world) == true) {

            // Guards against the mob being the attacking player.
            if (entity == player) return;

            // mcShield is optional and only consulted when set; its protection check comes before
            // the sign check.
            if (plugin.mcShield != null) {
              if (plugin.mcShield.isProtected(player, entity)) {
                // Cancel the event so we can skip the rest
                event.setCancelled(true);
                return;
              }
            }

            // Capture only proceeds when signRadius returns true for this mob and player; the hit
            // is zeroed first, so even a failed roll leaves the mob unhurt.
            if (plugin.signEvent.signRadius(entity, player)) {
              newEvent.setDamage(0);
              // eggDest is still 0 here, so a successful melee capture puts the egg in the
              // inventory.
              Capture(player, entity, event, eggDest);
            }
          } else {
            if (plugin.getConfig().getBoolean("Messages.Permissions") == true) {
              player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "MobCatcher is not enabled in this world.");
            }
          }
        }
      } else if (damager instanceof Projectile) {

        // The world comes from the mob, because a dispensed projectile has no shooter to read it
        // from.
        String world = entity.getWorld().getName();
        LivingEntity shooter = ((Projectile) damager).getShooter();
        Player player = null;

        if (damager instanceof Egg && shooter instanceof Player) {
          // Recorded before any config or permission check, so any player's egg that hit an entity
          // is kept from hatching in onPlayerEggThrow.
          eggs.add((Egg) damager);
        }

        // With a null shooter, player stays null and Capture later routes the hit to
        // dispenserDrop.
        if (shooter instanceof Player) player = (Player) ((Projectile) damager).getShooter();
        else if (shooter != null) return; // Stop if the shooter isn't a
        // player

        // Dispensers!
        else if (!plugin.getConfig().getBoolean("Dispensers.Capture")) return;

        if (plugin.getConfig().getBoolean("PluginEnabled." + world)) {
          // Only a player can equal the mob here; for a dispenser shot player is null and the test
          // is false.
          if (entity == player) return;
          // For dispenser shots signRadius is called with a null player.
          if (plugin.signEvent.signRadius(entity, player)) {

            // Only the first matching projectile type runs; a type switched off in
            // ProjectileCaptures.Type does nothing and the hit deals its normal damage.
            if (damager instanceof Egg && plugin.getConfig().getBoolean("ProjectileCaptures.Type.Egg") == true) {
              eggDest = 1;
              Capture(player, entity, event, eggDest);
            } else if (damager instanceof Snowball && plugin.getConfig().getBoolean("ProjectileCaptures.Type.Snowball") == true) {
              eggDest = 1;
              Capture(player, entity, event, eggDest);
            } else if (damager instanceof EnderPearl && plugin.getConfig().getBoolean("ProjectileCaptures.Type.EnderPearl") == true) {
              eggDest = 1;
              Capture(player, entity, event, eggDest);
            } else if (damager instanceof Arrow && plugin.getConfig().getBoolean("ProjectileCaptures.Type.Arrow") == true) {
              // Arrows are set to one point rather than zero, while eggs, snowballs and pearls
              // keep the damage they already had.
              newEvent.setDamage(1); // 1 point of damage
              eggDest = 1;
              Capture(player, entity, event, eggDest);
            }
          }
        }
      }
    }
  }

  /**
   * <b>OnEntityDeath</b>
   * <p>
   * Listens for {@link EntityDeathEvent} and captures the entity if it was just
   * killed by a player holding the capture item or by a capture projectile.
   * 
   * @param event
   *           {@link EntityDeathEvent}
   */
  @EventHandler
  public void onEntityDeath(EntityDeathEvent event) {
    // Parsed on each death, as in OnEntityDamage.
    Integer[] captItem = getCaptItem();

    int eggDest = 0;
    // The last damage cause can be null or a cause without an attacking entity; neither passes the
    // instanceof test, so such deaths are ignored.
    EntityDamageEvent damageCause = event.getEntity().getLastDamageCause();

    if (damageCause instanceof EntityDamageByEntityEvent) {
      EntityDamageByEntityEvent newEvent = (EntityDamageByEntityEvent) damageCause;
      Entity damager = newEvent.getDamager();
      Entity entity = newEvent.getEntity();

      if (damager instanceof Player && event.getEntity() instanceof Player) return;
      // Only mob types marked as needing a kill are captured here; the others were handled when
      // hit.
      if (!mustBeKilled(entity)) return;

      if (damager instanceof Player) {
        Player player = (Player) newEvent.getDamager();
        if (isHoldingCaptItem(player, captItem) && plugin.getConfig().getBoolean("CaptureItem.Enabled") == true) {
          String world = player.getWorld().getName();

          if (plugin.getConfig().getBoolean("PluginEnabled." + world)) {
            if (entity == player) return;
            if (plugin.signEvent.signRadius(entity, player)) {
              // Experience and drops are cleared before Capture runs, so a melee kill with the
              // capture item yields neither, whatever the roll or cost check decides.
              event.setDroppedExp(0);
              List<ItemStack> drops = event.getDrops();
              drops.clear();
              Capture(player, entity, event, eggDest);
            }
          }
        }

      } else if (damager instanceof Projectile) {

        // Unlike the melee branch, projectile kills keep their drops and experience, and eggs are
        // not recorded for onPlayerEggThrow on this path.
        String world = entity.getWorld().getName();
        LivingEntity shooter = ((Projectile) damager).getShooter();
        Player player = null;

        if (shooter instanceof Player) player = (Player) ((Projectile) damager).getShooter();
        // Other shooters never capture; dispensers fall through only when Dispensers.Capture is on
        else
          if (shooter != null || !plugin.getConfig().getBoolean("Dispensers.Capture")) return;

        // When the world is not enabled this path stops without a message.
        if (plugin.getConfig().getBoolean("PluginEnabled." + world)) {
          if (entity == player) return;
          if (plugin.signEvent.signRadius(entity, player)) {
            // eggDest 1 means the egg drops at the mob unless
            // ProjectileCaptures.SpawnEggsDirectToInventory sends it to the inventory.
            if (damager instanceof Egg && plugin.getConfig().getBoolean("ProjectileCaptures.Type.Egg") == true) {
              eggDest = 1;
              Capture(player, entity, event, eggDest);
            } else if (damager instanceof Snowball && plugin.getConfig().getBoolean("ProjectileCaptures.Type.Snowball") == true) {
              eggDest = 1;
              Capture(player, entity, event, eggDest);
            } else if (damager instanceof EnderPearl && plugin.getConfig().getBoolean("ProjectileCaptures.Type.EnderPearl") == true) {
              eggDest = 1;
              Capture(player, entity, event, eggDest);
            } else if (damager instanceof Arrow && plugin.getConfig().getBoolean("ProjectileCaptures.Type.Arrow") == true) {
              eggDest = 1;
              Capture(player, entity, event, eggDest);
            }
          }
        }
      }
    }
  }

  /**
   * ints comes from getCaptItem: one element matches the held item's type id with any durability,
   * while two elements also require the durability, so {id, data} matches only that one variant.
   */
  public boolean isHoldingCaptItem(Player player, Integer[] ints) {
    ItemStack item = player.getItemInHand();

    if (ints.length == 1) {
      if (item.getTypeId() == ints[0]) return true;
      else return false;
    } else
      if (item.getTypeId() == ints[0] && item.getDurability() == ints[1]) return true;
      else return false;
  }

  /**
   * <b>Capture</b>
   * <p>
   * The method that determines if a certain entity is a mob according to the
   * configuration and if so, determines if the player has permission to not
   * have a catch cost for the mob.
   * 
   * @param player
   *           Player object
   * @param entity
   *           Entity object
   * @param event
   *           The event that triggered the capture
   * @param eggDest
   *           Int representing whether the egg is going to the players inventory
   *           or to the ground. 0 means to the inventory, 1 means ground
   */
  public void Capture(Player player, Entity entity, Event event, int eggDest) {
    // A fresh single spawn egg; the chosen branch sets its durability, which is what tells the
    // captured mob types' eggs apart.
    ItemStack eggItem = new ItemStack(Material.MONSTER_EGG, 1);
    String mob = null;

    // A null player means a dispenser shot; dispenserDrop applies its own config, chance and drop
    // rules, with no permissions or costs.
    if (player == null) {
      dispenserDrop(entity, event);
      return;
    }

    // Mobs tagged with mobcatcher.spawner metadata are refused while CanCaptureMobSpawnerMobs is
    // off, unless the player has mobcatcher.op.ignoreprotection.
    if (entity.hasMetadata("mobcatcher.spawner") && !plugin.getConfig().getBoolean("CanCaptureMobSpawnerMobs")) {
      if (!player.hasPermission("mobcatcher.op.ignoreprotection")) {
        if (plugin.getConfig().getBoolean("Messages.Permissions") == true) {
          player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Mobs from mob spawners cannot be captured.");
        }
        return;
      }
    }

    // Players are never captured; the mob chain starts with the next test.
    if (entity instanceof Player) return;

    else
      if (entity instanceof PigZombie && hasPermission(player, plugin.var.PigZombieEnabled, "pigzombie")) {
        eggItem.setDurability((short) 57);
        mob = "Pig Zombie";
        this.ItemID = plugin.var.PigZombieItemID;
        this.ItemAmount = plugin.var.PigZombieItemAmount;
        this.VaultCost = plugin.var.PigZombieVaultCost;
        this.Percent = plugin.var.PigZombieChance;
      } else
        if (entity instanceof MushroomCow && hasPermission(player, plugin.var.MooshroomEnabled, "mooshroom")) {
          eggItem.setDurability((short) 96);
          mob = "Mooshroom";
          this.ItemID = plugin.var.MooshroomItemID;
          this.ItemAmount = plugin.var.MooshroomItemAmount;
          this.VaultCost = plugin.var.MooshroomVaultCost;
          this.Percent = plugin.var.MooshroomChance;
        } else
          if (entity instanceof MagmaCube && hasPermission(player, plugin.var.MagmaCubeEnabled, "magmacube")) {
            eggItem.setDurability((short) 62);
            mob = "Magma Cube";
            this.ItemID = plugin.var.MagmaCubeItemID;
            this.ItemAmount = plugin.var.MagmaCubeItemAmount;
            this.VaultCost = plugin.var.MagmaCubeVaultCost;
            this.Percent = plugin.var.MagmaCubeChance;
          } else
            if (entity instanceof CaveSpider && hasPermission(player, plugin.var.CaveSpiderEnabled, "cavespider")) {
              eggItem.setDurability((short) 59);
              mob = "Cave Spider";
              this.ItemID = plugin.var.CaveSpiderItemID;
              this.ItemAmount = plugin.var.CaveSpiderItemAmount;
              this.VaultCost = plugin.var.CaveSpiderVaultCost;
              this.Percent = plugin.var.CaveSpiderChance;
            } else
              if (entity instanceof Creeper && hasPermission(player, plugin.var.CreeperEnabled, "creeper")) {
                eggItem.setDurability((short) 50);
                mob = "Creeper";
                this.ItemID = plugin.var.CreeperItemID;
                this.ItemAmount = plugin.var.CreeperItemAmount;
                this.VaultCost = plugin.var.CreeperVaultCost;
                this.Percent = plugin.var.CreeperChance;
              } else
                if (entity instanceof Skeleton && ((Skeleton) entity).getSkeletonType() == Skeleton.SkeletonType.NORMAL && hasPermission(player, plugin.var.SkeletonEnabled, "skeleton")) {
                  eggItem.setDurability((short) 51);
                  mob = "Skeleton";
                  this.ItemID = plugin.var.SkeletonItemID;
                  this.ItemAmount = plugin.var.SkeletonItemAmount;
                  this.VaultCost = plugin.var.SkeletonVaultCost;
                  this.Percent = plugin.var.SkeletonChance;
                } else
                  if (entity instanceof Spider && hasPermission(player, plugin.var.SpiderEnabled, "spider")) {
                    eggItem.setDurability((short) 52);
                    mob = "Spider";
                    this.ItemID = plugin.var.SpiderItemID;
                    this.ItemAmount = plugin.var.SpiderItemAmount;
                    this.VaultCost = plugin.var.SpiderVaultCost;
                    this.Percent = plugin.var.SpiderChance;
                  } else
                    if (entity instanceof Zombie && hasPermission(player, plugin.var.ZombieEnabled, "zombie")) {
                      eggItem.setDurability((short) 54);
                      mob = "Zombie";
                      this.ItemID = plugin.var.ZombieItemID;
                      this.ItemAmount = plugin.var.ZombieItemAmount;
                      this.VaultCost = plugin.var.ZombieVaultCost;
                      this.Percent = plugin.var.ZombieChance;
                    } else
                      if (entity instanceof Slime && hasPermission(player, plugin.var.SlimeEnabled, "slime")) {
                        eggItem.setDurability((short) 55);
                        mob = "Slime";
                        this.ItemID = plugin.var.SlimeItemID;
                        this.ItemAmount = plugin.var.SlimeItemAmount;
                        this.VaultCost = plugin.var.SlimeVaultCost;
                        this.Percent = plugin.var.SlimeChance;
                      } else
                        if (entity instanceof Ghast && hasPermission(player, plugin.var.GhastEnabled, "ghast")) {
                          eggItem.setDurability((short) 56);
                          mob = "Ghast";
                          this.ItemID = plugin.var.GhastItemID;
                          this.ItemAmount = plugin.var.GhastItemAmount;
                          this.VaultCost = plugin.var.GhastVaultCost;
                          this.Percent = plugin.var.GhastChance;
                        } else
                          if (entity instanceof Enderman && hasPermission(player, plugin.var.EndermanEnabled, "enderman")) {
                            eggItem.setDurability((short) 58);
                            mob = "Enderman";
                            this.ItemID = plugin.var.EndermanItemID;
                            this.ItemAmount = plugin.var.EndermanItemAmount;
                            this.VaultCost = plugin.var.EndermanVaultCost;
                            this.Percent = plugin.var.EndermanChance;
                          } else
                            if (entity instanceof Silverfish && hasPermission(player, plugin.var.SilverfishEnabled, "silverfish")) {
                              eggItem.setDurability((short) 60);
                              mob = "Silverfish";
                              this.ItemID = plugin.var.SilverfishItemID;
                              this.ItemAmount = plugin.var.SilverfishItemAmount;
                              this.VaultCost = plugin.var.SilverfishVaultCost;
                              this.Percent = plugin.var.SilverfishChance;
                            } else
                              if (entity instanceof Blaze && hasPermission(player, plugin.var.BlazeEnabled, "blaze")) {
                                eggItem.setDurability((short) 61);
                                mob = "Blaze";
                                this.ItemID = plugin.var.BlazeItemID;
                                this.ItemAmount = plugin.var.BlazeItemAmount;
                                this.VaultCost = plugin.var.BlazeVaultCost;
                                this.Percent = plugin.var.BlazeChance;
                              } else
                                if (entity instanceof Pig && hasPermission(player, plugin.var.PigEnabled, "pig")) {
                                  eggItem.setDurability((short) 90);
                                  mob = "Pig";
                                  this.ItemID = plugin.var.PigItemID;
                                  this.ItemAmount = plugin.var.PigItemAmount;
                                  this.VaultCost = plugin.var.PigVaultCost;
                                  this.Percent = plugin.var.PigChance;
                                } else
                                  if (entity instanceof Sheep && hasPermission(player, plugin.var.SheepEnabled, "sheep")) {
                                    eggItem.setDurability((short) 91);
                                    mob = "Sheep";
                                    this.ItemID = plugin.var.SheepItemID;
                                    this.ItemAmount = plugin.var.SheepItemAmount;
                                    this.VaultCost = plugin.var.SheepVaultCost;
                                    this.Percent = plugin.var.SheepChance;
                                  } else
                                    if (entity instanceof Cow && hasPermission(player, plugin.var.CowEnabled, "cow")) {
                                      eggItem.setDurability((short) 92);
                                      mob = "Cow";
                                      this.ItemID = plugin.var.CowItemID;
                                      this.ItemAmount = plugin.var.CowItemAmount;
                                      this.VaultCost = plugin.var.CowVaultCost;
                                      this.Percent = plugin.var.CowChance;
                                    } else
                                      if (entity instanceof Chicken && hasPermission(player, plugin.var.ChickenEnabled, "chicken")) {
                                        eggItem.setDurability((short) 93);
                                        mob = "Chicken";
                                        this.ItemID = plugin.var.ChickenItemID;
                                        this.ItemAmount = plugin.var.ChickenItemAmount;
                                        this.VaultCost = plugin.var.ChickenVaultCost;
                                        this.Percent = plugin.var.ChickenChance;
                                      } else
                                        if (entity instanceof Squid && hasPermission(player, plugin.var.SquidEnabled, "squid")) {
                                          eggItem.setDurability((short) 94);
                                          mob = "Squid";
                                          this.ItemID = plugin.var.SquidItemID;
                                          this.ItemAmount = plugin.var.SquidItemAmount;
                                          this.VaultCost = plugin.var.SquidVaultCost;
                                          this.Percent = plugin.var.SquidChance;
                                        } else
                                          if (entity instanceof Wolf && ((Wolf) entity).isAngry() && hasPermission(player, plugin.var.AngryWolfEnabled, "angrywolf") || entity instanceof Wolf && !((Wolf) entity).isAngry() && hasPermission(player, plugin.var.WolfEnabled, "wolf")) {
                                            eggItem.setDurability((short) 95);
                                            mob = "Wolf";

                                            // A tamed wolf gets a different durability only while
                                            // spoutListener is present, before replaceEgg sees the
                                            // egg.
                                            if (((Tameable) entity).isTamed() && plugin.spoutListener != null) eggItem.setDurability((short) 100);

                                            if (((Wolf) entity).isAngry()) {
                                              this.ItemID = plugin.var.AngryWolfItemID;
                                              this.ItemAmount = plugin.var.AngryWolfItemAmount;
                                              this.VaultCost = plugin.var.AngryWolfVaultCost;
                                              this.Percent = plugin.var.AngryWolfChance;
                                            } else
                                              if (!((Wolf) entity).isAngry()) {
                                                this.ItemID = plugin.var.WolfItemID;
                                                this.ItemAmount = plugin.var.WolfItemAmount;
                                                this.VaultCost = plugin.var.WolfVaultCost;
                                                this.Percent = plugin.var.WolfChance;
                                              }

                                            // Runs after the fields are loaded and before any
                                            // roll; when it refuses, Capture ends with nothing
                                            // charged and no failure recorded.
                                            if (!saveTamer(player, entity, mob, event)) return;
                                          } else
                                            if (entity instanceof Ocelot && hasPermission(player, plugin.var.OcelotEnabled, "ocelot")) {
                                              eggItem.setDurability((short) 98);
                                              // Untamed ocelots are named "Ocelot" and tamed ones
                                              // "Cat"; saveMobData stores a cat type only under
                                              // the name "Cat".
                                              if (!((Tameable) entity).isTamed()) mob = "Ocelot";
                                              else
                                                if (((Tameable) entity).isTamed() && plugin.spoutListener != null) eggItem.setDurability((short) 101);

                                              if (((Tameable) entity).isTamed()) mob = "Cat";

                                              if (!saveTamer(player, entity, mob, event)) return;

                                              this.ItemID = plugin.var.OcelotItemID;
                                              this.ItemAmount = plugin.var.OcelotItemAmount;
                                              this.VaultCost = plugin.var.OcelotVaultCost;
                                              this.Percent = plugin.var.OcelotChance;
                                            } else
                                              if (entity instanceof Villager && hasPermission(player, plugin.var.VillagerEnabled, "villager")) {
                                                eggItem.setDurability((short) 120);
                                                mob = "Villager";
                                                this.ItemID = plugin.var.VillagerItemID;
                                                this.ItemAmount = plugin.var.VillagerItemAmount;
                                                this.VaultCost = plugin.var.VillagerVaultCost;
                                                this.Percent = plugin.var.VillagerChance;
                                                // Recorded for onEntityTarget before the roll, so
                                                // even a failed villager capture marks this player.
                                                this.playerID = player.getEntityId();
                                              } else
                                                if (entity instanceof IronGolem && hasPermission(player, plugin.var.IronGolemEnabled, "irongolem")) {
                                                  eggItem.setDurability((short) 99);
                                                  mob = "IronGolem";
                                                  this.ItemID = plugin.var.IronGolemItemID;
                                                  this.ItemAmount = plugin.var.IronGolemItemAmount;
                                                  this.VaultCost = plugin.var.IronGolemVaultCost;
                                                  this.Percent = plugin.var.IronGolemChance;
                                                } else
                                                  if (entity instanceof Snowman && hasPermission(player, plugin.var.SnowGolemEnabled, "snowgolem")) {
                                                    eggItem.setDurability((short) 97);
                                                    mob = "SnowGolem";
                                                    this.ItemID = plugin.var.SnowGolemItemID;
                                                    this.ItemAmount = plugin.var.SnowGolemItemAmount;
                                                    this.VaultCost = plugin.var.SnowGolemVaultCost;
                                                    this.Percent = plugin.var.SnowGolemChance;
                                                  } else
                                                    if (entity instanceof EnderDragon && hasPermission(player, plugin.var.EnderdragonEnabled, "enderdragon")) {
                                                      eggItem.setDurability((short) 63);
                                                      mob = "Enderdragon";
                                                      this.ItemID = plugin.var.EnderdragonItemID;
                                                      this.ItemAmount = plugin.var.EnderdragonItemAmount;
                                                      this.VaultCost = plugin.var.EnderdragonVaultCost;
                                                      this.Percent = plugin.var.EnderdragonChance;
                                                    } else
                                                      if (entity instanceof Witch && hasPermission(player, plugin.var.WitchEnabled, "witch")) {
                                                        eggItem.setDurability((short) 66);
                                                        mob = "Witch";
                                                        this.ItemID = plugin.var.WitchItemID;
                                                        this.ItemAmount = plugin.var.WitchItemAmount;
                                                        this.VaultCost = plugin.var.WitchVaultCost;
                                                        this.Percent = plugin.var.WitchChance;
                                                      } else
                                                        if (entity instanceof Bat && hasPermission(player, plugin.var.BatEnabled, "bat")) {
                                                          eggItem.setDurability((short) 65);
                                                          mob = "Bat";
                                                          this.ItemID = plugin.var.BatItemID;
                                                          this.ItemAmount = plugin.var.BatItemAmount;
                                                          this.VaultCost = plugin.var.BatVaultCost;
                                                          this.Percent = plugin.var.BatChance;
                                                        } else
                                                          if (entity instanceof Skeleton && ((Skeleton) entity).getSkeletonType() == Skeleton.SkeletonType.WITHER && hasPermission(player, plugin.var.WitherSkeletonEnabled, "witherskeleton")) {
                                                            // Same durability as the normal skeleton branch; the
                                                            // name "WitherSkeleton" is what saveMobData keys on.
                                                            eggItem.setDurability((short) 51);
                                                            mob = "WitherSkeleton";
                                                            this.ItemID = plugin.var.WitherSkeletonItemID;
                                                            this.ItemAmount = plugin.var.WitherSkeletonItemAmount;
                                                            this.VaultCost = plugin.var.WitherSkeletonVaultCost;
                                                            this.Percent = plugin.var.WitherSkeletonChance;
                                                          } else
                                                            if (entity instanceof Wither && hasPermission(player, plugin.var.WitherEnabled, "wither")) {
                                                              eggItem.setDurability((short) 64);
                                                              mob = "Wither";
                                                              this.ItemID = plugin.var.WitherItemID;
                                                              this.ItemAmount = plugin.var.WitherItemAmount;
                                                              this.VaultCost = plugin.var.WitherVaultCost;
                                                              this.Percent = plugin.var.WitherChance;
                                                            } else {
                                                              // Non-living entities fail quietly; a living mob
                                                              // with no passing branch gets the message when
                                                              // Messages.Permissions is on.
                                                              if (entity instanceof LivingEntity && plugin.getConfig().getBoolean("Messages.Permissions") == true) {
                                                                player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Either you do not have permission or this mob type is not able to be captured.");
                                                              }
                                                              return;
                                                            }

    // spoutListener is optional; when present it may swap the egg for its own version, after the
    // tamed durability choice above.
    if (plugin.spoutListener != null) eggItem = plugin.spoutListener.replaceEgg(eggItem);

    if (mob != null) {
      // Fails when Chance is above Percent: with Percent 40, rolls 41 to 100 fail, 60 in 100.
      // mobcatcher.op.catchchance ignores the roll entirely.
      percentChance();
      if (this.Chance > this.Percent && !player.hasPermission("mobcatcher.op.catchchance")) {
        // A second failure on the same entity returns without a message; a failure on a new entity
        // replaces the stored one and is reported.
        if (failures.containsKey(player)) {
          if (entity == failures.get(player)) return;
          else {
            failures.remove(player);
            failures.put(player, entity);
            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Failed to capture " + mob + "!");
            return;
          }
        }
        // First recorded failure for this player.
        failures.put(player, entity);
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Failed to capture " + mob + "!");
        return;
      }

      // captItemsUsed is how many capture items are consumed: 1 only when itemused is on and the
      // capture was melee (eggDest 0). Projectile captures never consume the capture item, even when
      // their eggs go straight to the inventory.
      int captItemsUsed = 0;
      if (plugin.var.itemused == true && eggDest == 0) captItemsUsed = 1;
      else
        captItemsUsed = 0;

      // fastHits stops a second Capture of the same entity by the same player, such as another hit
      // landing before the mob is removed; the entry is dropped again below if the mob survives.
      if (fastHits.containsKey(player)) {
        if (entity == fastHits.get(player)) return;
        else {
          fastHits.remove(player);
          fastHits.put(player, entity);
        }
      } else fastHits.put(player, entity);

      // Melee captures go to the inventory; projectile captures drop at the mob unless
      // SpawnEggsDirectToInventory is true, and then use the inventory path with captItemsUsed
      // still 0.
      if (eggDest == 0) invCapture(player, entity, mob, eggItem, captItemsUsed);
      else
        if (eggDest == 1) {
          if (plugin.getConfig().getBoolean("ProjectileCaptures.SpawnEggsDirectToInventory") == false) dropCapture(player, entity, mob, eggItem, captItemsUsed);
          else
            invCapture(player, entity, mob, eggItem, captItemsUsed);

        }
      // A refused capture (materials, money or room) leaves the mob, so a later roll may take it.
      if (!entity.isDead()) fastHits.remove(player);
    }

  }

  public void invCapture(Player player, Entity entity, String mob, ItemStack eggItem, int captItemsUsed) {
    // firstEmpty gives -1 when no slot is free.
    int index = player.getInventory().firstEmpty();

    // Each egg goes into its own empty slot so it does not stack
    if (plugin.getConfig().getBoolean("SaveDataAndRemoveStackability")) {

      // Only slots 0 to 35 are used; with none free the whole block is skipped, the mob stays and
      // no message is sent.
      if (index >= 0 && index <= 35) {

        // mobcatcher.op.free skips the cost items and Vault entirely.
        if (player.hasPermission("mobcatcher.op.free")) {
          triggerEffect(entity);

          // saveMobData must run before assignEggIDandTag, because it increments the egg counter
          // that the tag reads.
          ItemStack namedEgg = assignEggIDandTag(eggItem, saveMobData(entity, mob));

          player.getInventory().setItem(index, namedEgg);
          // The mob is removed only after the egg is in its slot.
          entity.remove();
          if (plugin.showCaptureMessages(player) == true) {
            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + mob + " successfully captured!");
          }
          return;
        } else
          if (containsCost(player)) {
            // Vault is charged before any item is taken; a refused charge ends the capture with
            // the inventory untouched.
            if (plugin.var.VaultEnabled && !plugin.vaultCost(player, mob)) return;

            triggerEffect(entity);
            // Cost items and, for melee, the capture item are removed before the egg is made.
            removeCosts(player, captItemsUsed);

            ItemStack namedEgg = assignEggIDandTag(eggItem, saveMobData(entity, mob));

            player.getInventory().setItem(index, namedEgg);
            entity.remove();

            if (plugin.showCaptureMessages(player) == true) {
              player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + mob + " successfully captured!");
            }
          } else
            insufItem(player, entity, mob);
      }
    } else {
      // Without saved data the egg may stack, so addItem is used; it returns what did not fit,
      // which is empty when everything was placed.
      if (player.hasPermission("mobcatcher.op.free")) {
        triggerEffect(entity);

        ItemStack namedEgg = assignEggIDandTag(eggItem, saveMobData(entity, mob));

        // stops if there is no room in the inventory for a free capture
        if (!(player.getInventory().addItem(namedEgg).isEmpty())) {
          // The effect has already played, but the mob stays and nothing was charged.
          player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "There was no room in your inventory");
          return;
        }
        // Removed only after addItem placed the whole egg.
        entity.remove();
        if (plugin.showCaptureMessages(player) == true) {
          player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + mob + " successfully captured!");
        }
        return;
      } else
        if (containsCost(player)) {
          // Same Vault-first order as the slot path above.
          if (plugin.var.VaultEnabled) if (!plugin.vaultCost(player, mob)) return;

          triggerEffect(entity);
          removeCosts(player, captItemsUsed);

          ItemStack namedEgg = assignEggIDandTag(eggItem, saveMobData(entity, mob));

          // This triggers if the player has no room for the egg
          if (!(player.getInventory().addItem(namedEgg).isEmpty())) {
            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "There was no room in your inventory");

            // Gives back the cost and capture items removed just above, then refunds Vault when it
            // is on, so a full inventory leaves the player as before.
            addCosts(player, captItemsUsed);

            if (plugin.var.VaultEnabled) plugin.vaultRefund(player, mob);

            return;
          }

          entity.remove();
          if (plugin.showCaptureMessages(player) == true) player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + mob + " successfully captured!");
        } else
          insufItem(player, entity, mob);
    }

  }

  public void dropCapture(Player player, Entity entity, String mob, ItemStack eggItem, int captItemsUsed) {
    // The egg always falls at the mob's location in the mob's world.
    World world = entity.getWorld();

    // Dispensers
    if (player == null) {
      // Dispenser captures skip permissions, costs and messages, as there is no player to charge
      // or tell.
      triggerEffect(entity);

      ItemStack namedEgg = assignEggIDandTag(eggItem, saveMobData(entity, mob));

      Item i;
      i = world.dropItemNaturally(entity.getLocation(), namedEgg);
      i.setItemStack(namedEgg);
      entity.remove();

    } else {
      // Dropping cannot run out of room, so once the free permission or the cost check passes the
      // capture always completes.
      if (player.hasPermission("mobcatcher.op.free")) {
        triggerEffect(entity);

        ItemStack namedEgg = assignEggIDandTag(eggItem, saveMobData(entity, mob));

        Item i;
        i = world.dropItemNaturally(entity.getLocation(), namedEgg);
        i.setItemStack(namedEgg);
        entity.remove();

        if (plugin.showCaptureMessages(player) == true) {
          player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + mob + " successfully captured!");
        }
        return;
      } else
        if (containsCost(player)) {
          // Vault is charged first; a refusal leaves the items and the mob untouched.
          if (plugin.var.VaultEnabled && !plugin.vaultCost(player, mob)) return;

          triggerEffect(entity);

          removeCosts(player, captItemsUsed);

          ItemStack namedEgg = assignEggIDandTag(eggItem, saveMobData(entity, mob));

          Item i;
          i = world.dropItemNaturally(entity.getLocation(), namedEgg);
          i.setItemStack(namedEgg);
          entity.remove();
          if (plugin.showCaptureMessages(player) == true) {
            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + mob + " successfully captured!");
          }
        } else
          insufItem(player, entity, mob);
    }
  }

  /**
   * Reads ItemID and ItemAmount, so it must follow a Capture branch. An amount of 0 passes at
   * once; otherwise contains checks the material and the total amount, not the durability.
   */
  public boolean containsCost(Player player) {
    ItemStack cost = getCostItemStack();
    if (cost.getAmount() == 0) return true;
    if (player.getInventory().contains(cost.getType(), cost.getAmount())) return true;
    return false;
  }

  /**
   * Removes the capture item, in the amount captItemsUsed (0 or 1 as decided in Capture), and then
   * the current mob's cost stack.
   */
  public void removeCosts(Player player, int captItemsUsed) {
    player.getInventory().removeItem(getCaptItemStack(captItemsUsed));
    player.getInventory().removeItem(getCostItemStack());
  }

  /**
   * Adds back the same two stacks removeCosts took; invCapture uses it when the egg did not fit.
   */
  public void addCosts(Player player, int captItemsUsed) {
    player.getInventory().addItem(getCaptItemStack(captItemsUsed));
    player.getInventory().addItem(getCostItemStack());
  }

  /**
   * CaptId may be "id", "id;data" or "id:data". "5:2" gives type 5, data 2 and captItemsUsed items.
   * If none of the three parse, the last exception propagates.
   */
  public ItemStack getCaptItemStack(int captItemsUsed) {
    try {
      // Plain "id" form; a ';' or ':' in the value makes parseInt throw and the next form is
      // tried.
      return new ItemStack(Integer.parseInt(plugin.var.CaptId), captItemsUsed);
    } catch (Exception e) {
      try {
        int captID = 0;
        int captData = 0;

        // split[1] throws when there is no ';', which moves on to the ':' form.
        String[] split = plugin.var.CaptId.split(";");
        captID = Integer.parseInt(split[0]);
        captData = Integer.parseInt(split[1]);

        return new ItemStack(captID, captItemsUsed, (short) captData);
      } catch (Exception e1) {
        int captID = 0;
        int captData = 0;

        // Last attempt; an exception here is not caught and leaves the method.
        String[] split = plugin.var.CaptId.split(":");
        captID = Integer.parseInt(split[0]);
        captData = Integer.parseInt(split[1]);

        return new ItemStack(captID, captItemsUsed, (short) captData);
      }
    }
  }

  /**
   * Built from ItemID and ItemAmount: "12" gives type 12 with durability 0, and "12;3" gives type
   * 12 with durability 3. Unlike the capture item there is no ':' form here, and a value that fits
   * neither form throws to the caller.
   */
  public ItemStack getCostItemStack() {
    int costId = 0;
    int costData = 0;

    try {
      // Plain id; a ';' makes parseInt throw and the "id;data" form below is used.
      costId = Integer.parseInt(this.ItemID);
      return new ItemStack(costId, this.ItemAmount);
    } catch (Exception e) {
      String[] split = this.ItemID.split(";");
      costId = Integer.parseInt(split[0]);
      costData = Integer.parseInt(split[1]);
    }

    return new ItemStack(costId, this.ItemAmount, (short) costData);
  }

  public MCMobData saveMobData(Entity entity, String mob) {
    // The counter advances even when data saving is off, so egg ids keep counting either way.
    int ID = ++this.eggID;

    // With SaveDataAndRemoveStackability off nothing is recorded and null is returned;
    // assignEggIDandTag then never reads its mob argument.
    if (plugin.getConfig().getBoolean("SaveDataAndRemoveStackability")) {
      MCMobData mobData = null;
      // Matched on the display names Capture set, such as "Pig Zombie", "Magma Cube" and "Cat"; an
      // untamed "Ocelot" and every unlisted name fall to the generic record at the end. Each
      // branch casts to the interface whose fields it needs.
      if (mob.equalsIgnoreCase("Cow") || mob.equalsIgnoreCase("Chicken") || mob.equalsIgnoreCase("Mooshroom")) {
        mobData = new MCMobData(ID, ((Animals) entity).getAge(), mob, ((LivingEntity) entity).getHealth(), ((LivingEntity) entity).getActivePotionEffects());

        plugin.captureEvent.mobList.add(mobData);
      } else
        if (mob.equalsIgnoreCase("Villager")) {
          mobData = new MCMobData(ID, mob, ((Villager) entity).getProfession().getId(), ((Villager) entity).getAge(), ((LivingEntity) entity).getHealth(), ((LivingEntity) entity).getActivePotionEffects());
          plugin.captureEvent.mobList.add(mobData);
        } else
          if (mob.equalsIgnoreCase("Sheep")) {
            String color = ((Sheep) entity).getColor().toString();
            mobData = new MCMobData(ID, ((Animals) entity).getAge(), mob, color, ((Sheep) entity).isSheared(), ((LivingEntity) entity).getHealth(), ((LivingEntity) entity).getActivePotionEffects());
            plugin.captureEvent.mobList.add(mobData);
          } else
            if (mob.equalsIgnoreCase("Wolf")) {
              // Stores angriness, collar colour and the tamer name that saveTamer or dispenserDrop
              // left in this.tamer.
              mobData = new MCMobData(ID, ((Animals) entity).getAge(), ((Wolf) entity).isAngry(), mob, tamer, ((LivingEntity) entity).getHealth(), ((Wolf) entity).getCollarColor().toString(), ((LivingEntity) entity).getActivePotionEffects());
              plugin.captureEvent.mobList.add(mobData);
            } else
              if (mob.equalsIgnoreCase("Cat")) {
                mobData = new MCMobData(ID, ((Animals) entity).getAge(), mob, ((Ocelot) entity).getCatType().getId(), tamer, ((LivingEntity) entity).getHealth(), ((LivingEntity) entity).getActivePotionEffects());
                plugin.captureEvent.mobList.add(mobData);
              } else
                if (mob.equalsIgnoreCase("Creeper")) {
                  mobData = new MCMobData(ID, mob, ((Creeper) entity).isPowered(), ((LivingEntity) entity).getHealth(), ((LivingEntity) entity).getActivePotionEffects());
                  plugin.captureEvent.mobList.add(mobData);
                } else
                  if (mob.equalsIgnoreCase("Pig")) {
                    mobData = new MCMobData(ID, mob, ((Animals) entity).getAge(), ((Pig) entity).hasSaddle(), ((LivingEntity) entity).getHealth(), ((LivingEntity) entity).getActivePotionEffects());
                    plugin.captureEvent.mobList.add(mobData);
                  } else
                    if (mob.equalsIgnoreCase("Skeleton")) {
                      // The 0 here and the 1 in the WitherSkeleton branch are the only difference
                      // between the two skeleton records.
                      mobData = new MCMobData(ID, mob, ((LivingEntity) entity).getHealth(), 0, ((LivingEntity) entity).getActivePotionEffects(), ((LivingEntity) entity).getEquipment());
                      plugin.captureEvent.mobList.add(mobData);
                    } else
                      if (mob.equalsIgnoreCase("WitherSkeleton")) {
                        mobData = new MCMobData(ID, mob, ((LivingEntity) entity).getHealth(), 1, ((LivingEntity) entity).getActivePotionEffects(), ((LivingEntity) entity).getEquipment());
                        plugin.captureEvent.mobList.add(mobData);
                      } else
                        if (mob.equalsIgnoreCase("Zombie") || mob.equalsIgnoreCase("Pig Zombie")) {
                          mobData = new MCMobData(ID, mob, ((LivingEntity) entity).getHealth(), ((LivingEntity) entity).getActivePotionEffects(), ((LivingEntity) entity).getEquipment());
                          plugin.captureEvent.mobList.add(mobData);
                        } else
                          if (mob.equalsIgnoreCase("Slime") || mob.equalsIgnoreCase("Magma Cube")) {
                            // Slimes and magma cubes also keep their size from getSize.
                            mobData = new MCMobData(ID, mob, ((LivingEntity) entity).getHealth(), ((Slime) entity).getSize(), ((LivingEntity) entity).getActivePotionEffects());
                            plugin.captureEvent.mobList.add(mobData);
                          } else {
                            // Generic record: health and active potion effects only.
                            mobData = new MCMobData(ID, mob, ((LivingEntity) entity).getHealth(), ((LivingEntity) entity).getActivePotionEffects());
                            plugin.captureEvent.mobList.add(mobData);
                          }

      return mobData;
    }

    return null;

  }

  /**
   * Stamps eggID and adds one lore line per stored property in a fixed order: health, age, colour,
   * sheared, saddled, charged, profession, type, size, angry, tame, equipment and potions. mob
   * must be the record saveMobData just returned, since the id comes from the shared counter
   * rather than from mob.
   */
  public ItemStack assignEggIDandTag(ItemStack eggItem, MCMobData mob) {

    if (plugin.getConfig().getBoolean("SaveDataAndRemoveStackability")) {

      eggItem = Namer.setID(eggItem, this.eggID);
      eggItem = Namer.addLore(eggItem, format("Health", String.valueOf(mob.health)));

      // The sign of age picks the label: -24000 gives Baby, 6000 gives Adult (cannot breed) and 0
      // gives Adult.
      if (mob.age != null) {
        String age = null;
        if (mob.age < 0) age = "Baby";
        else
          if (mob.age > 0) age = "Adult (cannot breed)";
          else
            age = "Adult";
        eggItem = Namer.addLore(eggItem, format("Age", age));
      }

      // The colour is written in lower case, so WHITE appears as white.
      if (mob.color != null) {
        eggItem = Namer.addLore(eggItem, format("Color", mob.color.toLowerCase()));
      }

      // The Boolean fields are null for mobs where they do not apply, so each is null-checked
      // before unboxing.
      if (mob.sheared != null) {
        if (mob.sheared == true) {
          eggItem = Namer.addLore(eggItem, ChatColor.RED + "Sheared");
        }
      }

      if (mob.isSaddled != null) {
        if (mob.isSaddled == true) eggItem = Namer.addLore(eggItem, ChatColor.YELLOW + "Saddled");
      }

      if (mob.isCharged != null) {
        if (mob.isCharged == true) eggItem = Namer.addLore(eggItem, ChatColor.YELLOW + "Supercharged!");
      }

      // The profession id is turned into a readable name by playerListener.prof.
      if (mob.prof != null) eggItem = Namer.addLore(eggItem, format("Profession", plugin.playerListener.prof(mob.prof)));

      // type holds the cat type for cats and ocelots and goes through catName; for any other mob
      // it goes through skeleName.
      if (mob.type != null) {
        if (mob.mobType.equalsIgnoreCase("Ocelot") || mob.mobType.equalsIgnoreCase("Cat")) eggItem = Namer.addLore(eggItem, format("Type", plugin.playerListener.catName(mob.type)));
        else
          eggItem = Namer.addLore(eggItem, format("Type", plugin.playerListener.skeleName(mob.type)));
      }

      // Sizes 1 to 4 get names; any other size is labelled Unknown.
      if (mob.size != null) {
        String s;
        int size = mob.size;
        if (size == 4) {
          s = "Large";
        } else
          if (size == 3) {
            s = "Medium-Large";
          } else
            if (size == 2) {
              s = "Medium";
            } else
              if (size == 1) {
                s = "Small";
              } else {
                s = "Unknown";
              }

        eggItem = Namer.addLore(eggItem, format("Size", s));
      }

      if (mob.isAngry != null) {
        if (mob.isAngry == true) eggItem = Namer.addLore(eggItem, ChatColor.RED + "Angry");
      }

      if (mob.tamer != null) {
        if (mob.tamer == "null") {
        } else {
          eggItem = Namer.addLore(eggItem, ChatColor.YELLOW + "Tame");
        }
      }

      // Only the first equipment row carries the "Inv: " label; later rows start with four spaces
      // to line up under it.
      boolean eqTitle = false;
      if (mob.equipData != null) {

        String weapon, helm, chest, legs, boots;

        // getNext expects names like DIAMOND_HELMET, optionally prefixed with "ench".
        weapon = mob.equipData.getWeapon();
        helm = mob.equipData.getHelmet();
        chest = mob.equipData.getChest();
        legs = mob.equipData.getLegs();
        boots = mob.equipData.getBoots();

        ArrayList<String> equips = new ArrayList<String>();

        equips.add(weapon);
        equips.add(helm);
        equips.add(chest);
        equips.add(legs);
        equips.add(boots);

        // Drop empty slots and air
        for (String s : (ArrayList<String>) equips.clone()) {
          if (s != "" && !s.contains("AIR")) continue;
          equips.remove(s);
        }

        int size = equips.size();
        String title;
        // Two pieces go on each row, and each getNext call removes the piece it formats: three
        // pieces give "Inv: * a  * b" and then "    * c".
        while (size > 0) {
          title = "    ";
          if (!eqTitle) {
            title = "Inv: ";
            eqTitle = true;
          }
          if (size == 1) {
            // With one piece left the row holds just that piece.
            eggItem = Namer.addLore(eggItem, ChatColor.BLUE + title + ChatColor.WHITE + "* " + getNext(equips));

          } else {
            eggItem = Namer.addLore(eggItem, ChatColor.BLUE + title + ChatColor.WHITE + "* " + getNext(equips) + ChatColor.WHITE + "  * " + getNext(equips));

          }
          equips.trimToSize();
          size = equips.size();
        }
      }

      // Each entry holds the potion effect id and its amplifier
      if (mob.potData != null) {
        eggItem = Namer.addLore(eggItem, ChatColor.BLUE + "Potions: ");

        HashSet<Integer[]> pots = mob.potData.getPots();
        for (Integer[] i : pots) {
          // Amplifier 0 prints only the effect name; amplifier n appends n+1, so amplifier 1 reads
          // as level 2.
          eggItem = Namer.addLore(eggItem, ChatColor.WHITE + "   * " + PotionEffectType.getById(i[0]).getName() + " " + ((i[1] != 0) ? i[1] + 1 : ""));
        }
      }

      return eggItem;
    }
    // With data saving off the egg comes back unchanged, so the null record from saveMobData is
    // never read.
    return eggItem;

  }

  /**
   * Blue "title: " followed by the body in white; every key-value lore line is built this way.
   */
  public String format(String title, String body) {
    return ChatColor.BLUE + title + ": " + ChatColor.WHITE + body;
  }

  /**
   * Takes the first piece in the list, removes it and returns it as a slot letter and name.
   * DIAMOND_HELMET gives "H: DIAMOND"; enchIRON_SWORD loses the ench prefix, turns aqua and gives
   * "W: IRON"; a name with an unknown slot, such as STICK, keeps the whole string, as "?: STICK".
   */
  public String getNext(ArrayList<String> equips) {
    // Index 0 is tried first; a later index is reached only after an exception, which is printed,
    // and null comes back when no index works.
    for (int i = 0; i <= 4; i++) {
      try {
        String s = equips.get(i);
        // Removal is by value, taking out the first equal string.
        equips.remove(equips.get(i));
        String[] split = s.split("_");

        String format = "";
        ChatColor color = ChatColor.WHITE;
        String display = split[0];
        if (split[0].contains("ench")) {
          display = split[0].split("ench")[1];
          color = ChatColor.AQUA;
        }

        if (getSlotAbbrev(split).equalsIgnoreCase("?")) format = ChatColor.YELLOW + getSlotAbbrev(split) + ": " + color + s.replace("ench", "");
        else
          format = ChatColor.YELLOW + getSlotAbbrev(split) + ": " + color + display;

        return format;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return null;
  }

  /**
   * Reads the second underscore-separated token: Helmet, Sword, Chestplate, Leggings and Boots map
   * to H, W, C, L and B. A one-token name containing BOW maps to W. Anything else, such as
   * IRON_AXE, gives "?".
   */
  public String getSlotAbbrev(String[] s) {

    if (s.length > 1) {
      String s1 = s[1];

      if (s1.equalsIgnoreCase("Helmet")) return "H";
      else
        if (s1.equalsIgnoreCase("Sword")) return "W";
        else
          if (s1.equalsIgnoreCase("Chestplate")) return "C";
          else
            if (s1.equalsIgnoreCase("Leggings")) return "L";
            else
              if (s1.equalsIgnoreCase("Boots")) return "B";

    } else {
      if (s[0].equalsIgnoreCase("BOW") || s[0].contains("BOW")) return "W";
    }
    return "?";
  }

  /**
   * <b>percentChance</b>
   * <p>
   * Generates a random number from 1 to 100. This number is compared inside of
   * Capture() to see if the player was successful with the catch or not.
   * 
   */
  public void percentChance() {
    // nextInt(100) yields 0 to 99, so adding 1 gives 1 to 100; a new Random is made on each call.
    Random random = new Random();
    this.Chance = 1 + random.nextInt(100);
  }

  /**
   * Cancels opening an inventory titled "mob.villager" while the player holds the capture item,
   * whether or not CaptureItem.Enabled is on.
   */
  @EventHandler
  public void onInventory(InventoryOpenEvent event) {
    Integer[] captItem = getCaptItem();

    if (event.getView().getTitle().equals("mob.villager")) {
      // The opener is cast straight to Player.
      if (isHoldingCaptItem((Player) event.getPlayer(), captItem)) {
        // Logged through the plugin each time an open is blocked.
        plugin.LogMessage("Cancelling inventory event");
        event.setCancelled(true);

      }
    }
  }

  /**
   * <b>Capture Permissions Method</b>
   * <p>
   * The method that determines if the player has permission to capture the mob
   * 
   * @param player
   *           The player.
   * @param enabled
   *           Whether or not the mob is enabled in the config.
   * @param mob
   *           The name of the mob.
   * @return True if the player has permission, false otherwise.
   */
  public boolean hasPermission(Player player, boolean enabled, String mob) {
    // Permission nodes are built from the lower-case mob name, such as
    // mobcatcher.catch.peaceful.cow or mobcatcher.catch.hostile.creeper.
    String pPerm = "mobcatcher.catch.peaceful." + mob;
    String hPerm = "mobcatcher.catch.hostile." + mob;

    // A mob switched off in the config is refused unless the player has
    // mobcatcher.op.ignoreconfig; with it, only the type permission still counts.
    if (!enabled && !player.hasPermission("mobcatcher.op.ignoreconfig")) return false;

    // Determine if it's a hostile or peaceful mob
    boolean hostile = !peaceful.contains(mob);

    // Check the appropriate permission
    if (!hostile && player.hasPermission(pPerm) || hostile && player.hasPermission(hPerm)) return true;

    // If none of the above
    return false;
  }

  /**
   * Plays one ghast-shoot effect and five smoke effects at the mob, only when EffectsEnabled is
   * true; every caller runs it before the mob is removed.
   */
  public void triggerEffect(Entity entity) {
    if (plugin.getConfig().getBoolean("EffectsEnabled") == true) {
      entity.getWorld().playEffect(entity.getLocation(), Effect.GHAST_SHOOT, 1);
      entity.getWorld().playEffect(entity.getLocation(), Effect.SMOKE, 4);
      entity.getWorld().playEffect(entity.getLocation(), Effect.SMOKE, 1);
      entity.getWorld().playEffect(entity.getLocation(), Effect.SMOKE, 3);
      entity.getWorld().playEffect(entity.getLocation(), Effect.SMOKE, 5);
      entity.getWorld().playEffect(entity.getLocation(), Effect.SMOKE, 7);
    }
  }

  /**
   * Sends the shortfall message with a plural chosen here: Blaze, Sheep, Silverfish and Squid stay
   * as they are, Wolf becomes Wolves, Enderman becomes Endermen and any other name gets an s, as
   * in "Creepers Require: 3 " followed by getCostName(). It reads ItemAmount and ItemID, so it
   * must follow the Capture branch for the same mob.
   */
  public void insufItem(Player player, Entity entity, String mob) {
    if (mob.equalsIgnoreCase("Blaze") || mob.equalsIgnoreCase("Sheep") || mob.equalsIgnoreCase("Silverfish") || mob.equalsIgnoreCase("Squid")) {
      player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials.");
      player.sendMessage(ChatColor.BLUE + "     " + mob + " Require: " + this.ItemAmount + " " + getCostName());
    } else
      if (mob.equalsIgnoreCase("Wolf")) {
        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials.");
        player.sendMessage(ChatColor.BLUE + "     Wolves Require: " + this.ItemAmount + " " + getCostName());
      } else
        if (mob.equalsIgnoreCase("Enderman")) {
          player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials.");
          player.sendMessage(ChatColor.BLUE + "     Endermen Require: " + this.ItemAmount + " " + getCostName());
        } else {
          player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials.");
          player.sendMessage(ChatColor.BLUE + "     " + mob + "s Require: " + this.ItemAmount + " " + getCostName());
        }

  }

  /**
   * A spawn egg cost reads as the entity name taken from the egg's durability plus "Spawn Egg",
   * with an s when more than one is needed. Other items read as the material name, followed by the
   * durability in brackets when it is not zero, as in "NAME (3)".
   */
  public String getCostName() {
    ItemStack i = getCostItemStack();
    String name = "";

    if (i.getType() == Material.MONSTER_EGG) name = String.format("%s Spawn Egg%s", EntityType.fromId(i.getDurability()).getName(), ((i.getAmount() > 1) ? "s" : ""));
    else
      if (i.getDurability() != 0) name = String.format("%s (%s)", Material.getMaterial(i.getTypeId()).name(), i.getDurability());
      else
        name = Material.getMaterial(i.getTypeId()).name();

    return name;
  }

  /**
   * Sets this.tamer for saveMobData. Untamed mobs get the string "null". A tamed mob owned by
   * someone else is refused and a damage event cancelled (a death event cannot be), unless the
   * player has mobcatcher.op.ignoreprotection, in which case they are only told whose it is.
   * Online and offline owners follow the same rules.
   */
  public boolean saveTamer(Player player, Entity entity, String mob, Event event) {
    // Only a damage event can be cancelled here; a death has already happened.
    boolean isDamageEvent = event instanceof EntityDamageEvent;

    // If the mob is tamed
    if (((Tameable) entity).isTamed()) {
      // If the mob's owner is online
      if (((OfflinePlayer) ((Tameable) entity).getOwner()).isOnline()) {
        // The owner's name is compared case-insensitively with the capturing player's; an owner
        // matching the player falls through to return true without a message.
        this.tamer = ((OfflinePlayer) ((Tameable) entity).getOwner()).getName();

        // If the owner isn't the player
        if (!this.tamer.equalsIgnoreCase(player.getName()) && !player.hasPermission("mobcatcher.op.ignoreprotection")) {
          player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You cannot catch another player's " + mob);
          // Cancelling the hit keeps the owner's pet unhurt.
          if (isDamageEvent) ((Cancellable) event).setCancelled(true);

          return false;

        } else
          if (player.hasPermission("mobcatcher.op.ignoreprotection") && !this.tamer.equalsIgnoreCase(player.getName())) {
            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "NOTE: This is " + this.tamer + "'s " + mob);
            return true;
          }
      } else {
        this.tamer = ((OfflinePlayer) ((Tameable) entity).getOwner()).getName();

        // The owner isnt the same as the player and player does not have
        // permission to capture others
        if (!this.tamer.equalsIgnoreCase(player.getName()) && !player.hasPermission("mobcatcher.op.ignoreprotection")) {
          player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You cannot catch another player's " + mob);
          if (isDamageEvent) ((Cancellable) event).setCancelled(true);

          return false;
        } else
          // the mob owner is not the player capturing
          if (player.hasPermission("mobcatcher.op.ignoreprotection") && !this.tamer.equalsIgnoreCase(player.getName())) {
            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "NOTE: This is " + this.tamer + "'s " + mob);
            return true;
          }
      }
    } else
      this.tamer = "null";

    return true;
  }

  /**
   * Only iron golems are checked; one targeting the player recorded in playerID is stopped unless
   * IronGolemsProtectVillagersFromCaptures is true.
   */
  @EventHandler
  public void onEntityTarget(EntityTargetEvent event) {
    Entity entity = event.getEntity();

    // A null target throws inside the try, and the empty catch lets the event go on unchanged.
    if (entity.getType() == EntityType.IRON_GOLEM) try {
      if (event.getTarget().getEntityId() == this.playerID && !plugin.getConfig().getBoolean("IronGolemsProtectVillagersFromCaptures")) {
        event.setCancelled(true);

      }
    } catch (Exception e) {
    }
  }

  /**
   * An egg the damage handler recorded is taken out of eggs and never hatches; any other egg
   * hatches only while ProjectileCaptures.MissedEggsSpawnChickens is true. The damage event must
   * come before this one for an egg to be found.
   */
  @EventHandler
  public void onPlayerEggThrow(PlayerEggThrowEvent event) {

    if (this.eggs.remove(event.getEgg())) {
      event.setHatching(false);
    } else
      if (!plugin.getConfig().getBoolean("ProjectileCaptures.MissedEggsSpawnChickens")) {
        event.setHatching(false);
      }
  }

  /**
   * Subclasses are tested before their parents, as in Capture, and the cow test leaves mooshrooms
   * to their own. The dragon takes damage through its parts, so the part's parent is tested.
   * Types not listed here always return false.
   */
  public boolean mustBeKilled(Entity entity) {

    if (entity instanceof PigZombie) {
      if (plugin.var.PigZombieKilled) return true;
    } else
      if (entity instanceof MagmaCube) {
        if (plugin.var.MagmaCubeKilled) return true;
      } else
        if (entity instanceof CaveSpider) {
          if (plugin.var.CaveSpiderKilled) return true;
        } else
          if (entity instanceof Creeper) {
            if (plugin.var.CreeperKilled) return true;
          } else
            if (entity instanceof Skeleton) {
              if (plugin.var.SkeletonKilled) return true;
            } else
              if (entity instanceof Spider) {
                if (plugin.var.SpiderKilled) return true;
              } else
                if (entity instanceof Zombie) {
                  if (plugin.var.ZombieKilled) return true;
                } else
                  if (entity instanceof Slime) {
                    if (plugin.var.SlimeKilled) return true;
                  } else
                    if (entity instanceof Ghast) {
                      if (plugin.var.GhastKilled) return true;
                    } else
                      if (entity instanceof Enderman) {
                        if (plugin.var.EndermanKilled) return true;
                      } else
                        if (entity instanceof Silverfish) {
                          if (plugin.var.SilverfishKilled) return true;
                        } else
                          if (entity instanceof Blaze) {
                            if (plugin.var.BlazeKilled) return true;
                          } else
                            if (entity instanceof Pig) {
                              if (plugin.var.PigKilled) return true;
                            } else
                              if (entity instanceof Sheep) {
                                if (plugin.var.SheepKilled) return true;
                              } else
                                if (entity instanceof Cow && !(entity instanceof MushroomCow)) {
                                  if (plugin.var.CowKilled) return true;
                                } else
                                  if (entity instanceof Chicken) {
                                    if (plugin.var.ChickenKilled) return true;
                                  } else
                                    if (entity instanceof Squid) {
                                      if (plugin.var.SquidKilled) return true;
                                    } else
                                      if (entity instanceof Wolf) {
                                        // Angry and calm wolves have separate settings.
                                        if (((Wolf) entity).isAngry()) {
                                          if (plugin.var.AngryWolfKilled) return true;
                                        } else {
                                          if (plugin.var.WolfKilled) return true;
                                        }
                                      } else
                                        if (entity instanceof Ocelot) {
                                          if (plugin.var.OcelotKilled) return true;
                                        } else
                                          if (entity instanceof MushroomCow) {
                                            if (plugin.var.MooshroomKilled) return true;
                                          } else
                                            if (entity instanceof Villager) {
                                              if (plugin.var.VillagerKilled) return true;
                                            } else
                                              if (entity instanceof Snowman) {
                                                if (plugin.var.SnowGolemKilled) return true;
                                              } else
                                                if (entity instanceof IronGolem) {
                                                  if (plugin.var.IronGolemKilled) return true;
                                                } else
                                                  if (entity instanceof ComplexEntityPart && ((ComplexEntityPart) entity).getParent() instanceof EnderDragon) {
                                                    if (plugin.var.EnderdragonKilled) return true;
                                                  }
    // Witches, bats and withers fall through to here, so they are always captured on a hit, never
    // on a kill.
    return false;
  }

  // Dispenser!
  public void dispenserDrop(Entity entity, Event event) {
    // A fresh egg has durability 0; only a matching, enabled branch sets it, and the final test
    // relies on that.
    ItemStack eggItem = new ItemStack(Material.MONSTER_EGG);
    // Stays null so dropCapture takes its dispenser path.
    Player player = null;
    String mob = null;

    // Spawner mobs are skipped silently, as there is no player to tell or to hold a bypass
    // permission.
    if (entity.hasMetadata("mobcatcher.spawner") && !plugin.getConfig().getBoolean("CanCaptureMobSpawnerMobs")) return;

    // Only the config switch is checked, never a permission; the order mirrors Capture, and Cow
    // excludes MushroomCow so mooshrooms reach their own branch further down. Witches, bats,
    // withers and ocelots have no branch and are never dispensed.
    if (entity instanceof PigZombie) {
      if (plugin.var.PigZombieEnabled) {
        mob = "Pig Zombie";
        eggItem.setDurability((short) 57);
        this.ItemID = plugin.var.PigZombieItemID;
        this.ItemAmount = plugin.var.PigZombieItemAmount;
        this.Percent = plugin.var.PigZombieChance;
      }
    } else
      if (entity instanceof MagmaCube) {
        if (plugin.var.MagmaCubeEnabled) {
          mob = "Magma Cube";
          eggItem.setDurability((short) 62);
          this.ItemID = plugin.var.MagmaCubeItemID;
          this.ItemAmount = plugin.var.MagmaCubeItemAmount;
          this.Percent = plugin.var.MagmaCubeChance;
        }
      } else
        if (entity instanceof CaveSpider) {
          if (plugin.var.CaveSpiderEnabled) {
            mob = "Cave Spider";
            eggItem.setDurability((short) 59);
            this.ItemID = plugin.var.CaveSpiderItemID;
            this.ItemAmount = plugin.var.CaveSpiderItemAmount;
            this.Percent = plugin.var.CaveSpiderChance;
          }
        } else
          if (entity instanceof Creeper) {
            if (plugin.var.CreeperEnabled) {
              mob = "Creeper";
              eggItem.setDurability((short) 50);
              this.ItemID = plugin.var.CreeperItemID;
              this.ItemAmount = plugin.var.CreeperItemAmount;
              this.Percent = plugin.var.CreeperChance;
            }
          } else
            if (entity instanceof Skeleton) {
              if (plugin.var.SkeletonEnabled) {
                mob = "Skeleton";
                eggItem.setDurability((short) 51);
                this.ItemID = plugin.var.SkeletonItemID;
                this.ItemAmount = plugin.var.SkeletonItemAmount;
                this.Percent = plugin.var.SkeletonChance;
              }
            } else
              if (entity instanceof Spider) {
                if (plugin.var.SpiderEnabled) {
                  mob = "Spider";
                  eggItem.setDurability((short) 52);
                  this.ItemID = plugin.var.SpiderItemID;
                  this.ItemAmount = plugin.var.SpiderItemAmount;
                  this.Percent = plugin.var.SpiderChance;
                }
              } else
                if (entity instanceof Zombie) {
                  if (plugin.var.ZombieEnabled) {
                    mob = "Zombie";
                    eggItem.setDurability((short) 54);
                    this.ItemID = plugin.var.ZombieItemID;
                    this.ItemAmount = plugin.var.ZombieItemAmount;
                    this.Percent = plugin.var.ZombieChance;
                  }
                } else
                  if (entity instanceof Slime) {
                    if (plugin.var.SlimeEnabled) {
                      mob = "Slime";
                      eggItem.setDurability((short) 55);
                      this.ItemID = plugin.var.SlimeItemID;
                      this.ItemAmount = plugin.var.SlimeItemAmount;
                      this.Percent = plugin.var.SlimeChance;
                    }
                  } else
                    if (entity instanceof Ghast) {
                      if (plugin.var.GhastEnabled) {
                        mob = "Ghast";
                        eggItem.setDurability((short) 56);
                        this.ItemID = plugin.var.GhastItemID;
                        this.ItemAmount = plugin.var.GhastItemAmount;
                        this.Percent = plugin.var.GhastChance;
                      }
                    } else
                      if (entity instanceof Enderman) {
                        if (plugin.var.EndermanEnabled) {
                          mob = "Enderman";
                          eggItem.setDurability((short) 58);
                          this.ItemID = plugin.var.EndermanItemID;
                          this.ItemAmount = plugin.var.EndermanItemAmount;
                          this.Percent = plugin.var.EndermanChance;
                        }
                      } else
                        if (entity instanceof Silverfish) {
                          if (plugin.var.SilverfishEnabled) {
                            mob = "Silverfish";
                            eggItem.setDurability((short) 60);
                            this.ItemID = plugin.var.SilverfishItemID;
                            this.ItemAmount = plugin.var.SilverfishItemAmount;
                            this.Percent = plugin.var.SilverfishChance;
                          }
                        } else
                          if (entity instanceof Blaze) {
                            if (plugin.var.BlazeEnabled) {
                              mob = "Blaze";
                              eggItem.setDurability((short) 61);
                              this.ItemID = plugin.var.BlazeItemID;
                              this.ItemAmount = plugin.var.BlazeItemAmount;
                              this.Percent = plugin.var.BlazeChance;
                            }
                          } else
                            if (entity instanceof Pig) {
                              if (plugin.var.PigEnabled) {
                                mob = "Pig";
                                eggItem.setDurability((short) 90);
                                this.ItemID = plugin.var.PigItemID;
                                this.ItemAmount = plugin.var.PigItemAmount;
                                this.Percent = plugin.var.PigChance;
                              }
                            } else
                              if (entity instanceof Sheep) {
                                if (plugin.var.SheepEnabled) {
                                  mob = "Sheep";
                                  eggItem.setDurability((short) 91);
                                  this.ItemID = plugin.var.SheepItemID;
                                  this.ItemAmount = plugin.var.SheepItemAmount;
                                  this.Percent = plugin.var.SheepChance;
                                }
                              } else
                                if (entity instanceof Cow && !(entity instanceof MushroomCow)) {
                                  if (plugin.var.CowEnabled) {
                                    mob = "Cow";
                                    eggItem.setDurability((short) 92);
                                    this.ItemID = plugin.var.CowItemID;
                                    this.ItemAmount = plugin.var.CowItemAmount;
                                    this.Percent = plugin.var.CowChance;
                                  }
                                } else
                                  if (entity instanceof Chicken) {
                                    if (plugin.var.ChickenEnabled) {
                                      mob = "Chicken";
                                      eggItem.setDurability((short) 93);
                                      this.ItemID = plugin.var.ChickenItemID;
                                      this.ItemAmount = plugin.var.ChickenItemAmount;
                                      this.Percent = plugin.var.ChickenChance;
                                    }
                                  } else
                                    if (entity instanceof Squid) {
                                      if (plugin.var.SquidEnabled) {
                                        mob = "Squid";
                                        eggItem.setDurability((short) 94);
                                        this.ItemID = plugin.var.SquidItemID;
                                        this.ItemAmount = plugin.var.SquidItemAmount;
                                        this.Percent = plugin.var.SquidChance;
                                      }
                                    } else
                                      if (entity instanceof Wolf) {
                                        // tamer is reset so saveMobData stores no owner for a
                                        // dispensed wolf.
                                        this.tamer = "null";
                                        if (((Wolf) entity).isAngry()) {
                                          if (plugin.var.AngryWolfEnabled) {
                                            mob = "Wolf";
                                            eggItem.setDurability((short) 95);
                                            this.ItemID = plugin.var.AngryWolfItemID;
                                            this.ItemAmount = plugin.var.AngryWolfItemAmount;
                                            this.Percent = plugin.var.AngryWolfChance;
                                          }
                                        } else
                                          if (!((Wolf) entity).isAngry()) {
                                            // Tamed calm wolves are never captured by a dispenser.
                                            if (((Tameable) entity).isTamed()) { return; }
                                            if (plugin.var.WolfEnabled) {
                                              eggItem.setDurability((short) 95);
                                              mob = "Wolf";
                                              this.ItemID = plugin.var.WolfItemID;
                                              this.ItemAmount = plugin.var.WolfItemAmount;
                                              this.Percent = plugin.var.WolfChance;
                                            }
                                          }
                                      } else
                                        if (entity instanceof MushroomCow) {
                                          if (plugin.var.MooshroomEnabled) {
                                            mob = "Mooshroom";
                                            eggItem.setDurability((short) 96);
                                            this.ItemID = plugin.var.MooshroomItemID;
                                            this.ItemAmount = plugin.var.MooshroomItemAmount;
                                            this.Percent = plugin.var.MooshroomChance;
                                          }
                                        } else
                                          if (entity instanceof Villager) {
                                            if (plugin.var.VillagerEnabled) {
                                              mob = "Villager";
                                              eggItem.setDurability((short) 120);
                                              this.ItemID = plugin.var.VillagerItemID;
                                              this.ItemAmount = plugin.var.VillagerItemAmount;
                                              this.Percent = plugin.var.VillagerChance;
                                            }
                                          } else
                                            if (entity instanceof Snowman) {
                                              if (plugin.var.SnowGolemEnabled) {
                                                mob = "SnowGolem";
                                                eggItem.setDurability((short) 97);
                                                this.ItemID = plugin.var.SnowGolemItemID;
                                                this.ItemAmount = plugin.var.SnowGolemItemAmount;
                                                this.Percent = plugin.var.SnowGolemChance;
                                              }
                                            } else
                                              if (entity instanceof IronGolem) {
                                                if (plugin.var.IronGolemEnabled) {
                                                  mob = "IronGolem";
                                                  eggItem.setDurability((short) 99);
                                                  this.ItemID = plugin.var.IronGolemItemID;
                                                  this.ItemAmount = plugin.var.IronGolemItemAmount;
                                                  this.Percent = plugin.var.IronGolemChance;
                                                }
                                              } else
                                                if (entity instanceof EnderDragon && plugin.var.EnderdragonEnabled) {
                                                  mob = "Enderdragon";
                                                  eggItem.setDurability((short) 63);
                                                  this.ItemID = plugin.var.EnderdragonItemID;
                                                  this.ItemAmount = plugin.var.EnderdragonItemAmount;
                                                  this.Percent = plugin.var.EnderdragonChance;
                                                }

    if (plugin.spoutListener != null) eggItem = plugin.spoutListener.replaceEgg(eggItem);

    // The roll happens even when no branch matched; it only matters for the test below.
    percentChance();

    // A nonzero durability shows a branch matched; the egg then drops when the roll is at most
    // Percent, the same rule Capture uses, with no capture items used.
    if (eggItem.getDurability() != 0 && this.Chance <= this.Percent) {

      dropCapture(player, entity, mob, eggItem, 0);
    }
  }

  /**
   * Returns {id} for "id", and {id, data} for "id;data" or "id:data", the shapes isHoldingCaptItem
   * expects. A missing or unparsable value fails every attempt, and the last one throws.
   */
  public Integer[] getCaptItem() {
    String s = plugin.getConfig().getString("CaptureItem.ItemID");
    int id = 0;
    int data = 0;

    try {
      id = Integer.parseInt(s);
      return new Integer[] { id };
    } catch (Exception e) {
      try {
        // A value without ';' throws at split[1] and the ':' form is tried.
        String[] split = s.split(";");
        id = Integer.parseInt(split[0]);
        data = Integer.parseInt(split[1]);
      } catch (Exception e1) {
        String[] split = s.split(":");
        id = Integer.parseInt(split[0]);
        data = Integer.parseInt(split[1]);
      }
    }

    return new Integer[] { id, data };

  }

}
