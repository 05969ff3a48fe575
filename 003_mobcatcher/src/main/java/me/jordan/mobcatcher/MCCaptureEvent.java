/*
 * Listens for players hitting or killing mobs while holding the configured capture item, and turns
 * the mob into a spawn egg in the player's inventory. The CaptureItem.MobsMustBeKilledToBeCaptured
 * setting picks the trigger: when it is false the damage handler calls Capture, and when it is
 * true the death handler does, using the entity's last damage cause. Capture reads its settings
 * from the plugin config on each call. It maps entity type and permissions to an egg durability, a
 * display name, a hostile or peaceful class and a Vault price, then rolls a chance, takes payment
 * and places the egg. percentChance writes the shared Chance field that Capture reads straight
 * after.
 */
package me.jordan.mobcatcher;

import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class MCCaptureEvent implements Listener {
    /**
     * Owning plugin, used for config lookups, the SignEvent sign-radius check, vaultCost and the
     * static economy used for refunds.
     */
    MobCatcher plugin;
    /**
     * Last roll from percentChance, from 1 to 100. It is stored on the listener rather than
     * returned, so Capture must call percentChance immediately before reading it.
     */
    private int Chance;

    /**
     * Keeps the plugin instance so each handler can read the live config instead of a copy taken
     * at startup.
     */
    public MCCaptureEvent(MobCatcher instance) {
        plugin = instance;
    }

    /**
     * Capture on hit: runs only when MobsMustBeKilledToBeCaptured is false, so this handler and
     * onEntityDeath never both capture for the same setting.
     */
    @EventHandler
    public void OnEntityDamage(final EntityDamageEvent event) {

        // Read on every event, so a config reload takes effect without re-registering the
        // listener.
        final int CaptID = plugin.getConfig().getInt("CaptureItem.ItemID");

        // Only entity-on-entity damage carries a damager. Fall, fire and similar causes fail the
        // instanceof test and are ignored.
        if (!plugin.getConfig().getBoolean("CaptureItem.MobsMustBeKilledToBeCaptured") && event instanceof EntityDamageByEntityEvent) {
            final EntityDamageByEntityEvent newEvent = (EntityDamageByEntityEvent) event;

            // Arrows and other non-player damagers fail this test, so only a direct melee hit from
            // a player can start a capture.
            if (newEvent.getDamager() instanceof Player) {
                final Player player = (Player) newEvent.getDamager();
                final Entity entity = newEvent.getEntity();

                // Compares the held item's numeric type id with CaptureItem.ItemID, so any item of
                // that type counts regardless of its durability.
                if (player.getItemInHand().getTypeId() == CaptID) {
                    final String world = player.getWorld().getName();
                    // Both conditions must hold: the world must be enabled under
                    // PluginEnabled.<worldName>, and signRadius must accept this entity and
                    // player.
                    if (plugin.getConfig().getBoolean("PluginEnabled." + world) && plugin.SignEvent.signRadius(entity, player) == true) {
                        // The hit is cut to 1 damage before Capture runs, so a failed or refused
                        // capture only wounds the mob slightly.
                        newEvent.setDamage(1);
                        Capture(player, entity, event);
                    }
                }
            }
        }
    }

    /**
     * Capture on kill: runs only when MobsMustBeKilledToBeCaptured is true. The killer is found
     * through the entity's last damage cause, not the death event itself.
     */
    @EventHandler
    public void onEntityDeath(final EntityDeathEvent event) {

        final int CaptID = plugin.getConfig().getInt("CaptureItem.ItemID");
        // May be null or a non-entity cause such as fire. The instanceof test below rejects both,
        // so the null case needs no separate check.
        final EntityDamageEvent damageCause = event.getEntity().getLastDamageCause();

        if (plugin.getConfig().getBoolean("CaptureItem.MobsMustBeKilledToBeCaptured") && damageCause instanceof EntityDamageByEntityEvent) {
            final EntityDamageByEntityEvent newEvent = (EntityDamageByEntityEvent) damageCause;

            if (newEvent.getDamager() instanceof Player) {
                final Player player = (Player) newEvent.getDamager();
                final Entity entity = newEvent.getEntity();

                if (player.getItemInHand().getTypeId() == CaptID) {
                    final String world = player.getWorld().getName();
                    // Same world and sign-radius gate as the damage handler, so both capture modes
                    // apply the same area rules.
                    if (plugin.getConfig().getBoolean("PluginEnabled." + world) && plugin.SignEvent.signRadius(entity, player) == true) {
                        // Experience and drops are cleared before Capture is called, so they are
                        // removed whatever Capture later decides.
                        event.setDroppedExp(0);
                        final List<ItemStack> drops = event.getDrops();
                        drops.clear();

                        Capture(player, entity, (Event) event);
                    }
                }
            }
        }
    }

    /**
     * Resolves the mob, checks chance and costs, then swaps the entity for an egg. Every refusal
     * ends with a chat message and a return, and the egg is placed only in the success paths or in
     * isFree.
     */
    public void Capture(Player player, Entity entity, Event event) {
        final int CaptID = plugin.getConfig().getInt("CaptureItem.ItemID");
        // When true, one capture item is taken on a paid capture. When false, captItemsUsed is 0
        // below.
        final boolean itemused = plugin.getConfig().getBoolean("CaptureItem.UsedOnCapture");
        final String PCostName = plugin.getConfig().getString("Cost.PeacefulMobs.ItemName");
        final int PCostID = plugin.getConfig().getInt("Cost.PeacefulMobs.ItemID");
        final int PCostAmount = plugin.getConfig().getInt("Cost.PeacefulMobs.Amount");
        final int PChance = plugin.getConfig().getInt("Cost.PeacefulMobs.Chance");
        final String HCostName = plugin.getConfig().getString("Cost.HostileMobs.ItemName");
        final int HCostID = plugin.getConfig().getInt("Cost.HostileMobs.ItemID");
        final int HCostAmount = plugin.getConfig().getInt("Cost.HostileMobs.Amount");
        final int HChance = plugin.getConfig().getInt("Cost.HostileMobs.Chance");

        // One config switch per mob type. allow-all bypasses each of them in the branches below.
        final boolean mob1 = plugin.getConfig().getBoolean("Mob.PigZombie");
        final boolean mob2 = plugin.getConfig().getBoolean("Mob.MagmaCube");
        final boolean mob3 = plugin.getConfig().getBoolean("Mob.CaveSpider");
        final boolean mob4 = plugin.getConfig().getBoolean("Mob.Creeper");
        final boolean mob5 = plugin.getConfig().getBoolean("Mob.Skeleton");
        final boolean mob6 = plugin.getConfig().getBoolean("Mob.Spider");
        final boolean mob7 = plugin.getConfig().getBoolean("Mob.Zombie");
        final boolean mob8 = plugin.getConfig().getBoolean("Mob.Slime");
        final boolean mob9 = plugin.getConfig().getBoolean("Mob.Ghast");
        final boolean mob10 = plugin.getConfig().getBoolean("Mob.Enderman");
        final boolean mob11 = plugin.getConfig().getBoolean("Mob.Sliverfish");
        final boolean mob12 = plugin.getConfig().getBoolean("Mob.Blaze");
        final boolean mob13 = plugin.getConfig().getBoolean("Mob.Pig");
        final boolean mob14 = plugin.getConfig().getBoolean("Mob.Sheep");
        final boolean mob15 = plugin.getConfig().getBoolean("Mob.Cow");
        final boolean mob16 = plugin.getConfig().getBoolean("Mob.Chicken");
        final boolean mob17 = plugin.getConfig().getBoolean("Mob.Squid");
        final boolean mob18 = plugin.getConfig().getBoolean("Mob.Wolf");
        final boolean mob19 = plugin.getConfig().getBoolean("Mob.MooShroom");
        final boolean mob20 = plugin.getConfig().getBoolean("Mob.Villager");

        // A single egg stack whose durability is set by the matching branch below. Durability
        // selects the egg variant.
        final ItemStack eggItem = new ItemStack(Material.MONSTER_EGG);
        // mob stays null when no branch matches, and that null is the signal at the check below
        // that skips the rest of the method.
        String mob = null;
        String mobType = null;
        // Filled from an integer VaultCost setting and widened to double for the economy calls.
        double mobcost = 0;

        // Each branch accepts the entity when its config switch is on and the player lacks the
        // matching no-* permissions, or whenever the player has mobcatcher.allow-all. In Bukkit
        // PigZombie extends Zombie, so this branch must stay ahead of the Zombie test or pig
        // zombies would become zombie eggs.
        if ((entity instanceof PigZombie && mob1 == true && !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-pigzombies")) || (entity instanceof PigZombie && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 57);
            mob = "Pig Zombie";
            mobType = "hostile";
            mobcost = plugin.getConfig().getInt("VaultCost.PigZombie");
        } else if ((entity instanceof MushroomCow && mob19 == true && !player.hasPermission("mobcatcher.no-peaceful")) || (entity instanceof MushroomCow && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 96);
            mob = "Mooshroom";
            mobType = "peaceful";
            mobcost = plugin.getConfig().getInt("VaultCost.Mooshroom");
        } else if ((entity instanceof MagmaCube && mob2 == true && !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-magmacubes")) || (entity instanceof MagmaCube && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 62);
            mob = "Magma Cube";
            mobType = "hostile";
            mobcost = plugin.getConfig().getInt("VaultCost.MagmaCube");
        } else if ((entity instanceof CaveSpider && mob3 == true && !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-cavespiders")) || (entity instanceof CaveSpider && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 59);
            mob = "Cave Spider";
            mobType = "hostile";
            mobcost = plugin.getConfig().getInt("VaultCost.CaveSpider");
        } else if ((entity instanceof Creeper && mob4 == true && !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-creepers")) || (entity instanceof Creeper && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 50);
            mob = "Creeper";
            mobType = "hostile";
            mobcost = plugin.getConfig().getInt("VaultCost.Creeper");
        } else if ((entity instanceof Skeleton && mob5 == true && !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-skeletons")) || (entity instanceof Skeleton && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 51);
            mob = "Skeleton";
            mobType = "hostile";
            mobcost = plugin.getConfig().getInt("VaultCost.Skeleton");
        } else if ((entity instanceof Spider && mob6 == true && !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-spiders")) || (entity instanceof Spider && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 52);
            mob = "Spider";
            mobType = "hostile";
            mobcost = plugin.getConfig().getInt("VaultCost.Spider");
        } else if ((entity instanceof Zombie && mob7 == true && !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-zombies")) || (entity instanceof Zombie && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 54);
            mob = "Zombie";
            mobType = "hostile";
            mobcost = plugin.getConfig().getInt("VaultCost.Zombie");
        } else if ((entity instanceof Slime && mob8 == true && !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-slimes")) || (entity instanceof Slime && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 55);
            mob = "Slime";
            mobType = "hostile";
            mobcost = plugin.getConfig().getInt("VaultCost.Slime");
        } else if ((entity instanceof Ghast && mob9 == true && !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-ghasts")) || (entity instanceof Ghast && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 56);
            mob = "Ghast";
            mobType = "hostile";
            mobcost = plugin.getConfig().getInt("VaultCost.Ghast");
        } else if ((entity instanceof Enderman && mob10 == true && !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-enderman")) || (entity instanceof Enderman && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 58);
            mob = "Enderman";
            mobType = "hostile";
            mobcost = plugin.getConfig().getInt("VaultCost.Enderman");
        } else if ((entity instanceof Silverfish && mob11 == true && !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-silverfish")) || (entity instanceof Silverfish && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 60);
            mob = "Silverfish";
            mobType = "hostile";
            mobcost = plugin.getConfig().getInt("VaultCost.Silverfish");
        } else if ((entity instanceof Blaze && mob12 == true && !player.hasPermission("mobcatcher.no-hostile") && !player.hasPermission("mobcatcher.no-blaze")) || (entity instanceof Blaze && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 61);
            mob = "Blaze";
            mobType = "hostile";
            mobcost = plugin.getConfig().getInt("VaultCost.Blaze");
        } // Peaceful Entities:
        else if ((entity instanceof Pig && mob13 == true && !player.hasPermission("mobcatcher.no-peaceful")) || (entity instanceof Pig && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 90);
            mob = "Pig";
            mobType = "peaceful";
            mobcost = plugin.getConfig().getInt("VaultCost.Pig");
        } else if ((entity instanceof Sheep && mob14 == true && !player.hasPermission("mobcatcher.no-peaceful")) || (entity instanceof Sheep && player.hasPermission("mobcatcher.allow-all"))) {
            // A sheared sheep needs Mob.ShearedSheep or allow-all. Otherwise the method returns
            // here, before any chance roll or charge.
            final Sheep sheep = (Sheep) entity;
            if (sheep.isSheared()) {

                if (plugin.getConfig().getBoolean("Mob.ShearedSheep") == true || player.hasPermission("mobcatcher.allow-all")) {
                    eggItem.setDurability((short) 91);
                    mob = "Sheep";
                    mobType = "peaceful";
                    mobcost = plugin.getConfig().getInt("VaultCost.Sheep");
                } else {
                    player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Sheared Sheep cannot be captured!");
                    return;
                }
            } else {
                // An unsheared sheep gets the same egg, name and price as the sheared case that is
                // allowed.
                eggItem.setDurability((short) 91);
                mob = "Sheep";
                mobType = "peaceful";
                mobcost = plugin.getConfig().getInt("VaultCost.Sheep");
            }
        } else if ((entity instanceof Cow && mob15 == true && !player.hasPermission("mobcatcher.no-peaceful")) || (entity instanceof Cow && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 92);
            mob = "Cow";
            mobType = "peaceful";
            mobcost = plugin.getConfig().getInt("VaultCost.Cow");
        } else if ((entity instanceof Chicken && mob16 == true && !player.hasPermission("mobcatcher.no-peaceful")) || (entity instanceof Chicken && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 93);
            mob = "Chicken";
            mobType = "peaceful";
            mobcost = plugin.getConfig().getInt("VaultCost.Chicken");
        } else if ((entity instanceof Squid && mob17 == true && !player.hasPermission("mobcatcher.no-peaceful")) || (entity instanceof Squid && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 94);
            mob = "Squid";
            mobType = "peaceful";
            mobcost = plugin.getConfig().getInt("VaultCost.Squid");
        } else if ((entity instanceof Wolf && mob18 == true && !player.hasPermission("mobcatcher.no-peaceful")) || (entity instanceof Wolf && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 95);
            mob = "Wolf";
            mobType = "peaceful";
            mobcost = plugin.getConfig().getInt("VaultCost.Wolf");
        } else if ((entity instanceof Villager && mob20 == true && !player.hasPermission("mobcatcher.no-peaceful")) || (entity instanceof Villager && player.hasPermission("mobcatcher.allow-all"))) {
            eggItem.setDurability((short) 120);
            mob = "Villager";
            mobType = "peaceful";
            mobcost = plugin.getConfig().getInt("VaultCost.Villager");
        } else {
            // Reached when the type is unlisted or every condition for it failed. mob stays null,
            // so nothing below runs.
            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Either you do not have permission or this mob type is not able to be captured.");
        }

        if (mob != null) {

            // Refreshes Chance before the test. Without this call the test would reuse the
            // previous capture's roll.
            percentChance();

            // Passes when the roll is at or below the class's configured chance. For example, with
            // PChance 30 a roll of 30 passes and 31 fails. A chance of 0 never passes and 100
            // always does, unless allow-all is held, which skips the roll entirely.
            if ((mobType == "peaceful" && Chance <= PChance && PChance != 0) || player.hasPermission("mobcatcher.allow-all") || (mobType == "hostile" && Chance <= HChance && HChance != 0)) {
                // SUCCESS
            } else {
                player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Failed to capture " + mob + "!");
                return;
            }

            // firstEmpty returns -1 when no slot is free. That case, and any index above 35, falls
            // through to the no-room message, so the egg only goes into slots 0 to 35.
            final int index = player.getInventory().firstEmpty();

            if (index >= 0 && index <= 35) {
                int captItemsUsed = 0;
                // Amount of capture items removed on a paid capture: 1 if
                // CaptureItem.UsedOnCapture is true, otherwise 0.
                if (itemused == true) { captItemsUsed = 1; } else { captItemsUsed = 0; }

                // The Vault charge runs before the isFree check, so mobcatcher.free does not skip
                // it. A false result from vaultCost ends the capture before any inventory change, and
                // a capture refused after the charge gives the money back.
                if (plugin.getConfig().getBoolean("Cost.Vault") && !plugin.vaultCost(player, mobcost, mob)) {
                    return;
                }
                // Any name outside these eight peaceful names takes the hostile cost path. A new
                // peaceful mob must be added to this list as well as given its peaceful mobType.
                if (mob != "Chicken" && mob != "Cow" && mob != "Wolf" && mob != "Villager" && mob != "Sheep" && mob != "Pig" && mob != "Mooshroom" && mob != "Squid") {
                    // With mobcatcher.free the egg is given here and no HCost or capture item is
                    // taken.
                    if (isFree(player, entity, index, eggItem, mob)) {
                        return;
                    }

                    // Requires at least HCostAmount items of id HCostID across the inventory. The
                    // capture item is removed first, then the cost items, then the entity, so the
                    // egg lands in the slot that firstEmpty found.
                    if (player.getInventory().contains(HCostID, HCostAmount)) {
                        player.getInventory().removeItem(new ItemStack(CaptID, captItemsUsed));
                        player.getInventory().removeItem(new ItemStack(HCostID, HCostAmount));
                        entity.remove();
                        eggItem.setAmount(1);
                        player.getInventory().setItem(index, eggItem);
                        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + mob + " successfully captured!");
                    } else {
                        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials.");
                        player.sendMessage(ChatColor.BLUE + "     Hostile Mobs Require: " + HCostAmount + " " + HCostName);
                        // Refund of the Vault price already charged above, paid only when
                        // Cost.Vault is on.
                        if (plugin.getConfig().getBoolean("Cost.Vault")) MobCatcher.economy.depositPlayer(player.getName(), mobcost);
                    }
                } else {
                    // Squid and Villager are not Animals in Bukkit, so they skip the baby check
                    // and use the else branch at the bottom.
                    if (entity instanceof Animals) {
                        final Animals animal = (Animals) entity;
                        // For Ageable mobs a negative age marks a baby. For example, an age of
                        // -24000 is rejected here unless Mob.BabyAnimals is true or the player has
                        // allow-all.
                        final int age = animal.getAge();

                        if (age < 0 && plugin.getConfig().getBoolean("Mob.BabyAnimals") != true && !player.hasPermission("mobcatcher.allow-all")) {
                            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Baby animals cannot be captured!");
                            // The refund here is skipped for mobcatcher.free holders, unlike the
                            // refunds in the missing-materials branches.
                            if (plugin.getConfig().getBoolean("Cost.Vault") && !player.hasPermission("mobcatcher.free")) MobCatcher.economy.depositPlayer(player.getName(), mobcost);
                        } else {
                            // An adult animal, or a baby that is allowed, goes on to the same
                            // free-or-pay steps as the hostile path, but priced with the peaceful
                            // cost item.
                            if (isFree(player, entity, index, eggItem, mob)) {
                                return;
                            }

                            // Checks the peaceful cost item and amount. The removal order matches
                            // the hostile path.
                            if (player.getInventory().contains(PCostID, PCostAmount)) {
                                player.getInventory().removeItem(new ItemStack(CaptID, captItemsUsed));
                                player.getInventory().removeItem(new ItemStack(PCostID, PCostAmount));
                                entity.remove();
                                eggItem.setAmount(1);
                                player.getInventory().setItem(index, eggItem);
                                player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + mob + " successfully captured!");
                            } else {
                                player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials.");
                                player.sendMessage(ChatColor.BLUE + "     Peaceful Mobs Require: " + PCostAmount + " " + PCostName);
                                if (plugin.getConfig().getBoolean("Cost.Vault")) MobCatcher.economy.depositPlayer(player.getName(), mobcost);
                            }
                        }
                    } else {
                        // Non-Animals peaceful mobs take the same free-or-pay steps with no age
                        // check.
                        if (isFree(player, entity, index, eggItem, mob)) {
                            return;
                        }

                        if (player.getInventory().contains(PCostID, PCostAmount)) {
                            player.getInventory().removeItem(new ItemStack(CaptID, captItemsUsed));
                            player.getInventory().removeItem(new ItemStack(PCostID, PCostAmount));
                            entity.remove();
                            eggItem.setAmount(1);
                            player.getInventory().setItem(index, eggItem);
                            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + mob + " successfully captured!");
                        } else {
                            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials.");
                            player.sendMessage(ChatColor.BLUE + "     Peaceful Mobs Require: " + PCostAmount + " " + PCostName);
                            if (plugin.getConfig().getBoolean("Cost.Vault")) MobCatcher.economy.depositPlayer(player.getName(), mobcost);
                        }
                    }
                }
            } else {
                // Reached when no inventory slot from 0 to 35 is empty. This happens after the
                // chance roll and before any Vault charge, so a full inventory costs nothing.
                player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + " There is no room for this " + mob + " in your inventory!");
            }
        }
    }

    /**
     * Rolls a uniform integer from 1 to 100 inclusive. nextInt(100) gives 0 to 99, and the +1
     * shifts that to 1 to 100.
     */
    public void percentChance() {
        final Random random = new Random();
        Chance = 1 + random.nextInt(100);
    }

    /**
     * Grants the capture at no item cost when the player has mobcatcher.free. It removes the
     * entity and places one egg in the given slot. Returning true tells Capture to stop, and false
     * means the paid path continues.
     */
    public boolean isFree(Player player, Entity entity, int index, ItemStack eggItem, String mob) {
        if (player.hasPermission("mobcatcher.free")) {
            entity.remove();
            eggItem.setAmount(1);
            player.getInventory().setItem(index, eggItem);
            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + mob + " successfully captured!");
            return true;
        }

        return false;
    }
}
