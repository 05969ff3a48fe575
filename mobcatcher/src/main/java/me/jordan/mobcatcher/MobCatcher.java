/*
 * Runs a Bukkit plugin for capturing mobs and ties its parts together at enable, disable and
 * command time. onEnable adds config defaults and writes the file, then registers the listeners
 * built with the plugin object. It hooks Vault, Spout and Shield when present, fills MCVariables,
 * sets the spawn-egg stack size by reflection, and then loads saved signs and mobs; onDisable
 * saves them and cancels tasks. Commands print values from MCVariables and the config, or change
 * held eggs, the sign list or the loaded config. Other classes share state through the static
 * economy, spoutListener, signEvent.signList and captureEvent.VaultCost.
 */
package me.jordan.mobcatcher;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.logging.Logger;

import me.jordan.mobcatcher.shield.MCShield;
import me.jordan.mobcatcher.spout.SpoutListener;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.minecraft.server.v1_4_R1.Item;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spout.Spout;

import com.malikk.shield.Shield;

/**
 * Plugin entry point. It adds config defaults, registers listeners, hooks Vault, Spout and Shield,
 * restores saved signs and mobs, sets the spawn-egg stack size and serves the /mobc subcommands.
 */
public class MobCatcher extends JavaPlugin {
	// hooks
	public static Vault vault = null;
	/**
	 * Static, so any class can read MobCatcher.economy without holding the plugin. It is assigned
	 * only inside setupEconomy, which runs only after Vault has been hooked, and onDisable does
	 * not clear it.
	 */
	public static Economy economy = null;
	/**
	 * Holds the Spout plugin object whenever a plugin named Spout of that type is installed,
	 * whether or not Spout.Enabled is true. The console reload sets it back to null when
	 * Spout.Enabled is false, and nothing in this class sets it again until the next enable.
	 */
	public Spout spout = null;

	/**
	 * Stays null unless Spout is present and Spout.Enabled was true at enable. Other code here
	 * uses it as the "Spout features on" flag.
	 */
	SpoutListener spoutListener = null;
	/**
	 * Built in onEnable only when a plugin named Shield of the Shield type is found. On servers
	 * without it the field keeps its null initial value, so any caller has to expect null.
	 */
	MCShield mcShield = null;

	/**
	 * Fetched by name from java.util.logging, so it is the server's shared logger rather than the
	 * per-plugin logger. LogMessage and the three hook messages in onEnable write through it, and
	 * the hook messages build their own "[name]" prefix with String.format.
	 */
	private Logger log = Logger.getLogger("Minecraft");

	/**
	 * These are built together with the plugin object, before onEnable loads the config.
	 */
	MCCaptureEvent captureEvent = new MCCaptureEvent(this);

	MCSpawnListener spawnEvent = new MCSpawnListener(this);

	/**
	 * Public so other classes can reach it. Its signList set is what the area subcommand walks and
	 * what deleteSignList empties, and it is also one of the four listeners registered in
	 * onEnable.
	 */
	public MCSign signEvent = new MCSign(this);

	MCPlayerListener playerListener = new MCPlayerListener(this);

	/**
	 * Both persisters are driven only from this class: Deserialize near the end of onEnable and
	 * Serialize at the start of onDisable. Signs are loaded before mobs, and mobs are saved before
	 * signs.
	 */
	MCSignPersister signPersistence = new MCSignPersister(this);
	MCMobPersister mobPersistence = new MCMobPersister(this);

	MCThrownEgg thrownEgg = new MCThrownEgg(this);
	/**
	 * Every field printed by the item, projectiles and settings subcommands comes from the current
	 * var. Its values are refreshed by var.setConfig at enable and on console reload, not read
	 * live from the config.
	 */
	MCVariables var = new MCVariables(this);
	MCScheduler scheduler = new MCScheduler(this);

	private int counter = 0;

	/**
	 * Compared with Bukkit.getBukkitVersion() at enable; the result only decides whether to warn.
	 */
	private final String bukkit = "1.4.7-R1.0";

	/**
	 * Appears only in the version-mismatch warning. The help headers print pdfile.getVersion()
	 * from the plugin description instead, so the two can differ if one is changed without the
	 * other.
	 */
	private final String mobc = "3.5";

	/**
	 * Bukkit calls this after construction, so every listener and persister field already exists.
	 * No step returns early: a missing hook only leaves its field null, and a Metrics failure is
	 * caught. The config file is written before anything reads it, and the steps that read saved
	 * data come last so they see the final config and hooks.
	 */
	@Override
	public void onEnable() {
		LogMessage("Author: ExampleDev");

		// A version mismatch only warns and enabling continues. The match is exact apart from
		// letter case, against "1.4.7-R1.0".
		if (!Bukkit.getBukkitVersion().equalsIgnoreCase(bukkit)) {
			// These three lines go to the console sender in red rather than through the logger, so
			// a mismatch is visible at startup without stopping the enable that follows.
			logWarning("You are not running the correct version of Craftbukkit for this version of MobCatcher.");
			logWarning("MobCatcher v" + mobc + " is intended to be run on CB " + bukkit);
			logWarning("Expect major bugs or failure to enable. Please do not report bugs until you are using compatible versions of CB and MobCatcher.");
		}

		// Must run before the Spout check, var.setConfig and the stackability switch, because they
		// read keys whose defaults are added here.
		loadConfiguration();

		// Listeners registered with this plugin as owner are unregistered by Bukkit when the
		// plugin is disabled, so onDisable has no unregister step of its own.
		final PluginManager pm = this.getServer().getPluginManager();

		// The four core listeners are registered unconditionally and before any hook is looked up.
		// They receive events even on a server with none of Vault, Spout or Shield installed.
		pm.registerEvents(captureEvent, this);
		pm.registerEvents(spawnEvent, this);
		pm.registerEvents(signEvent, this);
		pm.registerEvents(playerListener, this);

		// getPlugin looks a plugin up by the name in its description. The instanceof test below
		// also rejects an unrelated plugin that happens to use the name Vault, so the cast that
		// follows cannot throw ClassCastException.
		final Plugin vaultPlugin = getServer().getPluginManager().getPlugin("Vault");
		// instanceof is already false for null, so evaluating both operands with & cannot throw
		// when Vault is absent.
		if (vaultPlugin != null & vaultPlugin instanceof Vault) {
			MobCatcher.vault = (Vault) vaultPlugin;
			// The printed name and version are read from Vault's own description, not from this
			// plugin's.
			log.info(String.format("[%s] Hooked %s %s", getDescription().getName(), MobCatcher.vault.getDescription().getName(), MobCatcher.vault.getDescription().getVersion()));
			// The economy lookup only happens after Vault is hooked; without Vault, economy stays
			// null.
			setupEconomy();
		} else {
			LogMessage("Vault was not found.");
		}

		final Plugin spoutPlugin = getServer().getPluginManager().getPlugin("Spout");
		// Same pattern as the Vault check: a missing plugin makes instanceof false.
		if (spoutPlugin != null & spoutPlugin instanceof Spout) {
			spout = (Spout) spoutPlugin;
			// spout is set whenever the plugin is present, but the listener exists only when
			// Spout.Enabled is true. Code that needs Spout features checks spoutListener, not
			// spout.
			if (getConfig().getBoolean("Spout.Enabled")) {
				// Registered the same way as the core listeners, so Bukkit delivers its events
				// from here on. The non-null field is what the clean subcommand and the Spout
				// metrics plotters test.
				spoutListener = new SpoutListener(this);
				pm.registerEvents(spoutListener, this);
			}
			// Logged whenever the Spout plugin is present, even when Spout.Enabled is false and no
			// listener was created, so this log line alone does not show whether Spout features
			// are on.
			log.info(String.format("[%s] Hooked Spout", getDescription().getName()));
		} else {
			LogMessage("Spout was not found.");
		}

		final Plugin shieldPlugin = getServer().getPluginManager().getPlugin("Shield");
		// Same pattern as the Vault and Spout checks.
		if (shieldPlugin != null & shieldPlugin instanceof Shield) {
			// The wrapper is given both the Shield plugin and this plugin, and it is built only
			// here during enable.
			mcShield = new MCShield((Shield) shieldPlugin, this);
			log.info(String.format("[%s] Hooked Shield", getDescription().getName()));
		} else {
			LogMessage("Shield was not found.");
		}

		// loadConfiguration has already saved the file, so this normally holds and var is filled
		// from the current config.
		if(new File(this.getDataFolder(), "config.yml").exists())
			var.setConfig();
		
		// Runs after the config is loaded, so the saved value (default true) decides. One of the
		// two branches always runs, so the egg stack size is set on every enable.
		if(this.getConfig().getBoolean("SaveDataAndRemoveStackability")){
			LogMessage("remove stackability: true");
			// removeStackability catches and prints its own exceptions, so a reflection failure
			// here does not stop the saved signs and mobs from loading below.
			removeStackability();
		}else{
			LogMessage("remove stackability: false");
			// Runs on every enable with the option off, even if the limit was never lowered,
			// writing 64 each time.
			addStackability();
		}

		// Saved data is loaded only after config, listeners and hooks are set up. onDisable saves
		// mobs first, then signs.
		signPersistence.Deserialize();

		// Restored after the sign data, once every hook and listener is in place.
		mobPersistence.Deserialize();

		// Metrics failures are printed and swallowed so that enabling still completes.
		try {
			// Metrics is not imported, so it is a class from this same package. Creating it,
			// building the graph and starting it all sit inside the try, so any exception they
			// throw is caught below.
			Metrics metrics = new Metrics(this);
			// A single graph named Spout carries the two plotters added next.
			Metrics.Graph graph = metrics.createGraph("Spout");
			graph.addPlotter(new Metrics.Plotter("Using Spout Features"){
				@Override
				public int getValue() {
					// The two plotters are complements, so exactly one reports 1. The value is
					// read whenever metrics collects data, so a reload that clears spoutListener
					// changes what is reported.
					return spoutListener != null?1:0;
				}
			});

			graph.addPlotter(new Metrics.Plotter("Not Using Spout Features"){
				@Override
				public int getValue() {
					return spoutListener == null?1:0;
				}
			});
			
			// The graph is complete, with both plotters, before it is attached and before start is
			// called.
			metrics.addGraph(graph);
			// start is the last call in the try. If anything above throws, metrics is never
			// started and the "Starting Plugin Metrics" line is skipped.
			metrics.start();
			LogMessage("Starting Plugin Metrics");
		} catch (Exception e) {
			// The trace goes to standard error, not through LogMessage, so it carries no plugin
			// prefix.
			e.printStackTrace();
		}
		

		// Reached even after a Metrics failure, because that exception was caught above.
		LogMessage("Enabled");
	}

	/**
	 * Bukkit calls this when the plugin is disabled, including on server stop and reload. The
	 * saves work on whatever in-memory state the listeners and persisters hold at this moment.
	 */
	@Override
	public void onDisable() {
		// With no try block around these calls, an exception from the mob save would skip the sign
		// save, the task cancellation and the Disabled message after it.
		mobPersistence.Serialize();

		signPersistence.Serialize();
		// Tasks are cancelled only after both saves have run.
		this.getServer().getScheduler().cancelTasks(this);
		LogMessage("Disabled");
	}

	/**
	 * Adds the plugin name as a prefix because the shared "Minecraft" logger has none of its own.
	 */
	public void LogMessage(String msg) {
		// The name comes from the plugin description and is read again on every call, so each
		// message carries the plugin's declared name.
		PluginDescriptionFile pdfile = this.getDescription();

		this.log.info("[" + pdfile.getName() + "] " + msg);
	}

	/**
	 * Goes to the console sender in red, with no plugin-name prefix.
	 */
	public void logWarning(String msg) {
		// Uses the global Bukkit server rather than getServer(). Messages sent to the console
		// sender do not pass through this plugin's logger.
		ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();

		console.sendMessage(ChatColor.RED + msg);
	}

	/**
	 * Serves both /mobcatcher and /mobc. Console senders get output through LogMessage into the
	 * server log, and players get coloured chat lines. Subcommand names in args[0] and mob names
	 * in args[1] match ignoring case. An unknown subcommand falls through every branch without any
	 * reply.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		// Read once here; its version feeds every player header line below.
		PluginDescriptionFile pdfile = this.getDescription();

		// /mobcatcher prints help whatever arguments follow.
		if (cmd.getName().equalsIgnoreCase("mobcatcher")) {
			// Any sender that is not a player, such as the console or a command block, gets the
			// help written to the server log through LogMessage rather than as a reply to itself.
			if (!(sender instanceof Player)) {
				LogMessage(" ---Commands---");
				LogMessage("  /mobc item - Displays the Capture Item settings");
				LogMessage("  /mobc projectiles - Displays projectile settings");
				LogMessage("  /mobc settings [mob] - Displays Settings");
				LogMessage("  /mobc worlds - Displays the Worlds MobCatcher is enabled in");
				LogMessage("  /mobc area - Returns how many protective signs the player is within the radius of");
				LogMessage("  /mobc clean - removes data from an egg");
				LogMessage("  /mobc resetsigndata - resets protective sign data file");
				LogMessage("  /mobc reload -  reloads config file");
			} else {
				((Player) sender).sendMessage(" ");
				((Player) sender).sendMessage(ChatColor.GREEN + "|----------" + ChatColor.YELLOW + "MobCatcher v" + pdfile.getVersion() + ChatColor.GREEN + "----------|");
				((Player) sender).sendMessage(ChatColor.YELLOW + " ---Commands---");
				((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc item " + ChatColor.BLUE + "- Displays the Capture Item settings");
				((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc projectiles " + ChatColor.BLUE + "- Displays projectile settings");
				((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc settings [mob]" + ChatColor.BLUE + "- Displays Settings");
				((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc worlds " + ChatColor.BLUE + "- Displays the Worlds MobCatcher is enabled in");
				((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc area " + ChatColor.BLUE + "- Returns how many protective signs the you are within the radius of");
				((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc clean" + ChatColor.BLUE + "- Removes data from an egg");
				((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc resetsigndata " + ChatColor.BLUE + "- resets protective sign data file");
				((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc reload " + ChatColor.BLUE + "- reloads config file");
			}
		}

		// Tested separately from the /mobcatcher check, but a command has a single name, so at
		// most one of the two blocks runs per call.
		if (cmd.getName().equalsIgnoreCase("mobc")) {
			// With no arguments, /mobc prints the same help as /mobcatcher.
			if (args.length == 0) {
				// This help list repeats the one under /mobcatcher line for line, so a change to
				// one needs the same change to the other to keep both commands in step.
				if (!(sender instanceof Player)) {
					LogMessage(" ---Commands---");
					LogMessage("  /mobc item - Displays the Capture Item settings");
					LogMessage("  /mobc projectiles - Displays projectile settings");
					LogMessage("  /mobc settings [mob] - Displays Settings");
					LogMessage("  /mobc worlds - Displays the Worlds MobCatcher is enabled in");
					LogMessage("  /mobc area - Returns how many protective signs the player is within the radius of");
					LogMessage("  /mobc clean - removes data from an egg");
					LogMessage("  /mobc resetsigndata - resets protective sign data file");
					LogMessage("  /mobc reload -  reloads config file");
				} else {
					((Player) sender).sendMessage(" ");
					((Player) sender).sendMessage(ChatColor.GREEN + "|----------" + ChatColor.YELLOW + "MobCatcher v" + pdfile.getVersion() + ChatColor.GREEN + "----------|");
					((Player) sender).sendMessage(ChatColor.YELLOW + " ---Commands---");
					((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc item " + ChatColor.BLUE + "- Displays the Capture Item settings");
					((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc projectiles " + ChatColor.BLUE + "- Displays projectile settings");
					((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc settings [mob] " + ChatColor.BLUE + "- Displays Settings");
					((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc worlds " + ChatColor.BLUE + "- Displays the Worlds MobCatcher is enabled in");
					((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc area " + ChatColor.BLUE + "- Returns how many protective signs the you are within the radius of");
					((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc clean" + ChatColor.BLUE + "- Removes data from an egg");
					((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc resetsigndata " + ChatColor.BLUE + "- resets protective sign data file");
					((Player) sender).sendMessage(ChatColor.YELLOW + "  /mobc reload " + ChatColor.BLUE + "- reloads config file");
				}
			} else {
				// In this branch args has at least one element, so reading args[0] cannot go out
				// of bounds. The subcommand checks run top to bottom and the first match wins.
				if (args[0].equalsIgnoreCase("item")) {
					if (!(sender instanceof Player)) {
						LogMessage(" ---MobCatcher Item---");
						// Each value is a var field printed with Java's default string form, so
						// booleans show as true or false and numbers as stored by var.setConfig.
						LogMessage("     Enabled: " + var.directEnabled);
						LogMessage("     Capture Item: " + var.CaptName);
						LogMessage("     ID: " + var.CaptId);
						LogMessage("     Used on Capture: " + var.itemused);
						LogMessage("     Returned after Spawn: " + var.itemreturned);
					} else {
						((Player) sender).sendMessage(" ");
						((Player) sender).sendMessage(ChatColor.GREEN + "|----------" + ChatColor.YELLOW + "MobCatcher v" + pdfile.getVersion() + ChatColor.GREEN + "----------|");
						((Player) sender).sendMessage(ChatColor.YELLOW + " --Capture--");
						((Player) sender).sendMessage(ChatColor.BLUE + "     Enabled: " + var.directEnabled);
						((Player) sender).sendMessage(ChatColor.BLUE + "     Capture Item: " + var.CaptName + "   ID: " + var.CaptId);
						((Player) sender).sendMessage(ChatColor.BLUE + "     Used on Capture: " + var.itemused);
						((Player) sender).sendMessage(ChatColor.BLUE + "     Returned after Spawn: " + var.itemreturned);
					}
				} else if (args[0].equalsIgnoreCase("projectiles")) {
					if (!(sender instanceof Player)) {
						LogMessage(" ---MobCatcher Projectiles---");
						// As with the item subcommand, these are var fields filled by the last
						// var.setConfig, so edits to config.yml show here only after a console
						// reload.
						LogMessage("     Eggs: " + var.egg);
						LogMessage("     Snowballs: " + var.snoB);
						LogMessage("     Arrows: " + var.arrow);
					} else {
						((Player) sender).sendMessage(" ");
						((Player) sender).sendMessage(ChatColor.GREEN + "|----------" + ChatColor.YELLOW + "MobCatcher v" + pdfile.getVersion() + ChatColor.GREEN + "----------|");
						((Player) sender).sendMessage(ChatColor.YELLOW + " --Projectiles--");
						((Player) sender).sendMessage(ChatColor.BLUE + "     Eggs: " + var.egg);
						((Player) sender).sendMessage(ChatColor.BLUE + "     Snowballs: " + var.snoB);
						((Player) sender).sendMessage(ChatColor.BLUE + "     Arrows: " + var.arrow);
					}
				} else if(args[0].equalsIgnoreCase("clean")) {
					// Only a player has a held item to inspect.
					if (sender instanceof Player) {
						Player player = (Player) sender;
						ItemStack item = player.getItemInHand();
						// Custom eggs are recognised only while spoutListener exists, so after a
						// reload that clears it only plain monster eggs qualify.
						if(item.getType() == Material.MONSTER_EGG || (this.spoutListener != null && this.spoutListener.isCustomEgg(item))) {
							// An egg counts as carrying data if it has the ARROW_DAMAGE
							// enchantment or Namer reports a non-zero ID.
							if(item.containsEnchantment(Enchantment.ARROW_DAMAGE) || Namer.getID(item) != 0){
								// The new stack keeps only type, amount and durability. On spawn
								// eggs the durability selects the mob, so that survives while
								// enchantments and other stored data are dropped.
								player.setItemInHand(new ItemStack(item.getType(), item.getAmount(), item.getDurability()));
								// The replacement stack is set before this message is sent, so the
								// reply follows the change to the player's hand.
								player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Data removed.");
							}else {
								player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "No data found.");
							}
						} else {
							// Reached when the held item is neither a plain monster egg nor, with
							// Spout features on, a custom egg.
							player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "This is not a spawn egg");
						}
					} else {
						// Needs an item in hand, so the console gets this reply instead.
						sender.sendMessage("This command can only be used in-game.");
					}
				} else if (args[0].equalsIgnoreCase("settings")) {
					if (!(sender instanceof Player)) {
						// ComplexConfig.Enabled chooses between the peaceful/hostile summary and
						// the per-mob listing. The console gets every mob at once, while a player
						// must name one.
						if (!this.getConfig().getBoolean("ComplexConfig.Enabled")) {
							// Simple mode shows two groups, peaceful and hostile, each as cost,
							// item id, MustBeKilled and chance. Here the chance is printed with a
							// percent sign appended.
							LogMessage(" ---MobCatcher Settings---");
							LogMessage(" --Peaceful Cost--");
							// Cost is the amount and the configured item name joined by a single
							// space.
							LogMessage("     Cost: " + var.PCostAmount + " " + var.PCostName);
							LogMessage("     ID: " + var.PCostID);
							LogMessage("     MustBeKilled: " + var.PKilled);
							LogMessage("     Chance: " + var.PChance + "%");
							LogMessage(" --Hostile Cost--");
							LogMessage("     Cost: " + var.HCostAmount + " " + var.HCostName);
							LogMessage("     ID: " + var.HCostID);
							LogMessage("     MustBeKilled: " + var.HKilled);
							LogMessage("     Chance: " + var.HChance + "%");
						} else {
							// The console listing covers every mob in this fixed order, five log
							// lines per mob, with the cost text built by getCostString.
							LogMessage(" ---MobCatcher Settings---");

							LogMessage(" --PigZombie--");
							LogMessage("     Enabled: " + var.PigZombieEnabled);
							// getCostString parses the id here, so an ItemID it cannot parse or
							// map throws out of onCommand and the listing stops at that mob.
							LogMessage("     Item Cost: " + var.PigZombieItemAmount + getCostString(var.PigZombieItemID, var.PigZombieItemAmount));
							// In this per-mob listing the chance is printed without the percent
							// sign used in simple mode.
							LogMessage("     Chance: " + var.PigZombieChance);
							LogMessage("     MustBeKilled: " + var.PigZombieKilled);

							LogMessage(" --MagmaCube--");
							LogMessage("     Enabled: " + var.MagmaCubeEnabled);
							LogMessage("     Item Cost: " + var.MagmaCubeItemAmount + getCostString(var.MagmaCubeItemID, var.MagmaCubeItemAmount));
							LogMessage("     Chance: " + var.MagmaCubeChance);
							LogMessage("     MustBeKilled: " + var.MagmaCubeKilled);

							LogMessage(" --CaveSpider--");
							LogMessage("     Enabled: " + var.CaveSpiderEnabled);
							LogMessage("     Item Cost: " + var.CaveSpiderItemAmount + getCostString(var.CaveSpiderItemID, var.CaveSpiderItemAmount));
							LogMessage("     Chance: " + var.CaveSpiderChance);
							LogMessage("     MustBeKilled: " + var.CaveSpiderKilled);

							LogMessage(" --Creeper--");
							LogMessage("     Enabled: " + var.CreeperEnabled);
							LogMessage("     Item Cost: " + var.CreeperItemAmount + getCostString(var.CreeperItemID, var.CreeperItemAmount));
							LogMessage("     Chance: " + var.CreeperChance);
							LogMessage("     MustBeKilled: " + var.CreeperKilled);

							LogMessage(" --Skeleton--");
							LogMessage("     Enabled: " + var.SkeletonEnabled);
							LogMessage("     Item Cost: " + var.SkeletonItemAmount + getCostString(var.SkeletonItemID, var.SkeletonItemAmount));
							LogMessage("     Chance: " + var.SkeletonChance);
							LogMessage("     MustBeKilled: " + var.SkeletonKilled);

							LogMessage(" --Spider--");
							LogMessage("     Enabled: " + var.SpiderEnabled);
							LogMessage("     Item Cost: " + var.SpiderItemAmount + getCostString(var.SpiderItemID, var.SpiderItemAmount));
							LogMessage("     Chance: " + var.SpiderChance);
							LogMessage("     MustBeKilled: " + var.SpiderKilled);

							LogMessage(" --Zombie--");
							LogMessage("     Enabled: " + var.ZombieEnabled);
							LogMessage("     Item Cost: " + var.ZombieItemAmount + getCostString(var.ZombieItemID, var.ZombieItemAmount));
							LogMessage("     Chance: " + var.ZombieChance);
							LogMessage("     MustBeKilled: " + var.ZombieKilled);

							LogMessage(" --Slime--");
							LogMessage("     Enabled: " + var.SlimeEnabled);
							LogMessage("     Item Cost: " + var.SlimeItemAmount + getCostString(var.SlimeItemID, var.SlimeItemAmount));
							LogMessage("     Chance: " + var.SlimeChance);
							LogMessage("     MustBeKilled: " + var.SlimeKilled);

							LogMessage(" --Ghast--");
							LogMessage("     Enabled: " + var.GhastEnabled);
							LogMessage("     Item Cost: " + var.GhastItemAmount + getCostString(var.GhastItemID, var.GhastItemAmount));
							LogMessage("     Chance: " + var.GhastChance);
							LogMessage("     MustBeKilled: " + var.GhastKilled);

							LogMessage(" --Enderman--");
							LogMessage("     Enabled: " + var.EndermanEnabled);
							LogMessage("     Item Cost: " + var.EndermanItemAmount + getCostString(var.EndermanItemID, var.EndermanItemAmount));
							LogMessage("     Chance: " + var.EndermanChance);
							LogMessage("     MustBeKilled: " + var.EndermanKilled);

							LogMessage(" --Silverfish--");
							LogMessage("     Enabled: " + var.SilverfishEnabled);
							LogMessage("     Item Cost: " + var.SilverfishItemAmount + getCostString(var.SilverfishItemID, var.SilverfishItemAmount));
							LogMessage("     Chance: " + var.SilverfishChance);
							LogMessage("     MustBeKilled: " + var.SilverfishKilled);

							LogMessage(" --Blaze--");
							LogMessage("     Enabled: " + var.BlazeEnabled);
							LogMessage("     Item Cost: " + var.BlazeItemAmount + getCostString(var.BlazeItemID, var.BlazeItemAmount));
							LogMessage("     Chance: " + var.BlazeChance);
							LogMessage("     MustBeKilled: " + var.BlazeKilled);

							LogMessage(" --Pig--");
							LogMessage("     Enabled: " + var.PigEnabled);
							LogMessage("     Item Cost: " + var.PigItemAmount + getCostString(var.PigItemID, var.PigItemAmount));
							LogMessage("     Chance: " + var.PigChance);
							LogMessage("     MustBeKilled: " + var.PigKilled);

							LogMessage(" --Sheep--");
							LogMessage("     Enabled: " + var.SheepEnabled);
							LogMessage("     Item Cost: " + var.SheepItemAmount + getCostString(var.SheepItemID, var.SheepItemAmount));
							LogMessage("     Chance: " + var.SheepChance);
							LogMessage("     MustBeKilled: " + var.SheepKilled);

							LogMessage(" --Cow--");
							LogMessage("     Enabled: " + var.CowEnabled);
							LogMessage("     Item Cost: " + var.CowItemAmount + getCostString(var.CowItemID, var.CowItemAmount));
							LogMessage("     Chance: " + var.CowChance);
							LogMessage("     MustBeKilled: " + var.CowKilled);

							LogMessage(" --Chicken--");
							LogMessage("     Enabled: " + var.ChickenEnabled);
							LogMessage("     Item Cost: " + var.ChickenItemAmount + getCostString(var.ChickenItemID, var.ChickenItemAmount));
							LogMessage("     Chance: " + var.ChickenChance);
							LogMessage("     MustBeKilled: " + var.ChickenKilled);

							LogMessage(" --Squid--");
							LogMessage("     Enabled: " + var.SquidEnabled);
							LogMessage("     Item Cost: " + var.SquidItemAmount + getCostString(var.SquidItemID, var.SquidItemAmount));
							LogMessage("     Chance: " + var.SquidChance);
							LogMessage("     MustBeKilled: " + var.SquidKilled);

							LogMessage(" --Wolf--");
							LogMessage("     Enabled: " + var.WolfEnabled);
							LogMessage("     Item Cost: " + var.WolfItemAmount + getCostString(var.WolfItemID, var.WolfItemAmount));
							LogMessage("     Chance: " + var.WolfChance);
							LogMessage("     MustBeKilled: " + var.WolfKilled);

							LogMessage(" --AngryWolf--");
							LogMessage("     Enabled: " + var.AngryWolfEnabled);
							LogMessage("     Item Cost: " + var.AngryWolfItemAmount + getCostString(var.AngryWolfItemID, var.AngryWolfItemAmount));
							LogMessage("     Chance: " + var.AngryWolfChance);
							LogMessage("     MustBeKilled: " + var.AngryWolfKilled);

							LogMessage(" --Mooshroom--");
							LogMessage("     Enabled: " + var.MooshroomEnabled);
							LogMessage("     Item Cost: " + var.MooshroomItemAmount + getCostString(var.MooshroomItemID, var.MooshroomItemAmount));
							LogMessage("     Chance: " + var.MooshroomChance);
							LogMessage("     MustBeKilled: " + var.MooshroomKilled);

							LogMessage(" --Villager--");
							LogMessage("     Enabled: " + var.VillagerEnabled);
							LogMessage("     Item Cost: " + var.VillagerItemAmount + getCostString(var.VillagerItemID, var.VillagerItemAmount));
							LogMessage("     Chance: " + var.VillagerChance);
							LogMessage("     MustBeKilled: " + var.VillagerKilled);

							LogMessage(" --Ocelot--");
							LogMessage("     Enabled: " + var.OcelotEnabled);
							LogMessage("     Item Cost: " + var.OcelotItemAmount + getCostString(var.OcelotItemID, var.OcelotItemAmount));
							LogMessage("     Chance: " + var.OcelotChance);
							LogMessage("     MustBeKilled: " + var.OcelotKilled);

							LogMessage(" --IronGolem--");
							LogMessage("     Enabled: " + var.IronGolemEnabled);
							LogMessage("     Item Cost: " + var.IronGolemItemAmount + getCostString(var.IronGolemItemID, var.IronGolemItemAmount));
							LogMessage("     Chance: " + var.IronGolemChance);
							LogMessage("     MustBeKilled: " + var.IronGolemKilled);

							LogMessage(" --SnowGolem--");
							LogMessage("     Enabled: " + var.SnowGolemEnabled);
							LogMessage("     Item Cost: " + var.SnowGolemItemAmount + getCostString(var.SnowGolemItemID, var.SnowGolemItemAmount));
							LogMessage("     Chance: " + var.SnowGolemChance);
							LogMessage("     MustBeKilled: " + var.SnowGolemKilled);

							LogMessage(" --Enderdragon--");
							LogMessage("     Enabled: " + var.EnderdragonEnabled);
							LogMessage("     Item Cost: " + var.EnderdragonItemAmount + getCostString(var.EnderdragonItemID, var.EnderdragonItemAmount));
							LogMessage("     Chance: " + var.EnderdragonChance);
							LogMessage("     MustBeKilled: " + var.EnderdragonKilled);
						}
					} else {
						// Players in simple mode get the same two-group summary as the console,
						// with ID and MustBeKilled on one line. In complex mode they see one mob
						// at a time, chosen by args[1].
						if (!this.getConfig().getBoolean("ComplexConfig.Enabled")) {
							((Player) sender).sendMessage(" ");
							((Player) sender).sendMessage(ChatColor.GREEN + "|----------" + ChatColor.YELLOW + "MobCatcher v" + pdfile.getVersion() + ChatColor.GREEN + "----------|");
							((Player) sender).sendMessage(ChatColor.YELLOW + " ---Item Cost---");
							((Player) sender).sendMessage(ChatColor.YELLOW + " --Peaceful Cost--");
							((Player) sender).sendMessage(ChatColor.BLUE + "     Cost: " + var.PCostAmount + " " + var.PCostName);
							((Player) sender).sendMessage(ChatColor.BLUE + "     ID: " + var.PCostID + "     MustBeKilled: " + var.PKilled);
							((Player) sender).sendMessage(ChatColor.BLUE + "     Chance: " + var.PChance + "%");
							((Player) sender).sendMessage(ChatColor.YELLOW + " --Hostile Cost--");
							((Player) sender).sendMessage(ChatColor.BLUE + "     Cost: " + var.HCostAmount + " " + var.HCostName);
							((Player) sender).sendMessage(ChatColor.BLUE + "     ID: " + var.HCostID + "     MustBeKilled " + var.HKilled);
							((Player) sender).sendMessage(ChatColor.BLUE + "     Chance: " + var.HChance + "%");
						} else {

							// Only exactly one mob name is handled. More arguments print nothing,
							// and a name that matches no branch below prints only the header.
							if (args.length == 1) {
								((Player) sender).sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Please specify a Mob type.");
							} else if (args.length == 2) {
								((Player) sender).sendMessage(" ");
								((Player) sender).sendMessage(ChatColor.GREEN + "|----------" + ChatColor.YELLOW + "MobCatcher v" + pdfile.getVersion() + ChatColor.GREEN + "----------|");
								// Names match ignoring case, and some mobs take a second name:
								// ZombiePigman, Cat, Snowman and MushroomCow.
								if (args[1].equalsIgnoreCase("PigZombie") || args[1].equalsIgnoreCase("ZombiePigman")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---PigZombie---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.PigZombieEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.PigZombieItemAmount + getCostString(var.PigZombieItemID, var.PigZombieItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.PigZombieVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.PigZombieChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.PigZombieKilled);
								} else if (args[1].equalsIgnoreCase("MagmaCube")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---MagmaCube---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.MagmaCubeEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.MagmaCubeItemAmount + getCostString(var.MagmaCubeItemID, var.MagmaCubeItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.MagmaCubeVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.MagmaCubeChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.MagmaCubeKilled);
								} else if (args[1].equalsIgnoreCase("CaveSpider")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---CaveSpider---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.CaveSpiderEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.CaveSpiderItemAmount + getCostString(var.CaveSpiderItemID, var.CaveSpiderItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.CaveSpiderVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.CaveSpiderChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.CaveSpiderKilled);
								} else if (args[1].equalsIgnoreCase("Creeper")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Creeper---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.CreeperEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.CreeperItemAmount + getCostString(var.CreeperItemID, var.CreeperItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.CreeperVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.CreeperChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.CreeperKilled);
								} else if (args[1].equalsIgnoreCase("Skeleton")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Skeleton---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.SkeletonEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SkeletonItemAmount + getCostString(var.SkeletonItemID, var.SkeletonItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SkeletonVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SkeletonChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SkeletonKilled);
								} else if (args[1].equalsIgnoreCase("Spider")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Spider---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.SpiderEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SpiderItemAmount + getCostString(var.SpiderItemID, var.SpiderItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SpiderVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SpiderChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SpiderKilled);
								} else if (args[1].equalsIgnoreCase("Zombie")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Zombie---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.ZombieEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.ZombieItemAmount + getCostString(var.ZombieItemID, var.ZombieItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.ZombieVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.ZombieChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.ZombieKilled);
								} else if (args[1].equalsIgnoreCase("Slime")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Slime---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.SlimeEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SlimeItemAmount + getCostString(var.SlimeItemID, var.SlimeItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SlimeVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SlimeChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SlimeKilled);
								} else if (args[1].equalsIgnoreCase("Ghast")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Ghast---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.GhastEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.GhastItemAmount + getCostString(var.GhastItemID, var.GhastItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.GhastVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.GhastChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.GhastKilled);
								} else if (args[1].equalsIgnoreCase("Enderman")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Enderman---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.EndermanEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.EndermanItemAmount + getCostString(var.EndermanItemID, var.EndermanItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.EndermanVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.EndermanChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.EndermanKilled);
								} else if (args[1].equalsIgnoreCase("Silverfish")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Silverfish---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.SilverfishEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SilverfishItemAmount + getCostString(var.SilverfishItemID, var.SilverfishItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SilverfishVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SilverfishChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SilverfishKilled);
								} else if (args[1].equalsIgnoreCase("Blaze")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Blaze---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.BlazeEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.BlazeItemAmount + getCostString(var.BlazeItemID, var.BlazeItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.BlazeVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.BlazeChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.BlazeKilled);
								} else if (args[1].equalsIgnoreCase("Pig")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Pig---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.PigEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.PigItemAmount + getCostString(var.PigItemID, var.PigItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.PigVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.PigChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.PigKilled);
								} else if (args[1].equalsIgnoreCase("Sheep")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Sheep---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.SheepEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SheepItemAmount + getCostString(var.SheepItemID, var.SheepItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SheepVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SheepChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SheepKilled);
								} else if (args[1].equalsIgnoreCase("Cow")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Cow---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.CowEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.CowItemAmount + getCostString(var.CowItemID, var.CowItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.CowVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.CowChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.CowKilled);
								} else if (args[1].equalsIgnoreCase("Chicken")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Chicken---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.ChickenEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.ChickenItemAmount + getCostString(var.ChickenItemID, var.ChickenItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.ChickenVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.ChickenChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.ChickenKilled);
								} else if (args[1].equalsIgnoreCase("Squid")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Squid---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.SquidEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SquidItemAmount + getCostString(var.SquidItemID, var.SquidItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SquidVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SquidChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SquidKilled);
								} else if (args[1].equalsIgnoreCase("Wolf")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Wolf---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.WolfEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.WolfItemAmount + getCostString(var.WolfItemID, var.WolfItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.WolfVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.WolfChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.WolfKilled);
								} else if (args[1].equalsIgnoreCase("AngryWolf")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---AngryWolf---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.AngryWolfEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.AngryWolfItemAmount + getCostString(var.AngryWolfItemID, var.AngryWolfItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.AngryWolfVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.AngryWolfChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.AngryWolfKilled);
								} else if (args[1].equalsIgnoreCase("Villager")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Villager---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.VillagerEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.VillagerItemAmount + getCostString(var.VillagerItemID, var.VillagerItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.VillagerVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.VillagerChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.VillagerKilled);
								} else if (args[1].equalsIgnoreCase("Ocelot") || args[1].equalsIgnoreCase("Cat")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Ocelot---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.OcelotEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.OcelotItemAmount + getCostString(var.OcelotItemID, var.OcelotItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.OcelotVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.OcelotChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.OcelotKilled);
								} else if (args[1].equalsIgnoreCase("IronGolem")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---IronGolem---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.IronGolemEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.IronGolemItemAmount + getCostString(var.IronGolemItemID, var.IronGolemItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.IronGolemVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.IronGolemChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.IronGolemKilled);
								} else if (args[1].equalsIgnoreCase("SnowGolem") || args[1].equalsIgnoreCase("Snowman")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---SnowGolem---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.SnowGolemEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SnowGolemItemAmount + getCostString(var.SnowGolemItemID, var.SnowGolemItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SnowGolemVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SnowGolemChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SnowGolemKilled);
								} else if(args[1].equalsIgnoreCase("Mooshroom") || args[1].equalsIgnoreCase("MushroomCow")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Mooshroom---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.MooshroomEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.MooshroomItemAmount + getCostString(var.MooshroomItemID, var.MooshroomItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.MooshroomVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.MooshroomChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.MooshroomKilled);
								} else if (args[1].equalsIgnoreCase("Enderdragon")) {
									((Player) sender).sendMessage(ChatColor.YELLOW + " ---Enderdragon---");
									((Player) sender).sendMessage(ChatColor.BLUE + "   Enabled: " + var.EnderdragonEnabled);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.EnderdragonItemAmount + getCostString(var.EnderdragonItemID, var.EnderdragonItemAmount));
									((Player) sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.EnderdragonVaultCost);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.EnderdragonChance);
									((Player) sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.EnderdragonKilled);
								} 
							}
						}
					}
				} else if (args[0].equalsIgnoreCase("worlds")) {
					// The world list comes from the server at call time, so worlds loaded after
					// enable appear here too.
					if (!(sender instanceof Player)) {
						LogMessage(" ---MobCatcher Worlds---");
						for (World world : this.getServer().getWorlds()) {
							// Worlds with no PluginEnabled key show false here, as noted in
							// loadConfiguration.
							LogMessage("  " + world.getName() + ": " + this.getConfig().getBoolean("PluginEnabled." + world.getName()));
						}
					} else {
						((Player) sender).sendMessage(" ");
						((Player) sender).sendMessage(ChatColor.GREEN + "|__________" + ChatColor.YELLOW + "MobCatcher v" + pdfile.getVersion() + ChatColor.GREEN + "__________|");
						((Player) sender).sendMessage(ChatColor.YELLOW + " --Worlds--");
						// Same per-world config lookup as the console branch, sent as chat lines.
						for (World world : this.getServer().getWorlds()) {
							((Player) sender).sendMessage(ChatColor.BLUE + "  " + world.getName() + ": " + this.getConfig().getBoolean("PluginEnabled." + world.getName()));
						}
					}
				} else if (args[0].equalsIgnoreCase("area")) {

					// The player's location is needed for the distance test, so only players can
					// use this subcommand.
					if (sender instanceof Player) {
						// This local hides the field of the same name; the field is not touched
						// here.
						int counter = 0;
						// The loop tests every sign in signList and makes no world comparison of
						// its own. Each sign's own signRadius is used, so signs with different
						// radii cover boxes of different sizes.
						for (MCSignData sign : this.signEvent.signList) {
							// Each axis is tested on its own, so the covered area is a cube of
							// side 2 × signRadius around the sign, not a sphere. With radius 10,
							// axis differences of 10, 6 and 10 still count, even though the
							// straight-line distance is about 15.4.
							MCLocationHandler mclh = new MCLocationHandler(sign.getLocation(), ((Player) sender).getLocation());

							// Each difference is larger minus smaller as MCLocationHandler reports
							// them. The Math.abs in the test below gives the same result even if a
							// difference came out negative.
							double dx = mclh.getLargeX() - mclh.getSmallX();
							double dy = mclh.getLargeY() - mclh.getSmallY();
							double dz = mclh.getLargeZ() - mclh.getSmallZ();

							if (Math.abs(dx) <= sign.signRadius && Math.abs(dy) <= sign.signRadius && Math.abs(dz) <= sign.signRadius) {
								// Each sign adds one however many other signs overlap the player,
								// so the count equals the number of signs whose box contains the
								// player's position.
								counter++;
							}
						}
						((Player) sender).sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Within the radius of " + counter + " sign(s).");
						// Ends early, but the result is the same true returned at the end.
						return true;
					} else {
						// Logged only: the console sender gets no direct reply, and the method
						// still returns true at the end.
						LogMessage(" In-game command only");
					}

				} else if (args[0].equalsIgnoreCase("resetsigndata")) {
					// deleteSignList checks mobcatcher.op.sign itself; the checks below only
					// choose the reply.
					this.deleteSignList(sender);

					// The permission is checked again after deleteSignList, with the same node it
					// uses, so for a player the reply matches whether the list was actually
					// cleared.
					if (sender instanceof Player && sender.hasPermission("mobcatcher.op.sign")) {
						((Player) sender).sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "All signs deleted.");
					} else if (sender instanceof Player && !sender.hasPermission("mobcatcher.op.sign")) {
						((Player) sender).sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have Permission to do this.");
					} else {
						// Senders that are not players always get this line.
						LogMessage("All signs deleted");
					}
				} else if (args[0].equalsIgnoreCase("reload")) {
					// Only non-player senders may reload. Every player gets the refusal in the
					// else branch, whatever permissions they hold.
					if (!(sender instanceof Player)) {

						// reloadConfig reads the file again and saveConfig writes it back.
						// var.setConfig then copies the new values into the fields these commands
						// print.
						this.getConfig();

						// reloadConfig replaces the in-memory config with the contents of
						// config.yml, so edits made to the file since the last save take effect
						// here.
						this.reloadConfig();

						this.saveConfig();
						
						var.setConfig();
						
						// With Spout.Enabled now false, both references are cleared, so Spout-only
						// paths such as custom-egg cleaning and the metrics plot treat Spout as
						// off. The listener itself is only created in onEnable.
						if (!getConfig().getBoolean("Spout.Enabled")) {
							spout = null;
							spoutListener = null;
						}
						
						// Sent to the sender itself, which on this path is the console or another
						// non-player.
						sender.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Successfully reloaded config file!");
						
					} else {
						sender.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "This command must be done from the console.");
					}
				}
			}
		}
		// Always returns true, so the server never prints the command's usage text, even for an
		// unknown subcommand.
		return true;
	}

	/**
	 * Accepts an item id either as a plain integer such as "331" or as "id;data". The result
	 * starts with a space so callers can put it straight after the amount, e.g. amount 5 gives
	 * "Item Cost: 5 " followed by the material name.
	 */
	public String getCostString(String i, int amount) {

		String name = "";

		// data stays 0 when the id is a plain integer. That leads to the plain material-name
		// branch below unless the id is 383.
		int id = 0;
		int data = 0;
		try{
			// A value that is not a plain integer falls through to the "id;data" form. If that
			// also fails to parse, or has nothing after ';', the exception leaves this method.
			id = Integer.parseInt(i);
		}catch(Exception e){
			// For "35;14" the split gives "35" and "14", so id is 35 and data is 14; anything
			// after a second semicolon is ignored.
			String[] split = i.split(";");
			id = Integer.parseInt(split[0]);
			data = Integer.parseInt(split[1]);
		}
		
		// Id 383 is shown as a spawn egg: the data part is read as an entity type id, and an "s"
		// is added when amount > 1, e.g. 2 gives " <Name> Spawn Eggs".
		if(id == 383){
			// EntityType.fromId is given the data part, and an id it does not know yields null so
			// getName then throws. Id 383 therefore needs a valid entity id after the semicolon.
			// With no semicolon, data is 0 and is looked up the same way.
			name = String.format(" %s Spawn Egg%s", EntityType.fromId(data).getName(), (amount > 1?"s":""));
		}else if(data != 0){
			// Non-zero data is shown in parentheses after the material name, e.g. data 14 gives "
			// NAME (14)".
			name = String.format(" %s (%s)", Material.getMaterial(id).name(),  data);
		}else{
			// Material.getMaterial returns null for an id with no material, so such an id throws
			// here.
			name = " " + Material.getMaterial(id).name();
		}
		// Each branch either builds a string that starts with a space or throws, so a returned
		// value is never null.
		return name;
	}

	/**
	 * Adds an in-memory default for every key set below, merges the defaults into the loaded file,
	 * saves it and rebuilds var. It is called from onEnable before anything reads the config; the
	 * console reload does not call it.
	 */
	public void loadConfiguration() {
		// Taken from the plugin description, so the header written into config.yml matches the jar
		// being run.
		final String version = this.getDescription().getVersion();

		// The header is written on every save and shows the running plugin version.
		this.getConfig()
				.options()
				.header(
						"\n MobCatcher v" + version + "\n" + " \n For help with the Config file, see the BukkitDev page.  \n ");

		// Only worlds loaded when this runs get a PluginEnabled default. A world loaded later has
		// no key, and getBoolean reports false for it.
		for (World world : this.getServer().getWorlds()) {
			// Keys are per world name. Renaming a world leaves the old key in the file and gives
			// the new name a fresh default of true on the next enable.
			this.getConfig().addDefault("PluginEnabled." + world.getName(), true);
		}
		// The capture item defaults to the configured name "egg" with id 344; by default it is
		// used up on capture and not given back on spawn.
		this.getConfig().addDefault("CaptureItem.Enabled", true);
		this.getConfig().addDefault("CaptureItem.ItemName", "egg");
		this.getConfig().addDefault("CaptureItem.ItemID", 344);
		this.getConfig().addDefault("CaptureItem.UsedOnCapture", true);
		this.getConfig().addDefault("CaptureItem.ReturnedOnSpawn", false);

		// Of the projectile types only Egg defaults to on, and missed eggs spawning chickens also
		// defaults to on.
		this.getConfig().addDefault("ProjectileCaptures.SpawnEggsDirectToInventory", false);
		this.getConfig().addDefault("ProjectileCaptures.MissedEggsSpawnChickens", true);
		this.getConfig().addDefault("ProjectileCaptures.Type.Egg", true);
		this.getConfig().addDefault("ProjectileCaptures.Type.Snowball", false);
		this.getConfig().addDefault("ProjectileCaptures.Type.Arrow", false);
		this.getConfig().addDefault("ProjectileCaptures.Type.EnderPearl", false);

		// Read at enable to decide whether the Spout listener is created, and at reload to drop
		// it.
		this.getConfig().addDefault("Spout.Enabled", true);

		// Sign-protection defaults are a radius of 10 and a limit of 3 signs, with PlayerSet off
		// and its MaxRadius also 10.
		this.getConfig().addDefault("SignProtection.Default.Radius", 10);
		this.getConfig().addDefault("SignProtection.Default.SignLimit", 3);
		this.getConfig().addDefault("SignProtection.PlayerSet.Enabled", false);
		this.getConfig().addDefault("SignProtection.PlayerSet.MaxRadius", 10);

		// With the default true, spawn eggs are limited to stacks of 1 unless this is turned off.
		this.getConfig().addDefault("SaveDataAndRemoveStackability", true);

		this.getConfig().addDefault("EffectsEnabled", true);

		this.getConfig().addDefault("ThrownSpawnEggsEnabled", true);

		this.getConfig().addDefault("CanCaptureMobSpawnerMobs", true);

		this.getConfig().addDefault("IronGolemsProtectVillagersFromCaptures", true);

		this.getConfig().addDefault("Dispensers.Capture", false);
		this.getConfig().addDefault("Dispensers.Shoot", true);
		this.getConfig().addDefault("Dispensers.Power", 0.5);

		// CaptureEnabled and SpawnEnabled are read on each call of showCaptureMessages and
		// showSpawnMessages, so a console reload changes them without a restart.
		this.getConfig().addDefault("Messages.CaptureEnabled", true);
		this.getConfig().addDefault("Messages.SpawnEnabled", true);
		this.getConfig().addDefault("Messages.Permissions", true);

		// Simple mode splits mobs into peaceful and hostile groups. Each group has an item name
		// and id, an amount, a Vault cost, a chance and a MustBeKilled flag, and
		// SimpleConfig.Vault defaults to false.
		this.getConfig().addDefault("SimpleConfig.Vault", false);
		this.getConfig().addDefault("SimpleConfig.PeacefulMobs.ItemName", "redstone dust");
		this.getConfig().addDefault("SimpleConfig.PeacefulMobs.ItemID", 331);
		this.getConfig().addDefault("SimpleConfig.PeacefulMobs.Amount", 5);
		this.getConfig().addDefault("SimpleConfig.PeacefulMobs.VaultCost", 10.0);
		this.getConfig().addDefault("SimpleConfig.PeacefulMobs.Chance", 100);
		this.getConfig().addDefault("SimpleConfig.PeacefulMobs.MustBeKilled", false);
		this.getConfig().addDefault("SimpleConfig.HostileMobs.ItemName", "redstone dust");
		this.getConfig().addDefault("SimpleConfig.HostileMobs.ItemID", 331);
		this.getConfig().addDefault("SimpleConfig.HostileMobs.Amount", 5);
		this.getConfig().addDefault("SimpleConfig.HostileMobs.VaultCost", 10.0);
		this.getConfig().addDefault("SimpleConfig.HostileMobs.Chance", 100);
		this.getConfig().addDefault("SimpleConfig.HostileMobs.MustBeKilled", false);

		// Per-mob switches for simple mode: Ghast, Blaze, Enderdragon and Wither default to off,
		// and every other mob listed here to on.
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.PigZombie", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.MagmaCube", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.CaveSpider", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Creeper", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Skeleton", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Spider", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Zombie", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Slime", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Ghast", false);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Enderman", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Sliverfish", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Blaze", false);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Pig", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Sheep", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Cow", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Chicken", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Squid", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Wolf", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.AngryWolf", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.MooShroom", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Villager", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Ocelot", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.IronGolem", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.SnowGolem", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Enderdragon", false);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Witch", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Bat", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.WitherSkeleton", true);
		this.getConfig().addDefault("SimpleConfig.MobsEnabled.Wither", false);

		// False by default, so /mobc settings shows the SimpleConfig peaceful and hostile costs
		// instead of per-mob entries.
		this.getConfig().addDefault("ComplexConfig.Enabled", false);
		// Complex-mode counterpart of SimpleConfig.Vault; both default to false.
		this.getConfig().addDefault("ComplexConfig.Vault", false);

		// Each complex-mode mob gets the same seven keys with the same defaults. Only Enabled
		// varies, and it is false for Ghast, Blaze, Enderdragon and Wither.
		this.getConfig().addDefault("ComplexConfig.PigZombie.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.PigZombie.ItemName", "redstone dust");
		// The id is stored as an integer here. getCostString receives these ids as Strings and
		// also accepts an "id;data" value in their place.
		this.getConfig().addDefault("ComplexConfig.PigZombie.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.PigZombie.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.PigZombie.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.PigZombie.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.PigZombie.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.MagmaCube.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.MagmaCube.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.MagmaCube.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.MagmaCube.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.MagmaCube.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.MagmaCube.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.MagmaCube.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.CaveSpider.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.CaveSpider.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.CaveSpider.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.CaveSpider.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.CaveSpider.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.CaveSpider.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.CaveSpider.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Creeper.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Creeper.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Creeper.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Creeper.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Creeper.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Creeper.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Creeper.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Skeleton.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Skeleton.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Skeleton.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Skeleton.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Skeleton.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Skeleton.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Skeleton.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Spider.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Spider.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Spider.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Spider.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Spider.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Spider.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Spider.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Zombie.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Zombie.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Zombie.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Zombie.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Zombie.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Zombie.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Zombie.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Slime.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Slime.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Slime.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Slime.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Slime.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Slime.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Slime.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Ghast.Enabled", false);
		this.getConfig().addDefault("ComplexConfig.Ghast.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Ghast.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Ghast.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Ghast.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Ghast.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Ghast.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Enderman.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Enderman.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Enderman.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Enderman.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Enderman.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Enderman.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Enderman.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Silverfish.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Silverfish.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Silverfish.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Silverfish.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Silverfish.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Silverfish.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Silverfish.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Blaze.Enabled", false);
		this.getConfig().addDefault("ComplexConfig.Blaze.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Blaze.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Blaze.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Blaze.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Blaze.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Blaze.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Pig.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Pig.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Pig.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Pig.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Pig.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Pig.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Pig.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Sheep.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Sheep.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Sheep.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Sheep.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Sheep.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Sheep.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Sheep.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Cow.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Cow.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Cow.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Cow.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Cow.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Cow.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Cow.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Chicken.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Chicken.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Chicken.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Chicken.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Chicken.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Chicken.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Chicken.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Squid.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Squid.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Squid.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Squid.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Squid.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Squid.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Squid.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Wolf.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Wolf.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Wolf.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Wolf.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Wolf.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Wolf.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Wolf.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.AngryWolf.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.AngryWolf.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.AngryWolf.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.AngryWolf.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.AngryWolf.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.AngryWolf.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.AngryWolf.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Mooshroom.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Mooshroom.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Mooshroom.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Mooshroom.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Mooshroom.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Mooshroom.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Mooshroom.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Villager.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Villager.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Villager.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Villager.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Villager.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Villager.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Villager.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Ocelot.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Ocelot.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Ocelot.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Ocelot.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Ocelot.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Ocelot.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Ocelot.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.IronGolem.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.IronGolem.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.IronGolem.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.IronGolem.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.IronGolem.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.IronGolem.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.IronGolem.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.SnowGolem.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.SnowGolem.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.SnowGolem.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.SnowGolem.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.SnowGolem.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.SnowGolem.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.SnowGolem.MustBeKilled", false);

		this.getConfig().addDefault("ComplexConfig.Enderdragon.Enabled", false);
		this.getConfig().addDefault("ComplexConfig.Enderdragon.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Enderdragon.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Enderdragon.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Enderdragon.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Enderdragon.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Enderdragon.MustBeKilled", false);
		
		this.getConfig().addDefault("ComplexConfig.Witch.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Witch.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Witch.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Witch.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Witch.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Witch.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Witch.MustBeKilled", false);
		
		this.getConfig().addDefault("ComplexConfig.Bat.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.Bat.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Bat.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Bat.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Bat.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Bat.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Bat.MustBeKilled", false);
		
		this.getConfig().addDefault("ComplexConfig.WitherSkeleton.Enabled", true);
		this.getConfig().addDefault("ComplexConfig.WitherSkeleton.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.WitherSkeleton.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.WitherSkeleton.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.WitherSkeleton.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.WitherSkeleton.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.WitherSkeleton.MustBeKilled", false);
		
		this.getConfig().addDefault("ComplexConfig.Wither.Enabled", false);
		this.getConfig().addDefault("ComplexConfig.Wither.ItemName", "redstone dust");
		this.getConfig().addDefault("ComplexConfig.Wither.ItemID", 331);
		this.getConfig().addDefault("ComplexConfig.Wither.Amount", 5);
		this.getConfig().addDefault("ComplexConfig.Wither.VaultCost", 10.0);
		this.getConfig().addDefault("ComplexConfig.Wither.Chance", 100);
		this.getConfig().addDefault("ComplexConfig.Wither.MustBeKilled", false);
		

		// copyDefaults(true) fills in only keys missing from the file, so values users already set
		// are kept. saveConfig then writes the merged result back.
		this.getConfig().options().copyDefaults(true);
		// Writing here, before any listener runs and before var is rebuilt, means a fresh server
		// gets a complete config.yml on its first enable.
		this.saveConfig();
		
		// Replaces the MCVariables built at field initialisation, so the new one is created after
		// the defaults exist and the file has been written.
		this.var = new MCVariables(this);

	}

	/**
	 * economy is static and stays null unless Vault is found and an economy provider is
	 * registered. vaultCost and vaultRefund use it without a null check, so they need it set.
	 */
	private boolean setupEconomy() {
		// Asks Bukkit's services manager for the Economy registration, where Vault registers
		// economy providers. getRegistration returns the highest-priority one, or null when none
		// is registered.
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
		if (economyProvider != null) {
			// getProvider yields the economy implementation itself, which every later has,
			// withdraw and deposit call goes through.
			economy = economyProvider.getProvider();
		}

		// onEnable does not read this result; other code relies only on whether the static field
		// is set.
		return (economy != null);
	}

	/**
	 * Players with mobcatcher.op.free pass without being charged. The price is
	 * captureEvent.VaultCost as it stands at call time; mob is used only in the message text.
	 */
	public boolean vaultCost(Player player, String mob) {
		// Checked first, so a player with this node is never charged and gets no message.
		if (player.hasPermission("mobcatcher.op.free")) {
			return true;
		} else if (economy.has(player.getName(), captureEvent.VaultCost)) {
			// The same VaultCost is checked by has and then withdrawn. r.amount and r.balance give
			// the amount taken and what remains, each formatted by the economy for the message.
			EconomyResponse r = economy.withdrawPlayer(player.getName(), captureEvent.VaultCost);
			// has() passing does not guarantee the withdrawal. A failed transaction returns false
			// and shows the economy's own error text.
			if (r.transactionSuccess()) {
				player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "You were charged %s and now have        %s", economy.format(r.amount), economy.format(r.balance)));
				return true;
			} else {
				player.sendMessage(String.format("An error occured: %s", r.errorMessage));
				return false;
			}
		}else{
			// Here has() reported too little money, so nothing is withdrawn, and the second line
			// names the mob and the current price.
			player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have enought money!");
			player.sendMessage(ChatColor.RED + "     For '" + mob + "': Cost is " + captureEvent.VaultCost);
			return false;
		}

	}

	/**
	 * Deposits whatever captureEvent.VaultCost holds now, so the refund matches the charge only if
	 * that value has not changed since vaultCost ran.
	 */
	public void vaultRefund(Player player, String mob) {

		economy.depositPlayer(player.getName(), captureEvent.VaultCost);

	}

	/**
	 * Without mobcatcher.op.sign this does nothing and gives no reply; replies are left to the
	 * caller.
	 */
	public void deleteSignList(CommandSender sender) {
		// This is the same node onCommand tests when choosing its reply, so the two checks must
		// stay in step.
		if (sender.hasPermission("mobcatcher.op.sign")) {
			// tempSignList is a copy of signList, so removing from signList leaves the set being
			// iterated alone.
			HashSet<MCSignData> tempSignList = new HashSet<MCSignData>(this.signEvent.signList);
			try {
				for (MCSignData sign : tempSignList) {
					// Removing each sign found in the copy empties the live set. This method
					// changes only the in-memory set; nothing here writes the sign file.
					this.signEvent.signList.remove(sign);
				}
			} catch (Exception e) {
				// On an exception the whole deletion runs again with the same sender, taking a
				// fresh copy of whatever signs remain.
				this.deleteSignList(sender);
			}
		} else {
			return;
		}
	}

	/**
	 * Capture messages are shown only when Messages.CaptureEnabled is on and the player is in
	 * SURVIVAL. Creative and adventure players get none.
	 */
	public boolean showCaptureMessages(Player player) {
		// Both conditions are read on every call, so a reloaded config or a game-mode change takes
		// effect at once.
		if (this.getConfig().getBoolean("Messages.CaptureEnabled") && player.getGameMode() == GameMode.SURVIVAL) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same rule as showCaptureMessages, keyed on Messages.SpawnEnabled for spawn messages.
	 */
	public boolean showSpawnMessages(Player player) {
		if (this.getConfig().getBoolean("Messages.SpawnEnabled") && player.getGameMode() == GameMode.SURVIVAL) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Called from onEnable when SaveDataAndRemoveStackability is true. It takes no arguments
	 * because it always targets the monster-egg item.
	 */
	public void removeStackability() {
		try {
			// Reflection on the server's internal Item class from the v1_4_R1 package imported
			// above. If the field name or class differs on another server build, the exception is
			// printed and the stack size stays as it was.
			Field f = Item.class.getDeclaredField("maxStackSize");
			// setAccessible lets setInt write the field whatever its declared access. Without it
			// the write could throw IllegalAccessException, which the catch below would print.
			f.setAccessible(true);
			// This sets the limit on the shared MONSTER_EGG item. It applies to every spawn egg on
			// the server, not only captured ones, and lasts until it is set again in the same
			// server run.
			f.setInt(Item.MONSTER_EGG, 1);
		} catch (Exception e) {
			// The method returns normally after printing, so the caller cannot tell whether the
			// limit changed.
			e.printStackTrace();
		}
	}

	/**
	 * Called from onEnable when SaveDataAndRemoveStackability is false. It does the same lookup as
	 * removeStackability, with 64 written instead of 1.
	 */
	public void addStackability() {
		try {
			// getDeclaredField finds only fields declared on Item itself, so the name must match a
			// field of that exact class, not of a superclass.
			Field f = Item.class.getDeclaredField("maxStackSize");
			f.setAccessible(true);
			// Puts spawn eggs back to stacks of 64. This runs when SaveDataAndRemoveStackability
			// is false, so re-enabling with the option off undoes a limit of 1 set earlier in the
			// same run.
			f.setInt(Item.MONSTER_EGG, 64);
		} catch (Exception e) {
			// As in removeStackability, the error is printed and the stack size is left as it was.
			e.printStackTrace();
		}
	}
}
