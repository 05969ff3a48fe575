/*
 * A Bukkit plugin main class that registers three event listeners, writes default configuration,
 * hooks the Vault economy, and restores and saves sign data through a persister at enable and
 * disable. onCommand reads every configured value first and then answers the help, item,
 * item-cost, vault-cost and worlds commands. Console senders get plain lines through LogMessage,
 * and players get coloured chat with a version header. vaultCost charges a player a mob's price
 * and depends on the static economy field that setupEconomy fills during onEnable. The keys
 * loadConfiguration writes are the same strings onCommand reads, so a key renamed on one side must
 * be renamed on the other.
 */
package me.jordan.mobcatcher;

import java.util.logging.Logger;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class MobCatcher extends JavaPlugin {

	/**
	 * Static, so it belongs to the class rather than the plugin instance; it stays null when no
	 * plugin named Vault is found or that plugin is not a Vault instance.
	 */
	public static Vault vault = null;
	/**
	 * Set only inside setupEconomy when an Economy provider is registered; vaultCost calls methods
	 * on it directly, so it must be non-null before vaultCost runs.
	 */
	public static Economy economy = null;
	/**
	 * Every message goes to the shared "Minecraft" logger; LogMessage adds the plugin-name prefix.
	 */
	private Logger log = Logger.getLogger("Minecraft");

	/**
	 * The listeners are built during field initialisation with a back reference to this plugin,
	 * before onEnable runs; onEnable registers them with the plugin manager.
	 */
	private MCCaptureEvent CaptureEvent = new MCCaptureEvent(this);
	private MCSpawnEvent SpawnEvent = new MCSpawnEvent(this);
	public MCSign SignEvent = new MCSign(this);
	/**
	 * Package-private; onEnable calls Deserialize and onDisable calls Serialize, so sign data is
	 * loaded once per enable and written once per disable.
	 */
	MCSignPersister persistence = new MCSignPersister(this);

	@Override
	public void onEnable() {

		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(CaptureEvent, this);
		pm.registerEvents(SpawnEvent, this);
		pm.registerEvents(SignEvent, this);

		// Defaults must be written before any config read, or getInt, getBoolean and getString
		// return 0, false or null for absent keys.
		loadConfiguration();

		// The plugin is looked up by name, and the instanceof test also fails on null, so the else
		// branch covers both an absent plugin and a differently typed one.
		Plugin vaultPlugin = getServer().getPluginManager().getPlugin("Vault"); //Vault support
		if (vaultPlugin != null & vaultPlugin instanceof Vault) { 
			vault = (Vault) vaultPlugin;
			log.info(String.format("[%s] Hooked %s %s", getDescription().getName(), vault.getDescription().getName(), vault.getDescription().getVersion()));
			// The Boolean result of setupEconomy is ignored, so vault can be set while economy is
			// still null when no economy provider is registered.
			setupEconomy();
		} else {
			LogMessage("Vault was not found.");
		}
		
		// Sign data is restored after configuration and the economy hook are ready.
		persistence.Deserialize();
		LogMessage("Enabled");
	}
	
	@Override
	public void onDisable() {
		// Sign data is written out on every disable, paired with the Deserialize call in onEnable.
		persistence.Serialize();
		LogMessage("Disabled");
	}
	
	/**
	 * Prefixes the message with the plugin's name from its description, so the plugin name
	 * MobCatcher and the message "Enabled" log "[MobCatcher] Enabled".
	 */
	public void LogMessage(String msg) {
		PluginDescriptionFile pdfile = this.getDescription();
		log.info("[" + pdfile.getName() + "] " + msg);
	}

	/**
	 * Every config value is read on each call, whichever command ran, and each branch matches
	 * cmd.getName() case-insensitively. The method returns true in all cases, so Bukkit never
	 * shows the usage text from the plugin description.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {

		PluginDescriptionFile pdfile = this.getDescription();
		// Missing string keys come back as null and missing numbers as 0, so the printed output
		// depends on loadConfiguration having run first.
		String CaptName = this.getConfig().getString("CaptureItem.ItemName");
		int CaptID = this.getConfig().getInt("CaptureItem.ItemID");
		boolean itemused = this.getConfig().getBoolean("CaptureItem.UsedOnCapture");
		boolean itemreturned = this.getConfig().getBoolean("CaptureItem.ReturnedOnSpawn");
		boolean mobskilled = this.getConfig().getBoolean("CaptureItem.MobsMustBeKilledToBeCaptured");
		String PCostName = this.getConfig().getString("Cost.PeacefulMobs.ItemName");
		int PCostID = this.getConfig().getInt("Cost.PeacefulMobs.ItemID");
		int PCostAmount = this.getConfig().getInt("Cost.PeacefulMobs.Amount");
		// The chance is shown with a "%" suffix, so it is displayed as a percentage; the default
		// written is 100.
		int PChance = this.getConfig().getInt("Cost.PeacefulMobs.Chance");
		String HCostName = this.getConfig().getString("Cost.HostileMobs.ItemName");
		int HCostID = this.getConfig().getInt("Cost.HostileMobs.ItemID");
		int HCostAmount = this.getConfig().getInt("Cost.HostileMobs.Amount");
		int HChance = this.getConfig().getInt("Cost.HostileMobs.Chance");
		// cost1 to cost20 map to mob names only through the order of these reads. cost11 reads
		// VaultCost.Sliverfish, the same spelling loadConfiguration writes, so the two must change
		// together.
		double cost1 = this.getConfig().getDouble("VaultCost.PigZombie");
		double cost2 = this.getConfig().getDouble("VaultCost.MagmaCube");
		double cost3 = this.getConfig().getDouble("VaultCost.CaveSpider");
		double cost4 = this.getConfig().getDouble("VaultCost.Creeper");
		double cost5 = this.getConfig().getDouble("VaultCost.Skeleton");
		double cost6 = this.getConfig().getDouble("VaultCost.Spider");
		double cost7 = this.getConfig().getDouble("VaultCost.Zombie");
		double cost8 = this.getConfig().getDouble("VaultCost.Slime");
		double cost9 = this.getConfig().getDouble("VaultCost.Ghast");
		double cost10 = this.getConfig().getDouble("VaultCost.Enderman");
		double cost11 = this.getConfig().getDouble("VaultCost.Sliverfish");
		double cost12 = this.getConfig().getDouble("VaultCost.Blaze");
		double cost13 = this.getConfig().getDouble("VaultCost.Pig");
		double cost14 = this.getConfig().getDouble("VaultCost.Sheep");
		double cost15 = this.getConfig().getDouble("VaultCost.Cow");
		double cost16 = this.getConfig().getDouble("VaultCost.Chicken");
		double cost17 = this.getConfig().getDouble("VaultCost.Squid");
		double cost18 = this.getConfig().getDouble("VaultCost.Wolf");
		double cost19 = this.getConfig().getDouble("VaultCost.MooShroom");
		double cost20 = this.getConfig().getDouble("VaultCost.Villager");
		
		// The mobcatcher and mobc branches print identical help text; a change to one list has to
		// be copied to the other.
		if (cmd.getName().equalsIgnoreCase("mobcatcher")) {
			// Console senders are not players and cannot receive coloured chat here, so their
			// output is routed through LogMessage instead.
			if (!(sender instanceof Player)){
				LogMessage(" ---Commands---");
				LogMessage("  /mobcitem - Displays the Capture Item settings");
				LogMessage("  /mobcitemcost - Displays the Item Costs");
				LogMessage("  /mobcvault - Displays the Vault Economy Costs");
				LogMessage("  /mobcworlds - Displays the Worlds MobCatcher is enabled in");
			} else {
				((Player) sender).sendMessage(" ");
				((Player) sender).sendMessage(ChatColor.GREEN +"|----------"+ ChatColor.YELLOW + "MobCatcher v" + pdfile.getVersion() + ChatColor.GREEN + "----------|");
				((Player) sender).sendMessage(ChatColor.GREEN + " ---Commands---");
				((Player) sender).sendMessage(ChatColor.GREEN + "  /mobcitem " + ChatColor.BLUE  + "- Displays the Capture Item settings");
				((Player) sender).sendMessage(ChatColor.GREEN + "  /mobcitemcost " + ChatColor.BLUE  + "- Displays the Item Costs");
				((Player) sender).sendMessage(ChatColor.GREEN + "  /mobcvault " + ChatColor.BLUE  + "- Displays the Vault Economy Costs");
				((Player) sender).sendMessage(ChatColor.GREEN + "  /mobcworlds " + ChatColor.BLUE  + "- Displays the Worlds MobCatcher is enabled in");		
			}
		}
		
		// Same output as the mobcatcher branch above.
		if (cmd.getName().equalsIgnoreCase("mobc")) {
			if (!(sender instanceof Player)){
				LogMessage(" ---Commands---");
				LogMessage("  /mobcitem - Displays the Capture Item settings");
				LogMessage("  /mobcitemcost - Displays the Item Costs");
				LogMessage("  /mobcvault - Displays the Vault Economy Costs");
				LogMessage("  /mobcworlds - Displays the Worlds MobCatcher is enabled in");
			} else {
				((Player) sender).sendMessage(" ");
				((Player) sender).sendMessage(ChatColor.GREEN +"|----------"+ ChatColor.YELLOW + "MobCatcher v" + pdfile.getVersion() + ChatColor.GREEN + "----------|");
				((Player) sender).sendMessage(ChatColor.GREEN + " ---Commands---");
				((Player) sender).sendMessage(ChatColor.GREEN + "  /mobcitem " + ChatColor.BLUE  + "- Displays the Capture Item settings");
				((Player) sender).sendMessage(ChatColor.GREEN + "  /mobcitemcost " + ChatColor.BLUE  + "- Displays the Item Costs");
				((Player) sender).sendMessage(ChatColor.GREEN + "  /mobcvault " + ChatColor.BLUE  + "- Displays the Vault Economy Costs");
				((Player) sender).sendMessage(ChatColor.GREEN + "  /mobcworlds " + ChatColor.BLUE  + "- Displays the Worlds MobCatcher is enabled in");		
			}
		}

		// Shows the capture item settings read at the top of the method.
		if (cmd.getName().equalsIgnoreCase("mobcitem")) {
			if(!(sender instanceof Player)){
				LogMessage(" ---MobCatcher Item---");
				LogMessage("     Capture Item: " + CaptName);
				LogMessage("     ID: " + CaptID);
				LogMessage("     Used on Capture: " + itemused);
				LogMessage("     Returned after Spawn: " + itemreturned);
				LogMessage("     Mobs must be Killed: " + mobskilled);
			} else {
				((Player) sender).sendMessage(" ");
				((Player) sender).sendMessage(ChatColor.GREEN +"|----------"+ ChatColor.YELLOW + "MobCatcher v" + pdfile.getVersion() + ChatColor.GREEN + "----------|");
				((Player) sender).sendMessage(ChatColor.GREEN + " --Capture--");
				((Player) sender).sendMessage(ChatColor.BLUE +"     Capture Item: " + CaptName + "   ID: "  + CaptID);
				((Player) sender).sendMessage(ChatColor.BLUE +"     Used on Capture: " + itemused);
				((Player) sender).sendMessage(ChatColor.BLUE +"     Returned after Spawn: " + itemreturned);
				((Player) sender).sendMessage(ChatColor.BLUE +"     Mobs must be Killed: " + mobskilled);
			}
		}

		// Peaceful and hostile costs are listed separately, each with item name, numeric ID,
		// amount and chance.
		if (cmd.getName().equalsIgnoreCase("mobcitemcost")) {
			if(!(sender instanceof Player)){
				LogMessage(" ---MobCatcher Item Cost---");
				LogMessage(" --Peaceful Cost--");
				LogMessage("     Cost: " + PCostAmount + " " + PCostName);
				LogMessage("     ID: " + PCostID);
				LogMessage("     Chance: " + PChance + "%");
				LogMessage(" --Hostile Cost--");
				LogMessage("     Cost: " + HCostAmount + " " + HCostName);
				LogMessage("     ID: " + HCostID);
				LogMessage("     Chance: " + HChance + "%");
			} else {
				((Player) sender).sendMessage(" ");
				((Player) sender).sendMessage(ChatColor.GREEN+"|----------"+ ChatColor.YELLOW + "MobCatcher v" + pdfile.getVersion() + ChatColor.GREEN + "----------|");
				((Player) sender).sendMessage(ChatColor.GREEN + " ---Item Cost---");
				((Player) sender).sendMessage(ChatColor.GREEN + " --Peaceful Cost--");
				((Player) sender).sendMessage(ChatColor.BLUE +"     Cost: " + PCostAmount + " " + PCostName);
				((Player) sender).sendMessage(ChatColor.BLUE +"     ID: " + PCostID);
				((Player) sender).sendMessage(ChatColor.BLUE +"     Chance: " + PChance + "%");
				((Player) sender).sendMessage(ChatColor.GREEN + " --Hostile Cost--");
				((Player) sender).sendMessage(ChatColor.BLUE +"     Cost: " + HCostAmount + " " + HCostName);
				((Player) sender).sendMessage(ChatColor.BLUE +"     ID: " + HCostID);
				((Player) sender).sendMessage(ChatColor.BLUE +"     Chance: " + HChance + "%");
			}
		}

		// The Cost.Vault flag is read here rather than with the other values, and it only reports
		// the setting; the costs print whether it is true or false.
		if (cmd.getName().equalsIgnoreCase("mobcvault")) {
			// On the console each mob gets its own line.
			if(!(sender instanceof Player)){
				LogMessage(" ---MobCatcher Vault Costs---");
				LogMessage("Vault Costs Enabled: " + this.getConfig().getBoolean("Cost.Vault"));
				LogMessage("PigZombie: " + cost1);
				LogMessage("MagmaCube: " + cost2);
				LogMessage("CaveSpider: " + cost3);
				LogMessage("Creeper: " + cost4);
				LogMessage("Skeleton: " + cost5);
				LogMessage("Spider: " + cost6);
				LogMessage("Zombie: " + cost7);
				LogMessage("Slime: " + cost8);
				LogMessage("Ghast: " + cost9);
				LogMessage("Enderman: " + cost10);
				LogMessage("Silverfish: " + cost11);
				LogMessage("Blaze: " + cost12);
				LogMessage("Pig: " + cost13);
				LogMessage("Sheep: " + cost14);
				LogMessage("Cow: " + cost15);
				LogMessage("Chicken: " + cost16);
				LogMessage("Squid: " + cost17);
				LogMessage("Wolf: " + cost18);
				LogMessage("Mooshroom: " + cost19);
				LogMessage("Villager: " + cost20);
			} else {
				((Player) sender).sendMessage(" ");
				((Player) sender).sendMessage(ChatColor.GREEN+"|----------"+ ChatColor.YELLOW + "MobCatcher v" + pdfile.getVersion() + ChatColor.GREEN + "----------|");
				((Player) sender).sendMessage(ChatColor.GREEN + " ---Vault Enabled: " + this.getConfig().getBoolean("Cost.Vault") + "---");
				((Player) sender).sendMessage(ChatColor.GREEN + " Pig: " + ChatColor.BLUE + cost13 + ChatColor.GREEN + "              Sheep: " +  ChatColor.BLUE + cost14 + ChatColor.GREEN + "         Mooshroom: " + ChatColor.BLUE + cost19);
				((Player) sender).sendMessage(ChatColor.GREEN + " Cow: " + ChatColor.BLUE + cost15 + ChatColor.GREEN + "             Chicken: " + ChatColor.BLUE + cost16 + ChatColor.GREEN + "       Villager: " + ChatColor.BLUE + cost20);
				((Player) sender).sendMessage(ChatColor.GREEN + " Squid: " +ChatColor.BLUE + cost17 + ChatColor.GREEN + "           Wolf: " + ChatColor.BLUE + cost18 + ChatColor.GREEN + "           Silverfish: " + ChatColor.BLUE + cost11);
				((Player) sender).sendMessage(ChatColor.GREEN + " PigZombie: " + ChatColor.BLUE + cost1 + ChatColor.GREEN + "      MagmaCube: " + ChatColor.BLUE + cost2 + ChatColor.GREEN + "   Blaze: " + ChatColor.BLUE + cost12);
				((Player) sender).sendMessage(ChatColor.GREEN + " CaveSpider: " + ChatColor.BLUE + cost3 + ChatColor.GREEN + "    Creeper: " + ChatColor.BLUE + cost4 + ChatColor.GREEN + "     Ghast: " + ChatColor.BLUE + cost9);
				((Player) sender).sendMessage(ChatColor.GREEN + " Skeleton: " + ChatColor.BLUE + cost5 + ChatColor.GREEN + "       Spider: "+ ChatColor.BLUE + cost6 + ChatColor.GREEN + "        Enderman: " + ChatColor.BLUE + cost10);
				((Player) sender).sendMessage(ChatColor.GREEN + " Zombie: "+ ChatColor.BLUE + cost7 + ChatColor.GREEN + "          Slime: " +  ChatColor.BLUE + cost8);
			}
		}
		
		// Lists the worlds loaded at call time. A world that was not loaded when loadConfiguration
		// ran has no default, so getBoolean returns false for it until its key is added to
		// config.yml.
		if (cmd.getName().equalsIgnoreCase("mobcworlds")) {
			if(!(sender instanceof Player)){
				LogMessage(" ---MobCatcher Worlds---");
				for (World world : this.getServer().getWorlds()) {
					LogMessage("  " + world.getName() + ": " + this.getConfig().getBoolean("PluginEnabled." + world.getName()));
				}
			} else {
				((Player) sender).sendMessage(" ");
				((Player) sender).sendMessage(ChatColor.GREEN+"|__________"+ ChatColor.YELLOW + "MobCatcher v" + pdfile.getVersion() + ChatColor.GREEN + "__________|");
				((Player) sender).sendMessage(ChatColor.GREEN + " Worlds");
				for (World world : this.getServer().getWorlds()) {
					((Player) sender).sendMessage(ChatColor.BLUE +"  " + world.getName() + ": " + this.getConfig().getBoolean("PluginEnabled." + world.getName()));
				}
			}
		}

		if (cmd.getName().equalsIgnoreCase("test")) {
		}

		// Returning true for every command name means Bukkit treats each call as handled.
		return true;
	}

	/**
	 * addDefault only registers fallback values. copyDefaults(true) followed by saveConfig writes
	 * the missing keys to config.yml and keeps values already present. The worlds are enumerated
	 * when this runs, so only worlds loaded at that moment get a PluginEnabled default of true.
	 */
	public void loadConfiguration() {
		final String version=getDescription().getVersion();
		// The header is rebuilt on every load and carries the current version from the plugin
		// description.
		getConfig().options().header("\n MobCatcher v"+version+"\n By PluginAuthor \n \n For help with the Config file, see the BukkitDev page.  \n ");
		for (World world : this.getServer().getWorlds()) {
			getConfig().addDefault("PluginEnabled." + world.getName(), true);
		}
		getConfig().addDefault("CaptureItem.ItemName", "egg");
		getConfig().addDefault("CaptureItem.ItemID", 344);
		getConfig().addDefault("CaptureItem.UsedOnCapture", true);
		getConfig().addDefault("CaptureItem.ReturnedOnSpawn", false);
		getConfig().addDefault("CaptureItem.MobsMustBeKilledToBeCaptured", false);
		getConfig().addDefault("Cost.PeacefulMobs.ItemName", "redstone dust");
		getConfig().addDefault("Cost.PeacefulMobs.ItemID", 331);
		getConfig().addDefault("Cost.PeacefulMobs.Amount", 5);
		getConfig().addDefault("Cost.PeacefulMobs.Chance", 100);
		getConfig().addDefault("Cost.HostileMobs.ItemName", "redstone dust");
		getConfig().addDefault("Cost.HostileMobs.ItemID", 331);
		getConfig().addDefault("Cost.HostileMobs.Amount", 5);
		getConfig().addDefault("Cost.HostileMobs.Chance", 100);
		// The master switch for Vault charging, reported by the mobcvault command.
		getConfig().addDefault("Cost.Vault", false);
		getConfig().addDefault("SignProtection.Radius", 15);
		getConfig().addDefault("Mob.BabyAnimals", false);
		getConfig().addDefault("Mob.ShearedSheep", false);
		getConfig().addDefault("Mob.PigZombie", true);
		getConfig().addDefault("Mob.MagmaCube", true);
		getConfig().addDefault("Mob.CaveSpider", true);
		getConfig().addDefault("Mob.Creeper", true);
		getConfig().addDefault("Mob.Skeleton", true);
		getConfig().addDefault("Mob.Spider", true);
		getConfig().addDefault("Mob.Zombie", true);
		getConfig().addDefault("Mob.Slime", true);
		getConfig().addDefault("Mob.Ghast", false);
		getConfig().addDefault("Mob.Enderman", true);
		getConfig().addDefault("Mob.Sliverfish", true);
		getConfig().addDefault("Mob.Blaze", false);
		getConfig().addDefault("Mob.Pig", true);
		getConfig().addDefault("Mob.Sheep", true);
		getConfig().addDefault("Mob.Cow", true);
		getConfig().addDefault("Mob.Chicken", true);
		getConfig().addDefault("Mob.Squid", true);
		getConfig().addDefault("Mob.Wolf", true);
		getConfig().addDefault("Mob.MooShroom", true);
		getConfig().addDefault("Mob.Villager", true);
		// Written as doubles so getDouble reads them without conversion; each of these twenty keys
		// is read by onCommand under the same name.
		getConfig().addDefault("VaultCost.PigZombie", 10.0);
		getConfig().addDefault("VaultCost.MagmaCube", 10.0);
		getConfig().addDefault("VaultCost.CaveSpider", 10.0);
		getConfig().addDefault("VaultCost.Creeper", 10.0);
		getConfig().addDefault("VaultCost.Skeleton", 10.0);
		getConfig().addDefault("VaultCost.Spider", 10.0);
		getConfig().addDefault("VaultCost.Zombie", 10.0);
		getConfig().addDefault("VaultCost.Slime", 10.0);
		getConfig().addDefault("VaultCost.Ghast", 10.0);
		getConfig().addDefault("VaultCost.Enderman", 10.0);
		getConfig().addDefault("VaultCost.Sliverfish", 10.0);
		getConfig().addDefault("VaultCost.Blaze", 10.0);
		getConfig().addDefault("VaultCost.Pig", 10.0);
		getConfig().addDefault("VaultCost.Sheep", 10.0);
		getConfig().addDefault("VaultCost.Cow", 10.0);
		getConfig().addDefault("VaultCost.Chicken", 10.0);
		getConfig().addDefault("VaultCost.Squid", 10.0);
		getConfig().addDefault("VaultCost.Wolf", 10.0);
		getConfig().addDefault("VaultCost.MooShroom", 10.0);
		getConfig().addDefault("VaultCost.Villager", 10.0);
		// copyDefaults must be set before saveConfig, or the saved file would hold only keys
		// already present in it.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	/**
	 * Asks Bukkit's services manager for an Economy registration. The result is true only when a
	 * provider supplied a non-null Economy; otherwise economy is left as it was.
	 */
	private Boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}
		return (economy != null);
	}
	
	/**
	 * A player with mobcatcher.free passes without any charge or message. Otherwise the balance is
	 * checked with has before withdrawPlayer, and true is returned only when the withdrawal
	 * reports success. For example, with a balance of 25 and a cost of 10, the player is charged
	 * 10 and told the new balance of 15; with a balance of 5, the player gets two red messages
	 * naming the mob and its cost, and the method returns false. Accounts are addressed by player
	 * name.
	 */
	public boolean vaultCost(Player player, double mobcost, String mob) {
		if (player.hasPermission("mobcatcher.free")){ //Checks to see if player has free permission
			return true;
		} 
		if (economy.has(player.getName(), mobcost)) {
			EconomyResponse r = economy.withdrawPlayer(player.getName(), mobcost);

			if(r.transactionSuccess()) {
				// r.amount and r.balance come from the economy's response and are formatted by the
				// economy itself, so the currency text depends on the provider.
				player.sendMessage(String.format(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "You were charged " + economy.format(r.amount) + " and now have        " + economy.format(r.balance)));
				return true;
			} else {
				// A failed withdrawal after a successful balance check reports the provider's
				// error message and returns false.
				player.sendMessage(String.format("An error occured: %s", r.errorMessage));
				return false;
			}
		} else {
			player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have enought money!");
			player.sendMessage(ChatColor.RED + "     For '" + mob + "': Cost is " + mobcost);
			return false;
		}
	}
}
