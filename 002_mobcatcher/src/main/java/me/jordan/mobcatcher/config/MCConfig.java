/*
 * Builds the plugin's YAML defaults and reads capture settings from them. createConfig registers a
 * default for every key, including one entry per loaded world and per MCMob constant, then copies
 * the missing defaults into the file and saves it. loadConfig picks SimpleConfig or ComplexConfig
 * from the ComplexConfig.Enabled flag. It then caches the capture-item, projectile and Vault
 * values in public fields. The per-mob getters read the plugin config on each call, choosing a
 * per-mob ComplexConfig path or a shared peaceful or hostile SimpleConfig path according to
 * useComplexConfig.
 */
package me.jordan.mobcatcher.config;

import me.jordan.mobcatcher.MobCatcher;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public class MCConfig {

    /**
     * Owning plugin; every read and write goes through its getConfig(), so values reflect whatever
     * that configuration holds at call time.
     */
    MobCatcher plugin;

    public MCConfig(MobCatcher instance) {
        this.plugin = instance;
    }

    /**
     * The mode must be decided first because the Vault key below is built from configType; calling
     * this again after a reload re-reads the flag and refreshes the cached fields.
     */
    public void loadConfig() {
        if (useComplexConfig()) {
            useComplexConfig = true;
            configType = "ComplexConfig";
        } else {
            configType = "SimpleConfig";
        }

        plugin.logMessage("Loading " + configType);

        // ItemID is written as the number 344 by createConfig but read here as a string.
        CaptName = plugin.getConfig().getString("CaptureItem.ItemName");
        CaptId = plugin.getConfig().getString("CaptureItem.ItemID");
        itemused = plugin.getConfig().getBoolean("CaptureItem.UsedOnCapture");
        itemreturned = plugin.getConfig().getBoolean(
                "CaptureItem.ReturnedOnSpawn");
        directEnabled = plugin.getConfig().getBoolean("CaptureItem.Enabled");

        // getBoolean yields false for a key absent from both the file and the defaults.
        egg = plugin.getConfig().getBoolean("ProjectileCaptures.Type.Egg");
        snoB = plugin.getConfig()
                .getBoolean("ProjectileCaptures.Type.Snowball");
        arrow = plugin.getConfig().getBoolean("ProjectileCaptures.Type.Arrow");

        // Vault setting is read from the active config section
        VaultEnabled = plugin.getConfig().getBoolean(configType + ".Vault");
    }

    /**
     * Registers defaults only; keys already present in the file keep their values, because
     * copyDefaults fills in just the missing ones before saving.
     */
    public void createConfig() {
        String version = plugin.getDescription().getVersion();
        FileConfiguration config = plugin.getConfig();
        config.options().header("\n MobCatcher v" + version + "\n \n"
                + " For help with the Config file, see the BukkitDev page. " + " \n ");

        // One toggle per world loaded when this runs; a world loaded later gets no default entry
        // until this runs again.
        for (World world : plugin.getServer().getWorlds()) {
            config.addDefault("PluginEnabled." + world.getName(), true);
        }

        config.addDefault("CaptureItem.Enabled", true);
        config.addDefault("CaptureItem.ItemName", "[all names]");
        config.addDefault("CaptureItem.ItemID", 344);
        config.addDefault("CaptureItem.UsedOnCapture", true);
        config.addDefault("CaptureItem.ReturnedOnSpawn", false);

        config.addDefault("ProjectileCaptures.SpawnEggsDirectToInventory",
                false);
        config.addDefault("ProjectileCaptures.MissedEggsSpawnChickens", true);
        config.addDefault("ProjectileCaptures.Type.Egg", true);
        config.addDefault("ProjectileCaptures.Type.Snowball", false);
        config.addDefault("ProjectileCaptures.Type.Arrow", false);
        config.addDefault("ProjectileCaptures.Type.EnderPearl", false);

        config.addDefault("Spout.Enabled", true);

        config.addDefault("SignProtection.Default.Radius", 10);
        config.addDefault("SignProtection.Default.SignLimit", 3);
        config.addDefault("SignProtection.PlayerSet.Enabled", false);
        config.addDefault("SignProtection.PlayerSet.MaxRadius", 10);
        config.addDefault("SignProtection.Protects.Damage", true);
        config.addDefault("SignProtection.Protects.Hostiles", false);
        config.addDefault("SaveDataAndRemoveStackability", true);
        config.addDefault("EffectsEnabled", true);
        config.addDefault("ThrownSpawnEggsEnabled", true);
        config.addDefault("CanCaptureMobSpawnerMobs", true);
        config.addDefault("ChangedMobSpawnersUseEggData", true);
        config.addDefault("IronGolemsProtectVillagersFromCaptures", true);

        config.addDefault("Dispensers.Capture", false);
        config.addDefault("Dispensers.Shoot", true);
        config.addDefault("Dispensers.Power", 0.5);

        config.addDefault("Messages.CaptureEnabled", true);
        config.addDefault("Messages.SpawnEnabled", true);
        config.addDefault("Messages.Permissions", true);

        config.addDefault("SimpleConfig.Vault", false);
        config.addDefault("SimpleConfig.PeacefulMobs.ItemName",
                "redstone dust");
        config.addDefault("SimpleConfig.PeacefulMobs.ItemID", 331);
        config.addDefault("SimpleConfig.PeacefulMobs.Amount", 5);
        config.addDefault("SimpleConfig.PeacefulMobs.VaultCost", 10.00);
        config.addDefault("SimpleConfig.PeacefulMobs.Chance", 100);
        config.addDefault("SimpleConfig.PeacefulMobs.MustBeKilled", false);

        config.addDefault("SimpleConfig.HostileMobs.ItemName",
                "redstone dust");
        config.addDefault("SimpleConfig.HostileMobs.ItemID", 331);
        config.addDefault("SimpleConfig.HostileMobs.Amount", 5);
        config.addDefault("SimpleConfig.HostileMobs.VaultCost", 10.00);
        config.addDefault("SimpleConfig.HostileMobs.Chance", 100);
        config.addDefault("SimpleConfig.HostileMobs.MustBeKilled", false);

        // Simple mode shares cost settings per group and keeps only an on/off switch per mob,
        // keyed by MCMob.getName(), e.g. SimpleConfig.MobsEnabled.Blaze defaults to false.
        for (MCMob mob : MCMob.values()) {
            config.addDefault("SimpleConfig.MobsEnabled." + mob.getName(),
                    mob.isEnabledByDefault());
        }

        config.addDefault("ComplexConfig.Enabled", false);
        config.addDefault("ComplexConfig.Vault", false);

        // Complex mode gives every mob its own full block, e.g. ComplexConfig.Cow.Chance, so
        // adding an enum constant adds a block here without other changes.
        for (MCMob mob : MCMob.values()) {
            config.addDefault("ComplexConfig." + mob.getName() + ".Enabled",
                    mob.isEnabledByDefault());
            config.addDefault("ComplexConfig." + mob.getName() + ".ItemName",
                    "redstone dust");
            config.addDefault("ComplexConfig." + mob.getName() + ".ItemID", 331);
            config.addDefault("ComplexConfig." + mob.getName() + ".Amount", 5);
            config.addDefault("ComplexConfig." + mob.getName() + ".VaultCost",
                    10.00);
            config.addDefault("ComplexConfig." + mob.getName() + ".Chance", 100);
            config.addDefault("ComplexConfig." + mob.getName() + ".MustBeKilled",
                    false);
        }

        // Without copyDefaults the addDefault values would stay in memory, and saveConfig would
        // not write them to disk.
        config.options().copyDefaults(true);
        plugin.saveConfig();
    }

    /**
     * Complex mode reads ComplexConfig.<name>.Enabled and simple mode reads
     * SimpleConfig.MobsEnabled.<name>, so one mob can be on in one section and off in the other.
     */
    public boolean getMobIsEnabled(MCMob mob) {
        if (useComplexConfig) {
            return plugin.getConfig().getBoolean(
                    comCon + "." + mob.getName() + ".Enabled");
        } else {
            return plugin.getConfig().getBoolean(
                    simCon + ".MobsEnabled." + mob.getName());
        }
    }

    public String getMobItemName(MCMob mob) {
        if (useComplexConfig) {
            return plugin.getConfig().getString(
                    comCon + "." + mob.getName() + ".ItemName");
        }
        // In simple mode the mob's peaceful flag picks the group: a Cow reads
        // SimpleConfig.PeacefulMobs.ItemName, a Creeper SimpleConfig.HostileMobs.ItemName.
        return plugin
                .getConfig()
                .getString(
                        mob.isPeaceful() ? simCon + ".PeacefulMobs."
                                + "ItemName" : simCon + ".HostileMobs."
                                + "ItemName");
    }

    /**
     * Returns the ID as text, although the defaults store it as the integer 331.
     */
    public String getMobItemID(MCMob mob) {
        if (useComplexConfig) {
            return plugin.getConfig().getString(
                    comCon + "." + mob.getName() + ".ItemID");
        }
        return plugin
                .getConfig()
                .getString(
                        mob.isPeaceful() ? simCon + ".PeacefulMobs."
                                + "ItemID" : simCon + ".HostileMobs."
                                + "ItemID");
    }

    /**
     * Same path choice as getMobItemName; getInt yields 0 if the key is absent everywhere.
     */
    public int getMobItemAmount(MCMob mob) {
        if (useComplexConfig) {
            return plugin.getConfig().getInt(
                    comCon + "." + mob.getName() + ".Amount");
        }
        return plugin
                .getConfig()
                .getInt(
                        mob.isPeaceful() ? simCon + ".PeacefulMobs."
                                + "Amount" : simCon + ".HostileMobs."
                                + "Amount");
    }

    /**
     * Read as a double; the default is 10.00 for both groups and for each complex block.
     */
    public double getMobVaultCost(MCMob mob) {
        if (useComplexConfig) {
            return plugin.getConfig().getDouble(
                    comCon + "." + mob.getName() + ".VaultCost");
        }
        return plugin
                .getConfig()
                .getDouble(
                        mob.isPeaceful() ? simCon + ".PeacefulMobs."
                                + "VaultCost" : simCon + ".HostileMobs."
                                + "VaultCost");
    }

    /**
     * With the defaults both modes give 100, e.g. getMobChance(PIG) reads
     * SimpleConfig.PeacefulMobs.Chance or ComplexConfig.Pig.Chance.
     */
    public int getMobChance(MCMob mob) {
        if (useComplexConfig) {
            return plugin.getConfig().getInt(
                    comCon + "." + mob.getName() + ".Chance");
        }
        return plugin
                .getConfig()
                .getInt(
                        mob.isPeaceful() ? simCon + ".PeacefulMobs."
                                + "Chance" : simCon + ".HostileMobs."
                                + "Chance");
    }

    /**
     * Defaults to false in both groups and in every complex block.
     */
    public boolean getMobMustBeKilled(MCMob mob) {
        if (useComplexConfig) {
            return plugin.getConfig().getBoolean(
                    comCon + "." + mob.getName() + ".MustBeKilled");
        }
        return plugin.getConfig().getBoolean(
                mob.isPeaceful() ? simCon + ".PeacefulMobs."
                        + "MustBeKilled" : simCon + ".HostileMobs."
                        + "MustBeKilled");
    }

    /**
     * Sets the mode fields as a side effect as well as returning the result; any value other than
     * true, including a missing key, selects SimpleConfig.
     */
    private boolean useComplexConfig() {
        if (plugin.getConfig().getBoolean("ComplexConfig.Enabled") == false) {
            useComplexConfig = false;
            configType = "SimpleConfig";
            return false;
        } else {
            useComplexConfig = true;
            configType = "ComplexConfig";
            return true;
        }
    }

    /**
     * Read by every per-mob getter to choose the path layout; it starts false, so the simple paths
     * apply until loadConfig runs.
     */
    public boolean useComplexConfig = false;
    /**
     * Section name used as the Vault key prefix; it is null until loadConfig or useComplexConfig()
     * runs.
     */
    public String configType;
    /**
     * Section roots used to build the getter paths; they match the literal prefixes written in
     * createConfig.
     */
    public String comCon = "ComplexConfig";
    public String simCon = "SimpleConfig";

    /**
     * The capture item and projectile fields below are filled by loadConfig; edits to the file do
     * not reach them until it is called again.
     */
    public String CaptName;
    public String PCostName;
    public String HCostName;
    public String PCostID;
    public String HCostID;
    public String CaptId;
    public int PCostAmount;
    public int PChance;
    public int HCostAmount;
    public int HChance;
    public boolean itemused;
    public boolean itemreturned;
    public boolean directEnabled;
    public boolean egg;
    public boolean snoB;
    public boolean arrow;
    public boolean PKilled;
    public boolean HKilled;

    /**
     * Taken from the active section's Vault key when loadConfig runs.
     */
    public boolean VaultEnabled;
    public double PVault;
    public double HVault;
}
