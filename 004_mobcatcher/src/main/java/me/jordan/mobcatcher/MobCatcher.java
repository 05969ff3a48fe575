/*
 * Runs a Bukkit plugin that lets players capture mobs and spawn them back. Its main class wires
 * the helper objects together, owns the configuration and answers the /mobcatcher and /mobc
 * commands. On enable it registers five helpers as event listeners, fills config.yml with defaults
 * and rebuilds the shared MCVariables, hooks Vault's economy when that plugin is present, limits
 * spawn eggs to stacks of one and reads back saved sign and mob data; on disable it saves mob and
 * sign data. The helpers receive this plugin in their constructors, and the plugin in turn reads
 * state they hold, such as signEvent.signList and captureEvent.VaultCost. Command replies go to
 * chat for players and to the server log for any other sender.
 */
package me.jordan.mobcatcher;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.logging.Logger;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.minecraft.server.Item;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Extends JavaPlugin, so the server creates one instance, runs the field initializers while
 * constructing it, and later calls onEnable, onCommand and onDisable; the config, data folder and
 * description used throughout come from JavaPlugin.
 */
public class MobCatcher extends JavaPlugin
{
    // Vault Variables
    public static Vault vault = null;
    /**
     * Stays null until setupEconomy finds a registered Economy provider, which only happens when
     * the Vault plugin is found in onEnable; being static, it is the one value every class reading
     * MobCatcher.economy sees, and vaultCost needs it set before any charge is attempted.
     */
    public static Economy economy = null;
    // Classes
    private Logger log = Logger.getLogger("Minecraft");
    /**
     * Each helper is built while this plugin object is being constructed, before onEnable runs,
     * and is handed a reference to the plugin; five of them are registered as listeners later, and
     * the two persisters are driven from onEnable and onDisable.
     */
    MCCaptureEvent captureEvent = new MCCaptureEvent(this);
    MCSpawnEvent spawnEvent = new MCSpawnEvent(this);
    MCSign signEvent = new MCSign(this);
    MCPlayerListener playerListener = new MCPlayerListener(this);
    MCSignPersister signPersistence = new MCSignPersister(this);
    MCMobPersister mobPersistence = new MCMobPersister(this);
    MCThrownEgg thrownEgg = new MCThrownEgg(this);
    MCSpawner spawner = new MCSpawner(this);
    /**
     * Holds the values the commands print; loadConfiguration replaces it with a fresh MCVariables
     * after writing defaults, so a reference taken before that call keeps pointing at the old
     * instance, and current values are reached through this field.
     */
    MCVariables var = new MCVariables(this);
    MCScheduler scheduler = new MCScheduler(this);
	// Enable/Disable & Logging Methods
    private int counter = 0;
    /**
     * The order matters: listeners are registered first, the configuration is loaded and saved
     * before anything here reads it, Vault is hooked next, then the spawn-egg stack size is
     * changed, and only after that are saved signs and mobs read back.
     */
    @Override
    public void onEnable() {
    	// Registers five helpers: captureEvent, spawnEvent, signEvent, playerListener and spawner;
    	// the persisters, thrownEgg, var and scheduler are not registered here, so an event
    	// handler added to one of those classes would not fire unless it is registered as well.
    	PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(captureEvent, (Plugin)this);
        pm.registerEvents(spawnEvent, (Plugin)this);
        pm.registerEvents(signEvent, (Plugin)this);
        pm.registerEvents(playerListener, (Plugin)this);
       pm.registerEvents(spawner, (Plugin)this);
       // Writes every missing default into config.yml and rebuilds var, so the settings exist
       // before Vault is hooked and before any data is deserialized.
       loadConfiguration();
       // Vault
        final Plugin vaultPlugin = this.getServer().getPluginManager().getPlugin("Vault");
        // Only a plugin that is present and is an instance of Vault is accepted; otherwise vault
        // and economy stay null and a single line is logged.
        if (vaultPlugin != null & vaultPlugin instanceof Vault) {
            vault = (Vault) vaultPlugin;
            log.info(String.format("[%s] Hooked %s %s", this.getDescription().getName(), vault.getDescription().getName(), vault.getDescription().getVersion()));
            // The Boolean that setupEconomy returns is not used here; whether charging can work is
            // left to economy being non-null afterwards.
            setupEconomy();
        } else LogMessage("Vault was not found.");
     // var.setConfig runs only when config.yml exists in the data folder; loadConfiguration above
     // saves the configuration to that file, and setConfig then acts on the MCVariables instance
     // created there.
     if(new File(getDataFolder(),"config.yml").exists())
     {
        var.setConfig();
     }
     // Vanilla Egg/Stack Size change/Sign/Mob Serialization
        removeStackability();
        // Spawn eggs are made unstackable before the saved signs and then the saved mobs are read
        // back; onDisable writes them in the opposite order, mobs first.
        signPersistence.Deserialize();
        mobPersistence.Deserialize();
        LogMessage("Enabled");
    }
    /**
     * Saves mob data and then sign data so both can be read back by the Deserialize calls in the
     * next onEnable.
     */
    @Override
    public void onDisable()
    {
        mobPersistence.Serialize();
        signPersistence.Serialize();
        LogMessage("Disabled");
    }

	/**
	 * Prefixes each message with the plugin name from plugin.yml in square brackets and writes it
	 * at INFO level to the logger named Minecraft; every console reply from onCommand goes through
	 * here rather than to the sender object.
	 */
	public void LogMessage(String msg)
	{
		PluginDescriptionFile pdfile = this.getDescription();
        log.info("[" + pdfile.getName() + "] " + msg);
	}
	// Command Section
    public boolean onCommand(final CommandSender sender, final Command cmd, final String Label, final String[] args) {
        // Read once per command so every player header can show the version from plugin.yml.
        final PluginDescriptionFile pdfile = this.getDescription();
        // The /mobcatcher name ignores its arguments and always prints the command list;
        // subcommands are only parsed under the /mobc name below.
        if (cmd.getName().equalsIgnoreCase("mobcatcher")) {
            // Senders other than players, such as the console, get plain lines in the server log
            // because they have no chat; players get coloured chat lines with a version header.
            if(!(sender instanceof Player)) {
            	LogMessage(" ---Commands---");
                LogMessage("  /mobc item - Displays the Capture Item settings");
                LogMessage("  /mobc projectiles - Displays projectile settings");
                LogMessage("  /mobc settings [mob] - Displays Settings");
                LogMessage("  /mobc worlds - Displays the Worlds MobCatcher is enabled in");
                LogMessage("  /mobc area - Returns how many protective signs the player is within the radius of");
                LogMessage("  /mobc resetsigndata - resets protective sign data file");
            } else {
            	((Player)sender).sendMessage(" ");
                ((Player)sender).sendMessage(ChatColor.GREEN + "|----------" + ChatColor.YELLOW + "MobCatcher v"
                        + pdfile.getVersion() + ChatColor.GREEN + "----------|");
                ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Commands---");
                ((Player)sender).sendMessage(ChatColor.YELLOW + "  /mobc item " + ChatColor.BLUE + "- Displays the Capture Item settings");
                ((Player)sender).sendMessage(ChatColor.YELLOW + "  /mobc projectiles " + ChatColor.BLUE + "- Displays projectile settings");
                ((Player)sender).sendMessage(ChatColor.YELLOW + "  /mobc settings [mob]" + ChatColor.BLUE + "- Displays Settings");
            	((Player)sender).sendMessage(ChatColor.YELLOW + "  /mobc worlds " + ChatColor.BLUE + "- Displays the Worlds MobCatcher is enabled in");
                ((Player)sender).sendMessage(ChatColor.YELLOW + "  /mobc area " + ChatColor.BLUE + "- Returns how many protective signs the you are within the radius of");
                ((Player)sender).sendMessage(ChatColor.YELLOW + "  /mobc resetsigndata " + ChatColor.BLUE + "- resets protective sign data file");
            }
        }
        
        // /mobc with no arguments prints the same list; otherwise args[0] picks a subcommand
        // ignoring case, and an unknown word matches no branch and produces no output at all.
        if(cmd.getName().equalsIgnoreCase("mobc")) {
            if(args.length == 0) {
                if(!(sender instanceof Player)) {
                    LogMessage(" ---Commands---");
                    LogMessage("  /mobc item - Displays the Capture Item settings");
                    LogMessage("  /mobc projectiles - Displays projectile settings");
                    LogMessage("  /mobc settings [mob] - Displays Settings");
                    LogMessage("  /mobc worlds - Displays the Worlds MobCatcher is enabled in");
                    LogMessage("  /mobc area - Returns how many protective signs the player is within the radius of");
                    LogMessage("  /mobc resetsigndata - resets protective sign data file");
                }else{
            	((Player)sender).sendMessage(" ");
                ((Player)sender).sendMessage(ChatColor.GREEN + "|----------" + ChatColor.YELLOW + "MobCatcher v"
                        + pdfile.getVersion() + ChatColor.GREEN + "----------|");
                ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Commands---");
                ((Player)sender).sendMessage(ChatColor.YELLOW + "  /mobc item " + ChatColor.BLUE + "- Displays the Capture Item settings");
                ((Player)sender).sendMessage(ChatColor.YELLOW + "  /mobc projectiles " + ChatColor.BLUE + "- Displays projectile settings");
                ((Player)sender).sendMessage(ChatColor.YELLOW + "  /mobc settings [mob] " + ChatColor.BLUE + "- Displays Settings");
            	((Player)sender).sendMessage(ChatColor.YELLOW + "  /mobc worlds " + ChatColor.BLUE + "- Displays the Worlds MobCatcher is enabled in");
                ((Player)sender).sendMessage(ChatColor.YELLOW + "  /mobc area " + ChatColor.BLUE + "- Returns how many protective signs the you are within the radius of");
                ((Player)sender).sendMessage(ChatColor.YELLOW + "  /mobc resetsigndata " + ChatColor.BLUE + "- resets protective sign data file");
            	}
            } else {
                // Each subcommand has a console form and a player form that show the same values,
                // built from fields of var or from the live configuration.
                if (args[0].equalsIgnoreCase("item")) {
                    if(!(sender instanceof Player)) {
                        LogMessage(" ---MobCatcher Item---");
                        // These are plain field reads from var, so they show whatever MCVariables
                        // last loaded rather than a fresh read of config.yml.
                        LogMessage("     Enabled: " + var.directEnabled);
                        LogMessage("     Capture Item: " + var.CaptName);
                        LogMessage("     ID: " + var.CaptID);
                        LogMessage("     Used on Capture: " + var.itemused);
                        LogMessage("     Returned after Spawn: " + var.itemreturned);
                    } else {
                    ((Player)sender).sendMessage(" ");
                    ((Player)sender).sendMessage(ChatColor.GREEN + "|----------" + ChatColor.YELLOW + "MobCatcher v"
                            + pdfile.getVersion() + ChatColor.GREEN + "----------|");
                    ((Player)sender).sendMessage(ChatColor.YELLOW + " --Capture--");
                    ((Player)sender).sendMessage(ChatColor.BLUE + "     Enabled: " + var.directEnabled);
                    ((Player)sender).sendMessage(ChatColor.BLUE + "     Capture Item: " + var.CaptName + "   ID: " + var.CaptID);
                    ((Player)sender).sendMessage(ChatColor.BLUE + "     Used on Capture: " + var.itemused);
                    ((Player)sender).sendMessage(ChatColor.BLUE + "     Returned after Spawn: " + var.itemreturned);
                }
                } else if (args[0].equalsIgnoreCase("projectiles")) {
                    // Reports the three projectile switches held in var under the fields egg, snoB
                    // and arrow.
                    if(!(sender instanceof Player)) {
                        LogMessage(" ---MobCatcher Projectiles---");
                        LogMessage("     Eggs: " + var.egg);
                        LogMessage("     Snowballs: " + var.snoB);
                        LogMessage("     Arrows: " + var.arrow);
                    } else {
                    ((Player)sender).sendMessage(" ");
                    ((Player)sender).sendMessage(ChatColor.GREEN + "|----------" + ChatColor.YELLOW + "MobCatcher v"
                            + pdfile.getVersion() + ChatColor.GREEN + "----------|");
                    ((Player)sender).sendMessage(ChatColor.YELLOW + " --Projectiles--");
                    ((Player)sender).sendMessage(ChatColor.BLUE + "     Eggs: " + var.egg);
                    ((Player)sender).sendMessage(ChatColor.BLUE + "     Snowballs: " + var.snoB);
                    ((Player)sender).sendMessage(ChatColor.BLUE + "     Arrows: " + var.arrow);
                }
                } else if (args[0].equalsIgnoreCase("settings")) {                   
                    // The layout is picked by ComplexConfig.Enabled, read from the live
                    // configuration on each call, while the numbers printed come from var.
                    if (!(sender instanceof Player)) {
                    	// With the complex mode off only two shared groups are shown, one for
                    	// peaceful and one for hostile mobs, each with its item cost, ID,
                    	// must-be-killed flag and a chance printed with a percent sign.
                    	if(!getConfig().getBoolean("ComplexConfig.Enabled")) {
                    	LogMessage(" ---MobCatcher Settings---");
                        LogMessage(" --Peaceful Cost--");
                        LogMessage("     Cost: " + var.PCostAmount + " " + var.PCostName);
                        LogMessage("     ID: " + var.PCostID);
                        LogMessage("     MustBeKilled: " + var.PKilled);
                        LogMessage("     Chance: " + var.PChance + "%");
                        LogMessage(" --Hostile Cost--");
                        LogMessage("     Cost: " + var.HCostAmount + " " + var.HCostName);
                        LogMessage("     ID: " + var.HCostID);
                        LogMessage("     MustBeKilled: " + var.HKilled);
                        LogMessage("     Chance: " + var.HChance  + "%");
                        } else {
                            // In complex mode the console gets every mob's block in one listing
                            // because args[1] is ignored for it, whereas a player must name a mob;
                            // the chance is printed here as the bare number with no percent sign.
                            LogMessage(" ---MobCatcher Settings---");
                            LogMessage(" --PigZombie--");
                            LogMessage("     Enabled: " + var.PigZombieEnabled); 
                            LogMessage("     Item Cost: " + var.PigZombieItemAmount + " " + var.PigZombieItemName);
                            LogMessage("     Chance: " + var.PigZombieChance); 
                            LogMessage("     MustBeKilled: " + var.PigZombieKilled);
                            
                            LogMessage(" --MagmaCube--");
                            LogMessage("     Enabled: " + var.MagmaCubeEnabled); 
                            LogMessage("     Item Cost: " + var.MagmaCubeItemAmount + " " + var.MagmaCubeItemName);
                            LogMessage("     Chance: " + var.MagmaCubeChance); 
                            LogMessage("     MustBeKilled: " + var.MagmaCubeKilled);
                            
                            LogMessage(" --CaveSpider--");
                            LogMessage("     Enabled: " + var.CaveSpiderEnabled); 
                            LogMessage("     Item Cost: " + var.CaveSpiderItemAmount + " " + var.CaveSpiderItemName);
                            LogMessage("     Chance: " + var.CaveSpiderChance); 
                            LogMessage("     MustBeKilled: " + var.CaveSpiderKilled);
                            
                            LogMessage(" --CaveSpider--");
                            LogMessage("     Enabled: " + var.CaveSpiderEnabled); 
                            LogMessage("     Item Cost: " + var.CaveSpiderItemAmount + " " + var.CaveSpiderItemName);
                            LogMessage("     Chance: " + var.CaveSpiderChance); 
                            LogMessage("     MustBeKilled: " + var.CaveSpiderKilled);

                            LogMessage(" --Creeper--");
                            LogMessage("     Enabled: " + var.CreeperEnabled); 
                            LogMessage("     Item Cost: " + var.CreeperItemAmount + " " + var.CreeperItemName);
                            LogMessage("     Chance: " + var.CreeperChance); 
                            LogMessage("     MustBeKilled: " + var.CreeperKilled);
                            
                            LogMessage(" --Skeleton--");
                            LogMessage("     Enabled: " + var.SkeletonEnabled); 
                            LogMessage("     Item Cost: " + var.SkeletonItemAmount + " " + var.SkeletonItemName);
                            LogMessage("     Chance: " + var.SkeletonChance); 
                            LogMessage("     MustBeKilled: " + var.SkeletonKilled); 
                           
                            LogMessage(" --Spider--");
                            LogMessage("     Enabled: " + var.SpiderEnabled); 
                            LogMessage("     Item Cost: " + var.SpiderItemAmount + " " + var.SpiderItemName);
                            LogMessage("     Chance: " + var.SpiderChance); 
                            LogMessage("     MustBeKilled: " + var.SpiderKilled); 
                            
                            LogMessage(" --Zombie--");
                            LogMessage("     Enabled: " + var.ZombieEnabled); 
                            LogMessage("     Item Cost: " + var.ZombieItemAmount + " " + var.ZombieItemName);
                            LogMessage("     Chance: " + var.ZombieChance); 
                            LogMessage("     MustBeKilled: " + var.ZombieKilled);
                            
                            LogMessage(" --Slime--");
                            LogMessage("     Enabled: " + var.SlimeEnabled); 
                            LogMessage("     Item Cost: " + var.SlimeItemAmount + " " + var.SlimeItemName);
                            LogMessage("     Chance: " + var.SlimeChance); 
                            LogMessage("     MustBeKilled: " + var.SlimeKilled);
                            
                            LogMessage(" --Ghast--");
                            LogMessage("     Enabled: " + var.GhastEnabled); 
                            LogMessage("     Item Cost: " + var.GhastItemAmount + " " + var.GhastItemName);
                            LogMessage("     Chance: " + var.GhastChance); 
                            LogMessage("     MustBeKilled: " + var.GhastKilled);
                            
                            LogMessage(" --Enderman--");
                            LogMessage("     Enabled: " + var.EndermanEnabled); 
                            LogMessage("     Item Cost: " + var.EndermanItemAmount + " " + var.EndermanItemName);
                            LogMessage("     Chance: " + var.EndermanChance); 
                            LogMessage("     MustBeKilled: " + var.EndermanKilled); 
                            
                            LogMessage(" --Silverfish--");
                            LogMessage("     Enabled: " + var.SilverfishEnabled); 
                            LogMessage("     Item Cost: " + var.SilverfishItemAmount + " " + var.SilverfishItemName);
                            LogMessage("     Chance: " + var.SilverfishChance); 
                            LogMessage("     MustBeKilled: " + var.SilverfishKilled); 
                            
                            LogMessage(" --Blaze--");
                            LogMessage("     Enabled: " + var.BlazeEnabled); 
                            LogMessage("     Item Cost: " + var.BlazeItemAmount + " " + var.BlazeItemName);
                            LogMessage("     Chance: " + var.BlazeChance); 
                            LogMessage("     MustBeKilled: " + var.BlazeKilled);
                            
                            LogMessage(" --Pig--");
                            LogMessage("     Enabled: " + var.PigEnabled); 
                            LogMessage("     Item Cost: " + var.PigItemAmount + " " + var.PigItemName);
                            LogMessage("     Chance: " + var.PigChance); 
                            LogMessage("     MustBeKilled: " + var.PigKilled); 
                            
                            LogMessage(" --Sheep--");
                            LogMessage("     Enabled: " + var.SheepEnabled); 
                            LogMessage("     Item Cost: " + var.SheepItemAmount + " " + var.SheepItemName);
                            LogMessage("     Chance: " + var.SheepChance); 
                            LogMessage("     MustBeKilled: " + var.SheepKilled); 
                         
                            LogMessage(" --Cow--");
                            LogMessage("     Enabled: " + var.CowEnabled); 
                            LogMessage("     Item Cost: " + var.CowItemAmount + " " + var.CowItemName);
                            LogMessage("     Chance: " + var.CowChance); 
                            LogMessage("     MustBeKilled: " + var.CowKilled); 
                            
                            LogMessage(" --Chicken--");
                            LogMessage("     Enabled: " + var.ChickenEnabled); 
                            LogMessage("     Item Cost: " + var.ChickenItemAmount + " " + var.ChickenItemName);
                            LogMessage("     Chance: " + var.ChickenChance); 
                            LogMessage("     MustBeKilled: " + var.ChickenKilled); 
                            
                            LogMessage(" --Squid--");
                            LogMessage("     Enabled: " + var.SquidEnabled); 
                            LogMessage("     Item Cost: " + var.SquidItemAmount + " " + var.SquidItemName);
                            LogMessage("     Chance: " + var.SquidChance); 
                            LogMessage("     MustBeKilled: " + var.SquidKilled);
                            
                            LogMessage(" --Wolf--");
                            LogMessage("     Enabled: " + var.WolfEnabled); 
                            LogMessage("     Item Cost: " + var.WolfItemAmount + " " + var.WolfItemName);
                            LogMessage("     Chance: " + var.WolfChance); 
                            LogMessage("     MustBeKilled: " + var.WolfKilled); 
                            
                            LogMessage(" --Mooshroom--");
                            LogMessage("     Enabled: " + var.MooshroomEnabled); 
                            LogMessage("     Item Cost: " + var.MooshroomItemAmount + " " + var.MooshroomItemName);
                            LogMessage("     Chance: " + var.MooshroomChance); 
                            LogMessage("     MustBeKilled: " + var.MooshroomKilled); 
                            
                            LogMessage(" --Villager--");
                            LogMessage("     Enabled: " + var.VillagerEnabled); 
                            LogMessage("     Item Cost: " + var.VillagerItemAmount + " " + var.VillagerItemName);
                            LogMessage("     Chance: " + var.VillagerChance); 
                            LogMessage("     MustBeKilled: " + var.VillagerKilled); 
                        
                            LogMessage(" --Ocelot--");
                            LogMessage("     Enabled: " + var.OcelotEnabled); 
                            LogMessage("     Item Cost: " + var.OcelotItemAmount + " " + var.OcelotItemName);
                            LogMessage("     Chance: " + var.OcelotChance); 
                            LogMessage("     MustBeKilled: " + var.OcelotKilled); 
                         
                            LogMessage(" --IronGolem--");
                            LogMessage("     Enabled: " + var.IronGolemEnabled); 
                            LogMessage("     Item Cost: " + var.IronGolemItemAmount + " " + var.IronGolemItemName);
                            LogMessage("     Chance: " + var.IronGolemChance); 
                            LogMessage("     MustBeKilled: " + var.IronGolemKilled); 
                            
                            LogMessage(" --SnowGolem--");
                            LogMessage("     Enabled: " + var.SnowGolemEnabled); 
                            LogMessage("     Item Cost: " + var.SnowGolemItemAmount + " " + var.SnowGolemItemName);
                            LogMessage("     Chance: " + var.SnowGolemChance); 
                            LogMessage("     MustBeKilled: " + var.SnowGolemKilled); 
                            
                            LogMessage(" --Enderdragon--");
                            LogMessage("     Enabled: " + var.EnderdragonEnabled); 
                            LogMessage("     Item Cost: " + var.EnderdragonItemAmount + " " + var.EnderdragonItemName);
                            LogMessage("     Chance: " + var.EnderdragonChance); 
                            LogMessage("     MustBeKilled: " + var.EnderdragonKilled); 
                               }
                     } else {
                    	 // Players see the same peaceful and hostile summary as the console when
                    	 // the complex mode is off, packed into fewer lines.
                    	 if(!getConfig().getBoolean("ComplexConfig.Enabled")) {
                    	 ((Player)sender).sendMessage(" ");
                    	 ((Player)sender).sendMessage(ChatColor.GREEN + "|----------" + ChatColor.YELLOW + "MobCatcher v"
                    	   + pdfile.getVersion() + ChatColor.GREEN + "----------|");
                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Item Cost---");
                         ((Player)sender).sendMessage(ChatColor.YELLOW + " --Peaceful Cost--");
                         ((Player)sender).sendMessage(ChatColor.BLUE + "     Cost: " + var.PCostAmount + " " + var.PCostName);
                         ((Player)sender).sendMessage(ChatColor.BLUE + "     ID: " + var.PCostID + "     MustBeKilled: " +  var.PKilled);
                         ((Player)sender).sendMessage(ChatColor.BLUE + "     Chance: " + var.PChance + "%"); 
                         ((Player)sender).sendMessage(ChatColor.YELLOW + " --Hostile Cost--");
                         ((Player)sender).sendMessage(ChatColor.BLUE + "     Cost: " + var.HCostAmount + " " + var.HCostName);
                         ((Player)sender).sendMessage(ChatColor.BLUE + "     ID: " + var.HCostID + "     MustBeKilled " + var.HKilled);
                         ((Player)sender).sendMessage(ChatColor.BLUE + "     Chance: " + var.HChance + "%");
                    	 } else {
                             // In complex mode a player must give exactly one mob name: '/mobc
                             // settings' alone asks for one, '/mobc settings Cow' shows the Cow
                             // block, and three or more arguments print nothing.
                             if(args.length == 1) {
                                 ((Player)sender).sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Please specify a Mob type.");
                             } else {
                                 // The header is sent before the name is matched, so an
                                 // unrecognised name such as '/mobc settings Horse' shows the
                                 // header and nothing else.
                                 if(args.length == 2) {
                                     ((Player)sender).sendMessage(" ");
                                     ((Player)sender).sendMessage(ChatColor.GREEN + "|----------" + ChatColor.YELLOW + "MobCatcher v"
                                             + pdfile.getVersion() + ChatColor.GREEN + "----------|");
                                     // Names match ignoring case, and some mobs take a second
                                     // name: PigZombie or ZombiePigman, Ocelot or Cat, SnowGolem
                                     // or Snowman, Mooshroom or MushroomCow. Each block turns the
                                     // stored numeric item ID into a Material name with
                                     // Material.getMaterial and also shows the Vault cost, which
                                     // the console listing leaves out.
                                     if (args[1].equalsIgnoreCase("PigZombie") || args[1].equalsIgnoreCase("ZombiePigman")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---PigZombie---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.PigZombieEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.PigZombieItemAmount + 
                                                 " " + Material.getMaterial(var.PigZombieItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.PigZombieVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.PigZombieChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.PigZombieKilled);
                                     } else if(args[1].equalsIgnoreCase("MagmaCube")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---MagmaCube---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.MagmaCubeEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.MagmaCubeItemAmount + 
                                                 " " + Material.getMaterial(var.MagmaCubeItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.MagmaCubeVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.MagmaCubeChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.MagmaCubeKilled);
                                     } else if(args[1].equalsIgnoreCase("CaveSpider")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---CaveSpider---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.CaveSpiderEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.CaveSpiderItemAmount + 
                                                 " " + Material.getMaterial(var.CaveSpiderItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.CaveSpiderVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.CaveSpiderChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.CaveSpiderKilled);
                                     } else if(args[1].equalsIgnoreCase("Creeper")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Creeper---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.CreeperEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.CreeperItemAmount + 
                                                 " " + Material.getMaterial(var.CreeperItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.CreeperVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.CreeperChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.CreeperKilled);
                                     } else if(args[1].equalsIgnoreCase("Skeleton")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Skeleton---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.SkeletonEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SkeletonItemAmount + 
                                                 " " + Material.getMaterial(var.SkeletonItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SkeletonVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SkeletonChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SkeletonKilled);
                                     } else if(args[1].equalsIgnoreCase("Spider")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Spider---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.SpiderEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SpiderItemAmount + 
                                                 " " + Material.getMaterial(var.SpiderItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SpiderVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SpiderChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SpiderKilled);
                                     } else if(args[1].equalsIgnoreCase("Zombie")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Zombie---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.ZombieEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.ZombieItemAmount + 
                                                 " " + Material.getMaterial(var.ZombieItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.ZombieVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.ZombieChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.ZombieKilled);
                                     }else if(args[1].equalsIgnoreCase("Slime")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Slime---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.SlimeEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SlimeItemAmount + 
                                                 " " + Material.getMaterial(var.SlimeItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SlimeVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SlimeChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SlimeKilled);
                                     } else if(args[1].equalsIgnoreCase("Ghast")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Ghast---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.GhastEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.GhastItemAmount + 
                                                 " " + Material.getMaterial(var.GhastItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.GhastVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.GhastChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.GhastKilled);
                                     } else if(args[1].equalsIgnoreCase("Enderman")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Enderman---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.EndermanEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.EndermanItemAmount + 
                                                 " " + Material.getMaterial(var.EndermanItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.EndermanVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.EndermanChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.EndermanKilled);
                                     } else if(args[1].equalsIgnoreCase("Silverfish")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Silverfish---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.SilverfishEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SilverfishItemAmount + 
                                                 " " + Material.getMaterial(var.SilverfishItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SilverfishVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SilverfishChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SilverfishKilled);
                                     } else if(args[1].equalsIgnoreCase("Blaze")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Blaze---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.BlazeEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.BlazeItemAmount + 
                                                 " " + Material.getMaterial(var.BlazeItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.BlazeVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.BlazeChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.BlazeKilled);
                                     } else if(args[1].equalsIgnoreCase("Pig")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Pig---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.PigEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.PigItemAmount + 
                                                 " " + Material.getMaterial(var.PigItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.PigVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.PigChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.PigKilled);
                                     } else if(args[1].equalsIgnoreCase("Sheep")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Sheep---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.SheepEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SheepItemAmount + 
                                                 " " + Material.getMaterial(var.SheepItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SheepVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SheepChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SheepKilled);
                                     } else if(args[1].equalsIgnoreCase("Cow")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Cow---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.CowEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.CowItemAmount + 
                                                 " " + Material.getMaterial(var.CowItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.CowVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.CowChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.CowKilled);
                                     } else if(args[1].equalsIgnoreCase("Chicken")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Chicken---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.ChickenEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.ChickenItemAmount + 
                                                 " " + Material.getMaterial(var.ChickenItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.ChickenVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.ChickenChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.ChickenKilled);
                                     } else if(args[1].equalsIgnoreCase("Squid")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Squid---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.SquidEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SquidItemAmount + 
                                                 " " + Material.getMaterial(var.SquidItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SquidVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SquidChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SquidKilled);
                                     } else if(args[1].equalsIgnoreCase("Wolf")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Wolf---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.WolfEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.WolfItemAmount + 
                                                 " " + Material.getMaterial(var.WolfItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.WolfVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.WolfChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.WolfKilled);
                                     } else if(args[1].equalsIgnoreCase("Villager")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Villager---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.VillagerEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.VillagerItemAmount + 
                                                 " " + Material.getMaterial(var.VillagerItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.VillagerVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.VillagerChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.VillagerKilled);
                                     } else if(args[1].equalsIgnoreCase("Ocelot") || args[1].equalsIgnoreCase("Cat")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Ocelot---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.OcelotEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.OcelotItemAmount + 
                                                 " " + Material.getMaterial(var.OcelotItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.OcelotVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.OcelotChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.OcelotKilled);
                                     } else if(args[1].equalsIgnoreCase("IronGolem")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---IronGolem---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.IronGolemEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.IronGolemItemAmount + 
                                                 " " + Material.getMaterial(var.IronGolemItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.IronGolemVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.IronGolemChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.IronGolemKilled);
                                     } else if(args[1].equalsIgnoreCase("SnowGolem") || args[1].equalsIgnoreCase("Snowman")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---SnowGolem---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.SnowGolemEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.SnowGolemItemAmount + 
                                                 " " + Material.getMaterial(var.SnowGolemItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.SnowGolemVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.SnowGolemChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.SnowGolemKilled);
                                     } else if(args[1].equalsIgnoreCase("Mooshroom") || args[1].equalsIgnoreCase("MushroomCow")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Mooshroom---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.MooshroomEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.MooshroomItemAmount + 
                                                 " " + Material.getMaterial(var.MooshroomItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.MooshroomVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.MooshroomChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.MooshroomKilled);
                                     } else if(args[1].equalsIgnoreCase("Enderdragon")) {
                                         ((Player)sender).sendMessage(ChatColor.YELLOW + " ---Enderdragon---");
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Enabled" + var.EnderdragonEnabled);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Item Cost: " + var.EnderdragonItemAmount + 
                                                 " " + Material.getMaterial(var.EnderdragonItemID).toString());
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Vault Cost: " + var.EnderdragonVaultCost);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Chance: " + var.EnderdragonChance);
                                         ((Player)sender).sendMessage(ChatColor.BLUE + "   Must be Killed: " + var.EnderdragonKilled);
                                     }
                                 }
                             }
                    }
                    }
                } else if (args[0].equalsIgnoreCase("worlds")) {
                    // Lists each world loaded now with the PluginEnabled value for its name;
                    // loadConfiguration gave a true default only to worlds loaded when it ran, so
                    // a world with no key of its own and no default reports false, which
                    // getBoolean returns for a missing path.
                    if(!(sender instanceof Player)) {
                        LogMessage(" ---MobCatcher Worlds---");
                        for(World world : getServer().getWorlds()) {
                           LogMessage("  " + world.getName() + ": " + this.getConfig().getBoolean("PluginEnabled." + world.getName()));
                        }
                    } else {
                    ((Player)sender).sendMessage(" ");
                    ((Player)sender).sendMessage(ChatColor.GREEN + "|__________" + ChatColor.YELLOW + "MobCatcher v"
                            + pdfile.getVersion() + ChatColor.GREEN + "__________|");
                    ((Player)sender).sendMessage(ChatColor.YELLOW + " --Worlds--");
                    // Same listing as the console branch, one chat line per loaded world.
                    for(World world : getServer().getWorlds())
                       ((Player)sender).sendMessage(ChatColor.BLUE + "  " + world.getName() + ": " + this.getConfig().getBoolean("PluginEnabled." + world.getName()));
                    }
                } else if (args[0].equalsIgnoreCase("area")) {
                    // The count needs the sender's location, so the console only gets a notice.
                    if (!(sender instanceof Player)) {
                        LogMessage(" In-game command only");
                    } else {
                        // This local counter starts at zero on each call and hides the field of
                        // the same name, so nothing carries over between commands.
                        int counter = 0;
                        // Every sign held in signEvent.signList is tested, one MCLocationHandler
                        // per sign, against the sender's location at the moment of the command.
                        for (MCSignData sign : signEvent.signList) {
                            MCLocationHandler mclh = new MCLocationHandler(sign.getLocation(),
                                    ((Player)sender).getLocation());

                            // Each difference is the larger minus the smaller coordinate as
                            // MCLocationHandler reports them for this pair of locations, taken
                            // separately on each axis.
                            final double dx = mclh.getLargeX() - mclh.getSmallX();
                            final double dy = mclh.getLargeY() - mclh.getSmallY();
                            final double dz = mclh.getLargeZ() - mclh.getSmallZ();

                            // A sign counts when all three axis distances are within that sign's
                            // own signRadius, so the area is a cube around the sign, not a sphere;
                            // with signRadius 10, offsets of 7, 2 and 10 count, 7, 2 and 11 do
                            // not, and an offset of 10 on every axis still counts.
                            if (Math.abs(dx) <= sign.signRadius && Math.abs(dy) <= sign.signRadius && Math.abs(dz) <= sign.signRadius) {
                                counter++;
                            }

                        }
                        ((Player)sender).sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Within the radius of " + counter + " sign(s).");
                        // Returns after the single reply; the value is the same true the end of
                        // onCommand returns.
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("resetsigndata")) {
                    // deleteSignList makes its own permission check and empties the list only for
                    // senders holding mobcatcher.sign; the messages below only report on that.
                    deleteSignList(sender);
                    // A player with the permission is told the signs were deleted, a player
                    // without it is refused, and any other sender, such as the console, gets the
                    // log line with no check made in this method.
                    if (sender instanceof Player && sender.hasPermission("mobcatcher.sign")) {
                        ((Player)sender).sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "All signs deleted.");
                    } else if (sender instanceof Player && !sender.hasPermission("mobcatcher.sign")){
                    	((Player)sender).sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have Permission to do this.");
                    } else {
                        LogMessage("All signs deleted");
                    }
                }
            }
        }
        // Every path through onCommand ends in true, so the server never falls back to the usage
        // text from plugin.yml, even for an unknown /mobc subcommand.
        return true;
    }
	// Configuration Section
    public void loadConfiguration()
    {
       // The version from plugin.yml goes into the comment header written at the top of
       // config.yml.
       String version = this.getDescription().getVersion();
       
       // options().header sets the comment block that saveConfig writes above the YAML keys.
       this.getConfig().options().header("\n MobCatcher v"+ version +
                                                 "\n \n For help with the Config file, see the BukkitDev page.  \n ");
       // Plugin Boolean
       // enabled in each world
       for(World world : getServer().getWorlds()) {
       // Adds one PluginEnabled key per world loaded at this moment, each defaulting to true; a
       // world loaded later gets no default from this loop.
       this.getConfig().addDefault("PluginEnabled." + world.getName() , true);
       }
       // Capture Item
       this.getConfig().addDefault("CaptureItem.Enabled" , true);
       // The item name and the numeric ID are separate keys, and the item and settings commands
       // print each one as stored.
       this.getConfig().addDefault("CaptureItem.ItemName" , "egg");
       this.getConfig().addDefault("CaptureItem.ItemID" , 344);
       this.getConfig().addDefault("CaptureItem.UsedOnCapture" , true);
       this.getConfig().addDefault("CaptureItem.ReturnedOnSpawn" , false);
       // Projectiles
       this.getConfig().addDefault("ProjectileCaptures.SpawnEggsDirectToInventory", false);
       // Like every key here, these are only defaults: a value already present in config.yml is
       // kept when the file is saved below.
       this.getConfig().addDefault("ProjectileCaptures.MissedEggsSpawnChickens", true);
       this.getConfig().addDefault("ProjectileCaptures.Type.Egg" , true);
       this.getConfig().addDefault("ProjectileCaptures.Type.Snowball" , false);
       this.getConfig().addDefault("ProjectileCaptures.Type.Arrow" , false);
       // Sign Protection
       this.getConfig().addDefault("SignProtection.Default.Radius" , 10);
       this.getConfig().addDefault("SignProtection.Default.SignLimit" , 3);
       this.getConfig().addDefault("SignProtection.PlayerSet.Enabled" , false);
       this.getConfig().addDefault("SignProtection.PlayerSet.MaxRadius" , 10);
       // Effects
       this.getConfig().addDefault("EffectsEnabled", true);
       // EffectsEnabled and ThrownSpawnEggsEnabled both default to true.
       this.getConfig().addDefault("ThrownSpawnEggsEnabled", true);
       // Messages
       this.getConfig().addDefault("Messages.CaptureEnabled", true);
       // showCaptureMessages and showSpawnMessages read Messages.CaptureEnabled and
       // Messages.SpawnEnabled on each call, so they follow the live configuration.
       this.getConfig().addDefault("Messages.SpawnEnabled", true);
       // Mob Costs
       // Simple Mob Config
       this.getConfig().addDefault("SimpleConfig.Vault", false);
       
        // Simple mode keeps one cost block for peaceful mobs and one for hostile mobs; each has an
        // item name, item ID, item amount, Vault cost, chance and must-be-killed flag, and both
        // blocks share the same default values.
        this.getConfig().addDefault("SimpleConfig.PeacefulMobs.ItemName", "redstone dust");
        this.getConfig().addDefault("SimpleConfig.PeacefulMobs.ItemID", 331);
        this.getConfig().addDefault("SimpleConfig.PeacefulMobs.Amount", 5);
        this.getConfig().addDefault("SimpleConfig.PeacefulMobs.VaultCost", 10.00);
        // Chance defaults to 100, which the simple-mode settings listing would show as 100%.
        this.getConfig().addDefault("SimpleConfig.PeacefulMobs.Chance", 100);
        this.getConfig().addDefault("SimpleConfig.PeacefulMobs.MustBeKilled", false);
        
        this.getConfig().addDefault("SimpleConfig.HostileMobs.ItemName", "redstone dust");
        this.getConfig().addDefault("SimpleConfig.HostileMobs.ItemID", 331);
        this.getConfig().addDefault("SimpleConfig.HostileMobs.Amount", 5);
        this.getConfig().addDefault("SimpleConfig.HostileMobs.VaultCost", 10.00);
        this.getConfig().addDefault("SimpleConfig.HostileMobs.Chance", 100);
        this.getConfig().addDefault("SimpleConfig.HostileMobs.MustBeKilled", false);
        
        
        // Per-mob on/off switches for simple mode; Ghast, Blaze and Enderdragon default to false
        // and every other listed mob to true. The spellings here are the exact key paths written
        // to config.yml, so code reading them must use the same spelling.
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
        this.getConfig().addDefault("SimpleConfig.MobsEnabled.MooShroom", true);
        this.getConfig().addDefault("SimpleConfig.MobsEnabled.Villager", true);
        this.getConfig().addDefault("SimpleConfig.MobsEnabled.Ocelot", true);
        this.getConfig().addDefault("SimpleConfig.MobsEnabled.IronGolem", true);
        this.getConfig().addDefault("SimpleConfig.MobsEnabled.SnowGolem", true);
        this.getConfig().addDefault("SimpleConfig.MobsEnabled.Enderdragon", false);
        // Complex Mob Config
        this.getConfig().addDefault("ComplexConfig.Enabled", false);
        // The simple and complex modes each have their own Vault switch, both defaulting to false.
        this.getConfig().addDefault("ComplexConfig.Vault", false);
        
        // ComplexConfig.Enabled, added just above with a default of false, is what /mobc settings
        // checks to choose this per-mob layout; every mob block here has the same seven keys:
        // Enabled, ItemName, ItemID, Amount, VaultCost, Chance and MustBeKilled.
        this.getConfig().addDefault("ComplexConfig.PigZombie.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.PigZombie.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.PigZombie.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.PigZombie.Amount", 5);
        // VaultCost is written as the double 10.00 so the YAML value is a decimal, matching the
        // double amounts that Vault's Economy methods take.
        this.getConfig().addDefault("ComplexConfig.PigZombie.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.PigZombie.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.PigZombie.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.MagmaCube.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.MagmaCube.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.MagmaCube.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.MagmaCube.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.MagmaCube.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.MagmaCube.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.MagmaCube.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.CaveSpider.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.CaveSpider.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.CaveSpider.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.CaveSpider.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.CaveSpider.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.CaveSpider.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.CaveSpider.MustBeKilled", false);

        this.getConfig().addDefault("ComplexConfig.Creeper.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Creeper.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Creeper.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Creeper.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Creeper.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Creeper.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Creeper.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Skeleton.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Skeleton.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Skeleton.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Skeleton.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Skeleton.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Skeleton.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Skeleton.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Spider.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Spider.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Spider.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Spider.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Spider.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Spider.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Spider.MustBeKilled", false);
       
        this.getConfig().addDefault("ComplexConfig.Zombie.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Zombie.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Zombie.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Zombie.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Zombie.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Zombie.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Zombie.MustBeKilled", false);
            
        this.getConfig().addDefault("ComplexConfig.Slime.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Slime.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Slime.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Slime.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Slime.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Slime.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Slime.MustBeKilled", false);
        
        // Ghast, Blaze and Enderdragon are the mobs whose complex-mode Enabled default is false;
        // every other mob block starts enabled.
        this.getConfig().addDefault("ComplexConfig.Ghast.Enabled", false);
        this.getConfig().addDefault("ComplexConfig.Ghast.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Ghast.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Ghast.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Ghast.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Ghast.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Ghast.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Enderman.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Enderman.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Enderman.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Enderman.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Enderman.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Enderman.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Enderman.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Silverfish.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Silverfish.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Silverfish.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Silverfish.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Silverfish.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Silverfish.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Silverfish.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Blaze.Enabled", false);
        this.getConfig().addDefault("ComplexConfig.Blaze.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Blaze.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Blaze.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Blaze.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Blaze.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Blaze.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Pig.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Pig.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Pig.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Pig.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Pig.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Pig.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Pig.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Sheep.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Sheep.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Sheep.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Sheep.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Sheep.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Sheep.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Sheep.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Cow.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Cow.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Cow.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Cow.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Cow.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Cow.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Cow.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Chicken.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Chicken.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Chicken.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Chicken.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Chicken.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Chicken.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Chicken.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Squid.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Squid.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Squid.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Squid.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Squid.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Squid.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Squid.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Wolf.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Wolf.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Wolf.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Wolf.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Wolf.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Wolf.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Wolf.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Mooshroom.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Mooshroom.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Mooshroom.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Mooshroom.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Mooshroom.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Mooshroom.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Mooshroom.MustBeKilled", false);
    
        this.getConfig().addDefault("ComplexConfig.Villager.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Villager.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Villager.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Villager.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Villager.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Villager.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Villager.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Ocelot.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.Ocelot.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Ocelot.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Ocelot.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Ocelot.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Ocelot.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Ocelot.MustBeKilled", false);
    
        this.getConfig().addDefault("ComplexConfig.IronGolem.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.IronGolem.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.IronGolem.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.IronGolem.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.IronGolem.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.IronGolem.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.IronGolem.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.SnowGolem.Enabled", true);
        this.getConfig().addDefault("ComplexConfig.SnowGolem.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.SnowGolem.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.SnowGolem.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.SnowGolem.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.SnowGolem.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.SnowGolem.MustBeKilled", false);
        
        this.getConfig().addDefault("ComplexConfig.Enderdragon.Enabled", false);
        this.getConfig().addDefault("ComplexConfig.Enderdragon.ItemName", "redstone dust");
        this.getConfig().addDefault("ComplexConfig.Enderdragon.ItemID", 331);
        this.getConfig().addDefault("ComplexConfig.Enderdragon.Amount", 5);
        this.getConfig().addDefault("ComplexConfig.Enderdragon.VaultCost", 10.00);
        this.getConfig().addDefault("ComplexConfig.Enderdragon.Chance", 100);
        this.getConfig().addDefault("ComplexConfig.Enderdragon.MustBeKilled", false);
		// Update Config
        this.getConfig().options().copyDefaults(true);
        // copyDefaults(true) on the line above makes saveConfig write every default that
        // config.yml lacks while keeping values already in the file; a file that only sets
        // ComplexConfig.Pig.Amount to 2 keeps 2 and gains all other keys with their defaults.
        this.saveConfig();
        // Rebuilt only after the save, so the new MCVariables is constructed with the merged
        // configuration in place; onEnable then calls setConfig on this new instance when
        // config.yml exists.
        var=new MCVariables(this); // Update Vars
    }
	// Vault Section
    private Boolean setupEconomy() {
    	        // Looks up the Economy service that an economy plugin registered through Vault;
    	        // when none is registered the registration is null.
    	        RegisteredServiceProvider<Economy> economyProvider = this.getServer().getServicesManager().getRegistration(Economy.class);
    	        if (economyProvider != null) {
    	            economy = economyProvider.getProvider();
    	        }
    	 
    	        // Returns true only when a provider was found; otherwise economy keeps its
    	        // previous value, which on the first enable is null.
    	        return (economy != null);
    }
    
    /**
     * Returns true when the capture may go ahead: a free player is never charged, and anyone else
     * must hold and then pay the amount in captureEvent.VaultCost. The mob argument only names the
     * mob in the refusal message, so captureEvent.VaultCost must already hold the price for this
     * capture before the call.
     */
    public boolean vaultCost(Player player, String mob) {
    	// Holders of mobcatcher.free skip the economy entirely, with no balance check and no
    	// message.
    	if(player.hasPermission("mobcatcher.free")) {
    		return true;
    	}
    	// The balance check comes first, so a player who cannot pay is refused with a message and
    	// nothing is withdrawn; with VaultCost 10.0 and a balance of 25, the check passes.
    	if(economy.has(player.getName(), captureEvent.VaultCost)) {
    		// Vault reports the outcome in an EconomyResponse; on success amount is the sum taken
    		// and balance the balance afterwards, so the example shows 10 charged and 15 left, in
    		// the provider's format.
    		EconomyResponse r = economy.withdrawPlayer(player.getName(), captureEvent.VaultCost);
    		if(r.transactionSuccess()) {
    			player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "You were charged "
    		            + economy.format(r.amount) + " and now have        "
    		            + economy.format(r.balance)));
    			// True lets the capture proceed; the charge message with both figures has already
    			// been sent.
    			return true;
            } else {
                // A failed withdrawal refuses the capture and passes the provider's error text on
                // to the player.
                player.sendMessage(String.format("An error occured: %s", r.errorMessage));
                return false;
            }
    	} else {
    		// A player who cannot pay is shown the mob name and the cost, and the method returns
    		// false without touching the balance.
    		player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have enought money!");
    		player.sendMessage(ChatColor.RED + "     For '" + mob + "': Cost is " + captureEvent.VaultCost);
    		return false;
    	}
    }
    // Persistence/Deletion Section
    public void deleteSignList(CommandSender sender) { // Retries when removal during iteration fails
        // Senders without mobcatcher.sign leave the list unchanged; onCommand reports the refusal
        // itself.
        if (sender.hasPermission("mobcatcher.sign")) {
            // tempSignList is a second reference to the same HashSet, not a copy, so each removal
            // changes the set the loop is walking.
            final HashSet<MCSignData> tempSignList = signEvent.signList;
            try {
                // The set's fail-fast iterator lets the first removal through and throws
                // ConcurrentModificationException on the next step while more signs remain; with
                // three signs, each pass removes one and the catch starts a new pass, so the third
                // pass empties the set and ends normally.
                for (final MCSignData sign : tempSignList) {
                    signEvent.signList.remove(sign);
                }
            } catch (Exception e) {
                // The call repeats the permission check and walks what is left; any exception
                // thrown inside the loop, not only the concurrent-modification one, leads here.
                deleteSignList(sender);
            }
        }
    }
    /**
     * Capture messages are shown only when Messages.CaptureEnabled is true and the player is in
     * survival mode; creative and every other game mode get false.
     */
    public boolean showCaptureMessages(Player player) {
    	if(this.getConfig().getBoolean("Messages.CaptureEnabled") && player.getGameMode()==GameMode.SURVIVAL) {
    	return true; } else {return false;}
    }
    /**
     * Same rule for spawn messages, keyed on Messages.SpawnEnabled.
     */
    public boolean showSpawnMessages(Player player) {
    	if(this.getConfig().getBoolean("Messages.SpawnEnabled") && player.getGameMode()==GameMode.SURVIVAL) {
        	return true; } else {return false;}
    }
    // Egg Stackability
    public void removeStackability() {
    	 try {
    	       // Reads the maxStackSize field declared on the server's internal Item class by
    	       // reflection; setAccessible lets the write below go through even if the field is
    	       // not public.
    	       final Field f = Item.class.getDeclaredField("maxStackSize");
    	       f.setAccessible(true);
    	       // Writes 1 into the spawn-egg item's maxStackSize, so spawn eggs no longer stack;
    	       // the change is made on the shared item definition for the whole server, not on one
    	       // item stack.
    	       f.setInt(Item.MONSTER_EGG, 1);
    	     } catch (Exception e) {
    	       // If the field lookup or the write throws, the stack trace is printed and onEnable
    	       // carries on with the stack size unchanged.
    	       e.printStackTrace();
    	    }
    }
}
