/*
 * Loads the mob-capture plugin's settings from the plugin configuration into plain fields that
 * other code reads directly. The settings read on each load are the capture item, the projectile
 * switches and, for 24 mobs, seven values each: enabled, item name, item id, amount, vault cost,
 * chance and a must-be-killed flag. setConfig fills these fields, and it has to run before they
 * are read, or they hold Java defaults (null, 0, false, 0.0). The ComplexConfig.Enabled flag picks
 * the mode. In simple mode each mob copies the values of one shared group, PeacefulMobs or
 * HostileMobs, and in complex mode each mob reads its own section. complexConfig reads that flag
 * again each time it is called.
 */
package me.jordan.mobcatcher;

/**
 * Every field is package-private and non-final, so any class in me.jordan.mobcatcher can read or
 * overwrite it directly. The values change here only when setConfig runs.
 */
public class MCVariables {
    
	/**
	 * Set once by the constructor. Every read in setConfig and complexConfig goes through
	 * plugin.getConfig(), so a null here makes the first of those calls throw NullPointerException
	 * rather than the constructor.
	 */
	MobCatcher plugin;
	
	/**
	 * Only stores the plugin reference and loads nothing. Until setConfig is called, every setting
	 * below keeps its Java default, for example 0 for CaptID and false for directEnabled.
	 */
	public MCVariables(MobCatcher instance) {
		this.plugin = instance;
	}
	
	/**
	 * CaptName comes from CaptureItem.ItemName in both modes. PCostName and HCostName are the
	 * group item names from SimpleConfig and are written only in simple mode, so after a
	 * complex-mode load they keep whatever an earlier simple load left, or null.
	 */
	String CaptName, PCostName, HCostName;
	/**
	 * CaptID is read in both modes. The PCost and HCost ids, amounts and chances are simple-mode
	 * group values that setConfig copies into each mob's own fields. No range check is made on any
	 * of them, so a Chance of 150 or -5 is stored exactly as read.
	 */
	int CaptID, PCostID, PCostAmount, PChance, HCostID, HCostAmount, HChance;
	/**
	 * itemused, itemreturned, directEnabled, egg, snoB and arrow are read in both modes, before
	 * the mode branch. PKilled and HKilled are simple-mode group flags. VaultEnabled is set in
	 * both modes, but from SimpleConfig.Vault or ComplexConfig.Vault depending on which branch
	 * runs.
	 */
	boolean itemused, itemreturned, directEnabled, egg, snoB, arrow, PKilled, HKilled, VaultEnabled;
	/**
	 * Group vault costs, read only in simple mode from the VaultCost key of each group and copied
	 * unchanged into every member mob's VaultCost field.
	 */
	double PVault, HVault;
	
	/**
	 * PigZombie is declared on its own but handled exactly like the other hostile-group mobs: in
	 * simple mode its item, amount, cost, chance and killed values are copied from the HostileMobs
	 * group.
	 */
	boolean PigZombieEnabled, PigZombieKilled;
	String PigZombieItemName;
	int PigZombieItemID, PigZombieItemAmount, PigZombieChance;
	double PigZombieVaultCost;
	
	/**
	 * Enabled and Killed flags for eleven mobs. Together with PigZombie, these twelve are the ones
	 * that take the HostileMobs group values in simple mode. In that mode Enabled still comes from
	 * each mob's own MobsEnabled key, while Killed is the shared HKilled.
	 */
	boolean MagmaCubeEnabled, MagmaCubeKilled,
	        CaveSpiderEnabled, CaveSpiderKilled,
	        CreeperEnabled, CreeperKilled,
	        SkeletonEnabled, SkeletonKilled,
	        SpiderEnabled, SpiderKilled,
	        ZombieEnabled, ZombieKilled,
	        SlimeEnabled, SlimeKilled,
	        GhastEnabled, GhastKilled,
	        EndermanEnabled, EndermanKilled,
	        SilverfishEnabled, SilverfishKilled,
	        BlazeEnabled, BlazeKilled;
	
	/**
	 * Chance, item id and amount for the same eleven mobs. In simple mode all eleven end up equal
	 * to HChance, HCostID and HCostAmount. In complex mode each is read from its own section and
	 * can differ.
	 */
	int MagmaCubeChance, MagmaCubeItemID, MagmaCubeItemAmount,
	    CaveSpiderChance, CaveSpiderItemID, CaveSpiderItemAmount,
	    CreeperChance, CreeperItemID, CreeperItemAmount,
	    SkeletonChance, SkeletonItemID, SkeletonItemAmount,
	    SpiderChance, SpiderItemID, SpiderItemAmount,
	    ZombieChance, ZombieItemID, ZombieItemAmount,
	    SlimeChance, SlimeItemID, SlimeItemAmount,
	    GhastChance, GhastItemID, GhastItemAmount,
	    EndermanChance, EndermanItemID, EndermanItemAmount,
	    SilverfishChance, SilverfishItemID, SilverfishItemAmount,
	    BlazeChance, BlazeItemID, BlazeItemAmount;
	
	/**
	 * Per-mob vault costs for the hostile-group mobs, equal to HVault in simple mode and read from
	 * each mob's own VaultCost key in complex mode.
	 */
	double MagmaCubeVaultCost, CaveSpiderVaultCost, CreeperVaultCost,
	        SkeletonVaultCost, SpiderVaultCost, ZombieVaultCost,
	        SlimeVaultCost, GhastVaultCost, EndermanVaultCost,
	        SilverfishVaultCost, BlazeVaultCost;
	
	/**
	 * Per-mob item names for the hostile-group mobs. In simple mode every one of these fields
	 * refers to the same String held in HCostName.
	 */
	String MagmaCubeItemName, CaveSpiderItemName, CreeperItemName,
	       SkeletonItemName, SpiderItemName, ZombieItemName,
	       SlimeItemName, GhastItemName, EndermanItemName,
	       SilverfishItemName, BlazeItemName;
	
	/**
	 * Enabled and Killed flags for the twelve mobs that take the PeacefulMobs group values in
	 * simple mode. Which group a mob belongs to is decided only by which group's values setConfig
	 * copies into it, so moving a mob between groups means changing its copy block, not this
	 * declaration.
	 */
	boolean PigEnabled, PigKilled,
	        SheepEnabled, SheepKilled,
	        CowEnabled, CowKilled,
	        ChickenEnabled, ChickenKilled,
	        WolfEnabled, WolfKilled,
	        SquidEnabled, SquidKilled,
	        MooshroomEnabled, MooshroomKilled,
	        VillagerEnabled, VillagerKilled,
	        OcelotEnabled, OcelotKilled,
	        IronGolemEnabled, IronGolemKilled,
	        SnowGolemEnabled, SnowGolemKilled,
	        EnderdragonEnabled, EnderdragonKilled;
	
	/**
	 * Chance, item id and amount for the peaceful-group mobs. In simple mode they equal PChance,
	 * PCostID and PCostAmount. In complex mode each is read from its own section.
	 */
	int PigChance, PigItemID, PigItemAmount,
	    SheepChance, SheepItemID, SheepItemAmount,
	    CowChance, CowItemID, CowItemAmount,
	    ChickenChance, ChickenItemID, ChickenItemAmount,
	    WolfChance, WolfItemID, WolfItemAmount,
	    SquidChance, SquidItemID, SquidItemAmount,
	    MooshroomChance, MooshroomItemID, MooshroomItemAmount,
	    VillagerChance, VillagerItemID, VillagerItemAmount,
	    OcelotChance, OcelotItemID, OcelotItemAmount,
	    IronGolemChance, IronGolemItemID, IronGolemItemAmount,
	    SnowGolemChance, SnowGolemItemID, SnowGolemItemAmount,
	    EnderdragonChance, EnderdragonItemID, EnderdragonItemAmount;
	
	/**
	 * Vault costs for the peaceful-group mobs, equal to PVault in simple mode and read per mob in
	 * complex mode.
	 */
	double PigVaultCost, SheepVaultCost, CowVaultCost,
	        ChickenVaultCost, WolfVaultCost, SquidVaultCost,
	        MooshroomVaultCost, VillagerVaultCost, OcelotVaultCost,
	        IronGolemVaultCost, SnowGolemVaultCost, EnderdragonVaultCost;;
	
	/**
	 * Item names for the peaceful-group mobs. In simple mode every one of these fields refers to
	 * the same String held in PCostName.
	 */
	String PigItemName, SheepItemName, CowItemName,
	        ChickenItemName, WolfItemName, SquidItemName,
           MooshroomItemName, VillagerItemName, OcelotItemName,
           IronGolemItemName, SnowGolemItemName, EnderdragonItemName;
	
    /**
     * Reads the configuration and overwrites the settings fields; it can be called again to
     * reload. The capture and projectile keys are read first, in both modes. Then a single check
     * of ComplexConfig.Enabled chooses the branch. Only the fields that branch assigns are
     * refreshed; every other field keeps its previous value.
     */
    public void setConfig(){
    	// The capture item settings come from CaptureItem and are read outside the mode branch, so
    	// simple and complex mode share the same capture item, the same used-on-capture and
    	// returned-on-spawn flags and the same direct-capture switch.
    	CaptName = plugin.getConfig().getString("CaptureItem.ItemName");
    	CaptID = plugin.getConfig().getInt("CaptureItem.ItemID");
    	itemused = plugin.getConfig().getBoolean("CaptureItem.UsedOnCapture");
    	itemreturned = plugin.getConfig().getBoolean("CaptureItem.ReturnedOnSpawn");
    	directEnabled = plugin.getConfig().getBoolean("CaptureItem.Enabled");
    	// The three projectile switches are also mode-independent. Each is a separate boolean, so
    	// any combination of egg, snowball and arrow can be on at once.
    	egg = plugin.getConfig().getBoolean("ProjectileCaptures.Type.Egg");
    	snoB = plugin.getConfig().getBoolean("ProjectileCaptures.Type.Snowball");
    	arrow = plugin.getConfig().getBoolean("ProjectileCaptures.Type.Arrow");
    	// Simple mode runs when ComplexConfig.Enabled is false. This is the same test
    	// complexConfig makes, so the two agree as long as the configuration has not changed
    	// between the calls.
    	if(!plugin.getConfig().getBoolean("ComplexConfig.Enabled")){
	    	// The six PeacefulMobs group values are read once here into the P fields and then
	    	// fanned out to the twelve peaceful-group mobs below.
	    	PCostName = plugin.getConfig().getString("SimpleConfig.PeacefulMobs.ItemName");
	    	PCostID = plugin.getConfig().getInt("SimpleConfig.PeacefulMobs.ItemID");
	    	PCostAmount = plugin.getConfig().getInt("SimpleConfig.PeacefulMobs.Amount");
	    	PChance = plugin.getConfig().getInt("SimpleConfig.PeacefulMobs.Chance");
	    	PVault = plugin.getConfig().getDouble("SimpleConfig.PeacefulMobs.VaultCost");
	    	PKilled = plugin.getConfig().getBoolean("SimpleConfig.PeacefulMobs.MustBeKilled");
	    	
	    	// The six HostileMobs group values are read once here into the H fields and then
	    	// fanned out to the twelve hostile-group mobs below.
	    	HCostName = plugin.getConfig().getString("SimpleConfig.HostileMobs.ItemName");
	    	HCostID = plugin.getConfig().getInt("SimpleConfig.HostileMobs.ItemID");
	    	HCostAmount = plugin.getConfig().getInt("SimpleConfig.HostileMobs.Amount");
	    	HChance = plugin.getConfig().getInt("SimpleConfig.HostileMobs.Chance");
	    	HVault = plugin.getConfig().getDouble("SimpleConfig.HostileMobs.VaultCost");
	    	HKilled = plugin.getConfig().getBoolean("SimpleConfig.HostileMobs.MustBeKilled");
	    	
	    	// In simple mode the vault switch comes from SimpleConfig.Vault, a single flag for all
	    	// mobs.
	    	VaultEnabled = plugin.getConfig().getBoolean("SimpleConfig.Vault");
	    	
	    	// Even in simple mode each mob has its own enabled switch under
	    	// SimpleConfig.MobsEnabled. Each key string is matched as written, so the config file
	    	// must use exactly these spellings for the flag to be found.
	    	PigZombieEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.PigZombie");
	    	MagmaCubeEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.MagmaCube");
	    	CaveSpiderEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.CaveSpider");
	    	CreeperEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Creeper");
	    	SkeletonEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Skeleton");
	    	SpiderEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Spider");
	    	ZombieEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Zombie");
	    	SlimeEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Slime");
	    	GhastEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Ghast");
	    	EndermanEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Enderman");
	    	SilverfishEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Sliverfish");
	    	BlazeEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Blaze");
	    		    	
	    	// Enabled switches for the peaceful-group mobs, read the same way and independent of
	    	// the PeacefulMobs group values.
	    	PigEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Pig");
	    	SheepEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Sheep");
	    	CowEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Cow");
	    	ChickenEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Chicken");
	    	SquidEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Squid");
	    	WolfEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Wolf");
	    	MooshroomEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.MooShroom");
	    	VillagerEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Villager");
	    	OcelotEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Ocelot");
	    	IronGolemEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.IronGolem");
	    	SnowGolemEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.SnowGolem");
	    	EnderdragonEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Enderdragon");
	    	
	    	// The copying starts here and depends on the H fields having been read above, so this
	    	// block must stay after those reads. Worked example: if HostileMobs.Chance is 25 and
	    	// MobsEnabled.PigZombie is false, PigZombieChance becomes 25 and PigZombieEnabled
	    	// stays false. The copy ignores the enabled flag.
	    	PigZombieItemName = HCostName;
	    	PigZombieItemID = HCostID;
	    	PigZombieItemAmount = HCostAmount;
	    	PigZombieVaultCost = HVault;
	    	PigZombieChance = HChance;
	    	PigZombieKilled = HKilled;    
	    	
	    	// Each hostile-group block below assigns the same six H values in the same order; only
	    	// the mob prefix changes.
	    	MagmaCubeItemName = HCostName;
	    	MagmaCubeItemID = HCostID;
	    	MagmaCubeItemAmount = HCostAmount;
	    	MagmaCubeVaultCost = HVault;
	    	MagmaCubeChance = HChance;
	    	MagmaCubeKilled = HKilled;
	    	
	    	CaveSpiderItemName = HCostName;
	    	CaveSpiderItemID = HCostID;
	    	CaveSpiderItemAmount = HCostAmount;
	    	CaveSpiderVaultCost = HVault;
	    	CaveSpiderChance = HChance;
	    	CaveSpiderKilled = HKilled;
	    	
	    	CreeperItemName = HCostName;
	    	CreeperItemID = HCostID;
	    	CreeperItemAmount = HCostAmount;
	    	CreeperVaultCost = HVault;
	    	CreeperChance = HChance;
	    	CreeperKilled = HKilled;
	    	
	    	SkeletonItemName = HCostName;
	    	SkeletonItemID = HCostID;
	    	SkeletonItemAmount = HCostAmount;
	    	SkeletonVaultCost = HVault;
	    	SkeletonChance = HChance;
	    	SkeletonKilled = HKilled;
	    	
	    	SpiderItemName = HCostName;
	    	SpiderItemID = HCostID;
	    	SpiderItemAmount = HCostAmount;
	    	SpiderVaultCost = HVault;
	    	SpiderChance = HChance;
	    	SpiderKilled = HKilled;    	
	    	
	    	// Zombie gets the identical group values, so in simple mode a player sees no
	    	// difference in cost or chance between any two hostile-group mobs.
	    	ZombieItemName = HCostName;
	    	ZombieItemID = HCostID;
	    	ZombieItemAmount = HCostAmount;
	    	ZombieVaultCost = HVault;
	    	ZombieChance = HChance;
	    	ZombieKilled = HKilled;    
	    	
	    	SlimeItemName = HCostName;
	    	SlimeItemID = HCostID;
	    	SlimeItemAmount = HCostAmount;
	    	SlimeVaultCost = HVault;
	    	SlimeChance = HChance;
	    	SlimeKilled = HKilled;
	    	
	    	GhastItemName = HCostName;
	    	GhastItemID = HCostID;
	    	GhastItemAmount = HCostAmount;
	    	GhastVaultCost = HVault;
	    	GhastChance = HChance;
	    	GhastKilled = HKilled;    	
	    	
	    	EndermanItemName = HCostName;
	    	EndermanItemID = HCostID;
	    	EndermanItemAmount = HCostAmount;
	    	EndermanVaultCost = HVault;
	    	EndermanChance = HChance;
	    	EndermanKilled = HKilled;
	    	
	    	SilverfishItemName = HCostName;
	    	SilverfishItemID = HCostID;
	    	SilverfishItemAmount = HCostAmount;
	    	SilverfishVaultCost = HVault;
	    	SilverfishChance = HChance;
	    	SilverfishKilled = HKilled;    	
	    	
	    	// Blaze is the last hostile-group mob. After this block all twelve hostile-group mobs
	    	// share the same HostileMobs values.
	    	BlazeItemName = HCostName;
	    	BlazeItemID = HCostID;
	    	BlazeItemAmount = HCostAmount;
	    	BlazeVaultCost = HVault;
	    	BlazeChance = HChance;
	    	BlazeKilled = HKilled;
	    	
	    	// The peaceful-group copying depends on the P fields read earlier. Example: with
	    	// PeacefulMobs.Amount set to 3, PigItemAmount, SheepItemAmount and every other
	    	// peaceful-group amount becomes 3.
	    	PigItemName = PCostName;
	    	PigItemID = PCostID;
	    	PigItemAmount = PCostAmount;
	    	PigVaultCost = PVault;
	    	PigChance = PChance;
	    	PigKilled = PKilled;    	
	    	
	    	SheepItemName = PCostName;
	    	SheepItemID = PCostID;
	    	SheepItemAmount = PCostAmount;
	    	SheepVaultCost = PVault;
	    	SheepChance = PChance;
	    	SheepKilled = PKilled;    	
	    	
	    	CowItemName = PCostName;
	    	CowItemID = PCostID;
	    	CowItemAmount = PCostAmount;
	    	CowVaultCost = PVault;
	    	CowChance = PChance;
	    	CowKilled = PKilled;
	    	
	    	ChickenItemName = PCostName;
	    	ChickenItemID = PCostID;
	    	ChickenItemAmount = PCostAmount;
	    	ChickenVaultCost = PVault;
	    	ChickenChance = PChance;
	    	ChickenKilled = PKilled;    	
	    	
	    	// Squid and Wolf are copied in this order, unlike their declaration order. That has no
	    	// effect, because each assignment is independent.
	    	SquidItemName = PCostName;
	    	SquidItemID = PCostID;
	    	SquidItemAmount = PCostAmount;
	    	SquidVaultCost = PVault;
	    	SquidChance = PChance;
	    	SquidKilled = PKilled;    	
	    	
	    	WolfItemName = PCostName;
	    	WolfItemID = PCostID;
	    	WolfItemAmount = PCostAmount;
	    	WolfVaultCost = PVault;
	    	WolfChance = PChance;
	    	WolfKilled = PKilled;
	    	
	    	MooshroomItemName = PCostName;
	    	MooshroomItemID = PCostID;
	    	MooshroomItemAmount = PCostAmount;
	    	MooshroomVaultCost = PVault;
	    	MooshroomChance = PChance;
	    	MooshroomKilled = PKilled;    	
	    	
	    	VillagerItemName = PCostName;
	    	VillagerItemID = PCostID;
	    	VillagerItemAmount = PCostAmount;
	    	VillagerVaultCost = PVault;
	    	VillagerChance = PChance;
	    	VillagerKilled = PKilled;    	
	    	
	    	OcelotItemName = PCostName;
	    	OcelotItemID = PCostID;
	    	OcelotItemAmount = PCostAmount;
	    	OcelotVaultCost = PVault;
	    	OcelotChance = PChance;
	    	OcelotKilled = PKilled;
	    	
	    	IronGolemItemName = PCostName;
	    	IronGolemItemID = PCostID;
	    	IronGolemItemAmount = PCostAmount;
	    	IronGolemVaultCost = PVault;
	    	IronGolemChance = PChance;
	    	IronGolemKilled = PKilled;    	
	    	
	    	SnowGolemItemName = PCostName;
	    	SnowGolemItemID = PCostID;
	    	SnowGolemItemAmount = PCostAmount;
	    	SnowGolemVaultCost = PVault;
	    	SnowGolemChance = PChance;
	    	SnowGolemKilled = PKilled;    	
	    	
	    	// Enderdragon is the last peaceful-group mob. After this block all twelve
	    	// peaceful-group mobs share the same PeacefulMobs values.
	    	EnderdragonItemName = PCostName;
	    	EnderdragonItemID = PCostID;
	    	EnderdragonItemAmount = PCostAmount;
	    	EnderdragonVaultCost = PVault;
	    	EnderdragonChance = PChance;
	    	EnderdragonKilled = PKilled;
	    	
    	} else {   	
	    	// Complex mode reads each mob from its own ComplexConfig section, plus this global
	    	// vault switch. The P and H group fields are not assigned in this branch.
	    	VaultEnabled = plugin.getConfig().getBoolean("ComplexConfig.Vault");
	    	
	    	// Each mob section is read through the same seven keys: Enabled, ItemName, ItemID,
	    	// Amount, VaultCost, Chance and MustBeKilled. In the config file, Amount and
	    	// MustBeKilled are the keys that fill the ItemAmount and Killed fields.
	    	PigZombieEnabled = plugin.getConfig().getBoolean("ComplexConfig.PigZombie.Enabled");    	
	    	PigZombieItemName = plugin.getConfig().getString("ComplexConfig.PigZombie.ItemName");
	    	PigZombieItemID = plugin.getConfig().getInt("ComplexConfig.PigZombie.ItemID");
	    	PigZombieItemAmount = plugin.getConfig().getInt("ComplexConfig.PigZombie.Amount");
	    	PigZombieVaultCost = plugin.getConfig().getDouble("ComplexConfig.PigZombie.VaultCost");
	    	PigZombieChance = plugin.getConfig().getInt("ComplexConfig.PigZombie.Chance");
	    	PigZombieKilled = plugin.getConfig().getBoolean("ComplexConfig.PigZombie.MustBeKilled");
	    	
	    	// Unlike simple mode, a value set for one mob here, for example MagmaCube.Chance at
	    	// 10, leaves every other mob's chance unchanged.
	    	MagmaCubeEnabled = plugin.getConfig().getBoolean("ComplexConfig.MagmaCube.Enabled");    	
	    	MagmaCubeItemName = plugin.getConfig().getString("ComplexConfig.MagmaCube.ItemName");
	    	MagmaCubeItemID = plugin.getConfig().getInt("ComplexConfig.MagmaCube.ItemID");
	    	MagmaCubeItemAmount = plugin.getConfig().getInt("ComplexConfig.MagmaCube.Amount");
	    	MagmaCubeVaultCost = plugin.getConfig().getDouble("ComplexConfig.MagmaCube.VaultCost");
	    	MagmaCubeChance = plugin.getConfig().getInt("ComplexConfig.MagmaCube.Chance");
	    	MagmaCubeKilled = plugin.getConfig().getBoolean("ComplexConfig.MagmaCube.MustBeKilled");
	    	
	    	CaveSpiderEnabled = plugin.getConfig().getBoolean("ComplexConfig.CaveSpider.Enabled");    	
	    	CaveSpiderItemName = plugin.getConfig().getString("ComplexConfig.CaveSpider.ItemName");
	    	CaveSpiderItemID = plugin.getConfig().getInt("ComplexConfig.CaveSpider.ItemID");
	    	CaveSpiderItemAmount = plugin.getConfig().getInt("ComplexConfig.CaveSpider.Amount");
	    	CaveSpiderVaultCost = plugin.getConfig().getDouble("ComplexConfig.CaveSpider.VaultCost");
	    	CaveSpiderChance = plugin.getConfig().getInt("ComplexConfig.CaveSpider.Chance");
	    	CaveSpiderKilled = plugin.getConfig().getBoolean("ComplexConfig.CaveSpider.MustBeKilled");
	    	
	    	CreeperEnabled = plugin.getConfig().getBoolean("ComplexConfig.Creeper.Enabled");    	
	    	CreeperItemName = plugin.getConfig().getString("ComplexConfig.Creeper.ItemName");
	    	CreeperItemID = plugin.getConfig().getInt("ComplexConfig.Creeper.ItemID");
	    	CreeperItemAmount = plugin.getConfig().getInt("ComplexConfig.Creeper.Amount");
	    	CreeperVaultCost = plugin.getConfig().getDouble("ComplexConfig.Creeper.VaultCost");
	    	CreeperChance = plugin.getConfig().getInt("ComplexConfig.Creeper.Chance");
	    	CreeperKilled = plugin.getConfig().getBoolean("ComplexConfig.Creeper.MustBeKilled");
	    	
	    	SkeletonEnabled = plugin.getConfig().getBoolean("ComplexConfig.Skeleton.Enabled");    	
	    	SkeletonItemName = plugin.getConfig().getString("ComplexConfig.Skeleton.ItemName");
	    	SkeletonItemID = plugin.getConfig().getInt("ComplexConfig.Skeleton.ItemID");
	    	SkeletonItemAmount = plugin.getConfig().getInt("ComplexConfig.Skeleton.Amount");
	    	SkeletonVaultCost = plugin.getConfig().getDouble("ComplexConfig.Skeleton.VaultCost");
	    	SkeletonChance = plugin.getConfig().getInt("ComplexConfig.Skeleton.Chance");
	    	SkeletonKilled = plugin.getConfig().getBoolean("ComplexConfig.Skeleton.MustBeKilled");
	    	
	    	SpiderEnabled = plugin.getConfig().getBoolean("ComplexConfig.Spider.Enabled");    	
	    	SpiderItemName = plugin.getConfig().getString("ComplexConfig.Spider.ItemName");
	    	SpiderItemID = plugin.getConfig().getInt("ComplexConfig.Spider.ItemID");
	    	SpiderItemAmount = plugin.getConfig().getInt("ComplexConfig.Spider.Amount");
	    	SpiderVaultCost = plugin.getConfig().getDouble("ComplexConfig.Spider.VaultCost");
	    	SpiderChance = plugin.getConfig().getInt("ComplexConfig.Spider.Chance");
	    	SpiderKilled = plugin.getConfig().getBoolean("ComplexConfig.Spider.MustBeKilled");
	    	
	    	ZombieEnabled = plugin.getConfig().getBoolean("ComplexConfig.Zombie.Enabled");    	
	    	ZombieItemName = plugin.getConfig().getString("ComplexConfig.Zombie.ItemName");
	    	ZombieItemID = plugin.getConfig().getInt("ComplexConfig.Zombie.ItemID");
	    	ZombieItemAmount = plugin.getConfig().getInt("ComplexConfig.Zombie.Amount");
	    	ZombieVaultCost = plugin.getConfig().getDouble("ComplexConfig.Zombie.VaultCost");
	    	ZombieChance = plugin.getConfig().getInt("ComplexConfig.Zombie.Chance");
	    	ZombieKilled = plugin.getConfig().getBoolean("ComplexConfig.Zombie.MustBeKilled");
	    	
	    	// Slime and MagmaCube each read their own section, so their costs can differ in this
	    	// mode even though simple mode gives them the same hostile values.
	    	SlimeEnabled = plugin.getConfig().getBoolean("ComplexConfig.Slime.Enabled");    	
	    	SlimeItemName = plugin.getConfig().getString("ComplexConfig.Slime.ItemName");
	    	SlimeItemID = plugin.getConfig().getInt("ComplexConfig.Slime.ItemID");
	    	SlimeItemAmount = plugin.getConfig().getInt("ComplexConfig.Slime.Amount");
	    	SlimeVaultCost = plugin.getConfig().getDouble("ComplexConfig.Slime.VaultCost");
	    	SlimeChance = plugin.getConfig().getInt("ComplexConfig.Slime.Chance");
	    	SlimeKilled = plugin.getConfig().getBoolean("ComplexConfig.Slime.MustBeKilled");
	    	
	    	GhastEnabled = plugin.getConfig().getBoolean("ComplexConfig.Ghast.Enabled");    	
	    	GhastItemName = plugin.getConfig().getString("ComplexConfig.Ghast.ItemName");
	    	GhastItemID = plugin.getConfig().getInt("ComplexConfig.Ghast.ItemID");
	    	GhastItemAmount = plugin.getConfig().getInt("ComplexConfig.Ghast.Amount");
	    	GhastVaultCost = plugin.getConfig().getDouble("ComplexConfig.Ghast.VaultCost");
	    	GhastChance = plugin.getConfig().getInt("ComplexConfig.Ghast.Chance");
	    	GhastKilled = plugin.getConfig().getBoolean("ComplexConfig.Ghast.MustBeKilled");
	    	
	    	EndermanEnabled = plugin.getConfig().getBoolean("ComplexConfig.Enderman.Enabled");    	
	    	EndermanItemName = plugin.getConfig().getString("ComplexConfig.Enderman.ItemName");
	    	EndermanItemID = plugin.getConfig().getInt("ComplexConfig.Enderman.ItemID");
	    	EndermanItemAmount = plugin.getConfig().getInt("ComplexConfig.Enderman.Amount");
	    	EndermanVaultCost = plugin.getConfig().getDouble("ComplexConfig.Enderman.VaultCost");
	    	EndermanChance = plugin.getConfig().getInt("ComplexConfig.Enderman.Chance");
	    	EndermanKilled = plugin.getConfig().getBoolean("ComplexConfig.Enderman.MustBeKilled");
	    	
	    	SilverfishEnabled = plugin.getConfig().getBoolean("ComplexConfig.Silverfish.Enabled");    	
	    	SilverfishItemName = plugin.getConfig().getString("ComplexConfig.Silverfish.ItemName");
	    	SilverfishItemID = plugin.getConfig().getInt("ComplexConfig.Silverfish.ItemID");
	    	SilverfishItemAmount = plugin.getConfig().getInt("ComplexConfig.Silverfish.Amount");
	    	SilverfishVaultCost = plugin.getConfig().getDouble("ComplexConfig.Silverfish.VaultCost");
	    	SilverfishChance = plugin.getConfig().getInt("ComplexConfig.Silverfish.Chance");
	    	SilverfishKilled = plugin.getConfig().getBoolean("ComplexConfig.Silverfish.MustBeKilled");
	    	
	    	BlazeEnabled = plugin.getConfig().getBoolean("ComplexConfig.Blaze.Enabled");    	
	    	BlazeItemName = plugin.getConfig().getString("ComplexConfig.Blaze.ItemName");
	    	BlazeItemID = plugin.getConfig().getInt("ComplexConfig.Blaze.ItemID");
	    	BlazeItemAmount = plugin.getConfig().getInt("ComplexConfig.Blaze.Amount");
	    	BlazeVaultCost = plugin.getConfig().getDouble("ComplexConfig.Blaze.VaultCost");
	    	BlazeChance = plugin.getConfig().getInt("ComplexConfig.Blaze.Chance");
	    	BlazeKilled = plugin.getConfig().getBoolean("ComplexConfig.Blaze.MustBeKilled");
	    		    	
	    	// The peaceful-group mobs are read the same way as the hostile ones. In complex mode,
	    	// group membership plays no part in the values; it shows only in the order of the
	    	// blocks.
	    	PigEnabled = plugin.getConfig().getBoolean("ComplexConfig.Pig.Enabled");    	
	    	PigItemName = plugin.getConfig().getString("ComplexConfig.Pig.ItemName");
	    	PigItemID = plugin.getConfig().getInt("ComplexConfig.Pig.ItemID");
	    	PigItemAmount = plugin.getConfig().getInt("ComplexConfig.Pig.Amount");
	    	PigVaultCost = plugin.getConfig().getDouble("ComplexConfig.Pig.VaultCost");
	    	PigChance = plugin.getConfig().getInt("ComplexConfig.Pig.Chance");
	    	PigKilled = plugin.getConfig().getBoolean("ComplexConfig.Pig.MustBeKilled");
	    	
	    	SheepEnabled = plugin.getConfig().getBoolean("ComplexConfig.Sheep.Enabled");    	
	    	SheepItemName = plugin.getConfig().getString("ComplexConfig.Sheep.ItemName");
	    	SheepItemID = plugin.getConfig().getInt("ComplexConfig.Sheep.ItemID");
	    	SheepItemAmount = plugin.getConfig().getInt("ComplexConfig.Sheep.Amount");
	    	SheepVaultCost = plugin.getConfig().getDouble("ComplexConfig.Sheep.VaultCost");
	    	SheepChance = plugin.getConfig().getInt("ComplexConfig.Sheep.Chance");
	    	SheepKilled = plugin.getConfig().getBoolean("ComplexConfig.Sheep.MustBeKilled");
	    	
	    	CowEnabled = plugin.getConfig().getBoolean("ComplexConfig.Cow.Enabled");    	
	    	CowItemName = plugin.getConfig().getString("ComplexConfig.Cow.ItemName");
	    	CowItemID = plugin.getConfig().getInt("ComplexConfig.Cow.ItemID");
	    	CowItemAmount = plugin.getConfig().getInt("ComplexConfig.Cow.Amount");
	    	CowVaultCost = plugin.getConfig().getDouble("ComplexConfig.Cow.VaultCost");
	    	CowChance = plugin.getConfig().getInt("ComplexConfig.Cow.Chance");
	    	CowKilled = plugin.getConfig().getBoolean("ComplexConfig.Cow.MustBeKilled");
	    	
	    	ChickenEnabled = plugin.getConfig().getBoolean("ComplexConfig.Chicken.Enabled");    	
	    	ChickenItemName = plugin.getConfig().getString("ComplexConfig.Chicken.ItemName");
	    	ChickenItemID = plugin.getConfig().getInt("ComplexConfig.Chicken.ItemID");
	    	ChickenItemAmount = plugin.getConfig().getInt("ComplexConfig.Chicken.Amount");
	    	ChickenVaultCost = plugin.getConfig().getDouble("ComplexConfig.Chicken.VaultCost");
	    	ChickenChance = plugin.getConfig().getInt("ComplexConfig.Chicken.Chance");
	    	ChickenKilled = plugin.getConfig().getBoolean("ComplexConfig.Chicken.MustBeKilled");
	    	
	    	SquidEnabled = plugin.getConfig().getBoolean("ComplexConfig.Squid.Enabled");    	
	    	SquidItemName = plugin.getConfig().getString("ComplexConfig.Squid.ItemName");
	    	SquidItemID = plugin.getConfig().getInt("ComplexConfig.Squid.ItemID");
	    	SquidItemAmount = plugin.getConfig().getInt("ComplexConfig.Squid.Amount");
	    	SquidVaultCost = plugin.getConfig().getDouble("ComplexConfig.Squid.VaultCost");
	    	SquidChance = plugin.getConfig().getInt("ComplexConfig.Squid.Chance");
	    	SquidKilled = plugin.getConfig().getBoolean("ComplexConfig.Squid.MustBeKilled");
	    	
	    	WolfEnabled = plugin.getConfig().getBoolean("ComplexConfig.Wolf.Enabled");    	
	    	WolfItemName = plugin.getConfig().getString("ComplexConfig.Wolf.ItemName");
	    	WolfItemID = plugin.getConfig().getInt("ComplexConfig.Wolf.ItemID");
	    	WolfItemAmount = plugin.getConfig().getInt("ComplexConfig.Wolf.Amount");
	    	WolfVaultCost = plugin.getConfig().getDouble("ComplexConfig.Wolf.VaultCost");
	    	WolfChance = plugin.getConfig().getInt("ComplexConfig.Wolf.Chance");
	    	WolfKilled = plugin.getConfig().getBoolean("ComplexConfig.Wolf.MustBeKilled");
	    	
	    	// Complex-mode keys use this section name for Mooshroom, which is spelled differently
	    	// from the MobsEnabled key that simple mode reads. The two modes therefore look up
	    	// separate paths.
	    	MooshroomEnabled = plugin.getConfig().getBoolean("ComplexConfig.Mooshroom.Enabled");    	
	    	MooshroomItemName = plugin.getConfig().getString("ComplexConfig.Mooshroom.ItemName");
	    	MooshroomItemID = plugin.getConfig().getInt("ComplexConfig.Mooshroom.ItemID");
	    	MooshroomItemAmount = plugin.getConfig().getInt("ComplexConfig.Mooshroom.Amount");
	    	MooshroomVaultCost = plugin.getConfig().getDouble("ComplexConfig.Mooshroom.VaultCost");
	    	MooshroomChance = plugin.getConfig().getInt("ComplexConfig.Mooshroom.Chance");
	    	MooshroomKilled = plugin.getConfig().getBoolean("ComplexConfig.Mooshroom.MustBeKilled");
	    	
	    	VillagerEnabled = plugin.getConfig().getBoolean("ComplexConfig.Villager.Enabled");    	
	    	VillagerItemName = plugin.getConfig().getString("ComplexConfig.Villager.ItemName");
	    	VillagerItemID = plugin.getConfig().getInt("ComplexConfig.Villager.ItemID");
	    	VillagerItemAmount = plugin.getConfig().getInt("ComplexConfig.Villager.Amount");
	    	VillagerVaultCost = plugin.getConfig().getDouble("ComplexConfig.Villager.VaultCost");
	    	VillagerChance = plugin.getConfig().getInt("ComplexConfig.Villager.Chance");
	    	VillagerKilled = plugin.getConfig().getBoolean("ComplexConfig.Villager.MustBeKilled");
	    	
	    	OcelotEnabled = plugin.getConfig().getBoolean("ComplexConfig.Ocelot.Enabled");    	
	    	OcelotItemName = plugin.getConfig().getString("ComplexConfig.Ocelot.ItemName");
	    	OcelotItemID = plugin.getConfig().getInt("ComplexConfig.Ocelot.ItemID");
	    	OcelotItemAmount = plugin.getConfig().getInt("ComplexConfig.Ocelot.Amount");
	    	OcelotVaultCost = plugin.getConfig().getDouble("ComplexConfig.Ocelot.VaultCost");
	    	OcelotChance = plugin.getConfig().getInt("ComplexConfig.Ocelot.Chance");
	    	OcelotKilled = plugin.getConfig().getBoolean("ComplexConfig.Ocelot.MustBeKilled");
	    	
	    	IronGolemEnabled = plugin.getConfig().getBoolean("ComplexConfig.IronGolem.Enabled");    	
	    	IronGolemItemName = plugin.getConfig().getString("ComplexConfig.IronGolem.ItemName");
	    	IronGolemItemID = plugin.getConfig().getInt("ComplexConfig.IronGolem.ItemID");
	    	IronGolemItemAmount = plugin.getConfig().getInt("ComplexConfig.IronGolem.Amount");
	    	IronGolemVaultCost = plugin.getConfig().getDouble("ComplexConfig.IronGolem.VaultCost");
	    	IronGolemChance = plugin.getConfig().getInt("ComplexConfig.IronGolem.Chance");
	    	IronGolemKilled = plugin.getConfig().getBoolean("ComplexConfig.IronGolem.MustBeKilled");
	    	
	    	SnowGolemEnabled = plugin.getConfig().getBoolean("ComplexConfig.SnowGolem.Enabled");    	
	    	SnowGolemItemName = plugin.getConfig().getString("ComplexConfig.SnowGolem.ItemName");
	    	SnowGolemItemID = plugin.getConfig().getInt("ComplexConfig.SnowGolem.ItemID");
	    	SnowGolemItemAmount = plugin.getConfig().getInt("ComplexConfig.SnowGolem.Amount");
	    	SnowGolemVaultCost = plugin.getConfig().getDouble("ComplexConfig.SnowGolem.VaultCost");
	    	SnowGolemChance = plugin.getConfig().getInt("ComplexConfig.SnowGolem.Chance");
	    	SnowGolemKilled = plugin.getConfig().getBoolean("ComplexConfig.SnowGolem.MustBeKilled");
	    	
	    	// Enderdragon is the last section. After it, all 24 mobs have their seven fields set
	    	// from their own sections.
	    	EnderdragonEnabled = plugin.getConfig().getBoolean("ComplexConfig.Enderdragon.Enabled");    	
	    	EnderdragonItemName = plugin.getConfig().getString("ComplexConfig.Enderdragon.ItemName");
	    	EnderdragonItemID = plugin.getConfig().getInt("ComplexConfig.Enderdragon.ItemID");
	    	EnderdragonItemAmount = plugin.getConfig().getInt("ComplexConfig.Enderdragon.Amount");
	    	EnderdragonVaultCost = plugin.getConfig().getDouble("ComplexConfig.Enderdragon.VaultCost");
	    	EnderdragonChance = plugin.getConfig().getInt("ComplexConfig.Enderdragon.Chance");
	    	EnderdragonKilled = plugin.getConfig().getBoolean("ComplexConfig.Enderdragon.MustBeKilled");
    	}
	}
	
	/**
	 * Reports whether complex mode is configured by reading ComplexConfig.Enabled again on every
	 * call, not by caching the result of the last setConfig. If the configuration changes between
	 * calls, the answer can differ from the mode of the values currently in the fields.
	 */
	public boolean complexConfig(){
		// Example: if the key reads false, this returns false, which matches the simple-mode
		// branch of setConfig.
		if(!plugin.getConfig().getBoolean("ComplexConfig.Enabled")){
			return false;
		}
		// Reached only when ComplexConfig.Enabled reads true, the same condition that sends
		// setConfig into its per-mob branch.
		return true;
	}
}
