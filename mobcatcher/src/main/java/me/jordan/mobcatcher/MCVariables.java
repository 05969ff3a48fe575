/*
 * Loads the plugin's capture settings from its configuration into plain fields that other code can
 * read directly: the capture item, which projectiles can capture, and for each of 34 mob types
 * whether it is enabled plus its item name, item ID, amount, Vault cost, chance and must-be-killed
 * flag. setConfig is the only method that fills these fields, so it must run before any of them
 * are read. When ComplexConfig.Enabled is false it reads one peaceful and one hostile template and
 * copies them into every mob's fields. Otherwise each mob's values are read from its own
 * ComplexConfig section. useComplexConfig reports which of the two modes the configuration
 * currently selects.
 */
package me.jordan.mobcatcher;

/**
 * Fields have no access modifier and no getters, so only classes in this package can read them,
 * and nothing guards them against being changed between calls to setConfig.
 */
public class MCVariables {

    /**
     * The only link to the configuration; every read in setConfig and useComplexConfig goes
     * through plugin.getConfig(), so this must be non-null before either method is called.
     */
    MobCatcher plugin;

    /**
     * Only stores the plugin reference and reads nothing. Until setConfig runs, every field below
     * holds Java's default value: null for the Strings, 0 for the ints and doubles, false for the
     * booleans.
     */
    public MCVariables(MobCatcher instance) {
        plugin = instance;
    }

    /**
     * CaptName and CaptId come from the CaptureItem section in both modes. The PCost and HCost
     * names and IDs are filled only in simple mode and act as templates that setConfig copies into
     * the per-mob fields.
     */
    String CaptName, PCostName, HCostName, PCostID, HCostID, CaptId;
    /**
     * Peaceful and hostile templates for amount and chance, read from SimpleConfig.PeacefulMobs
     * and SimpleConfig.HostileMobs. In complex mode these are not assigned, so they keep whatever
     * an earlier call stored, or 0 on the first call.
     */
    int PCostAmount, PChance, HCostAmount, HChance;
    /**
     * Read on every setConfig call from CaptureItem.UsedOnCapture, CaptureItem.ReturnedOnSpawn and
     * CaptureItem.Enabled respectively, whichever mode is active.
     */
    boolean itemused, itemreturned, directEnabled;
    /**
     * egg, snoB and arrow come from ProjectileCaptures.Type.Egg, .Snowball and .Arrow in both
     * modes. PKilled and HKilled are simple-mode templates taken from each group's MustBeKilled
     * key.
     */
    boolean egg, snoB, arrow, PKilled, HKilled;
    
    /**
     * Assigned in both branches of setConfig, but from different keys: SimpleConfig.Vault in
     * simple mode and ComplexConfig.Vault in complex mode.
     */
    boolean VaultEnabled;
    /**
     * Simple-mode templates for the Vault cost, read with getDouble from each group's VaultCost
     * key. They are left unchanged when complex mode is active.
     */
    double PVault, HVault;
    
    /**
     * Every mob group below follows the same seven-field pattern: Enabled, Killed, ItemName,
     * ItemID, ItemAmount, Chance and VaultCost. In simple mode Enabled is read per mob from
     * SimpleConfig.MobsEnabled and the other six are copied from a template. In complex mode all
     * seven come from ComplexConfig.<Mob>. The pig zombie takes the hostile template.
     */
    boolean PigZombieEnabled, PigZombieKilled;
    String PigZombieItemName, PigZombieItemID;
    int PigZombieItemAmount, PigZombieChance;
    double PigZombieVaultCost;
    
    /**
     * Magma cube settings; the hostile template fills them in simple mode, and
     * ComplexConfig.MagmaCube fills them otherwise.
     */
    boolean MagmaCubeEnabled, MagmaCubeKilled;
    String MagmaCubeItemName, MagmaCubeItemID;
    int MagmaCubeItemAmount, MagmaCubeChance;
    double MagmaCubeVaultCost;
    
    /**
     * Cave spider settings; the hostile template in simple mode, ComplexConfig.CaveSpider in
     * complex mode.
     */
    boolean CaveSpiderEnabled, CaveSpiderKilled;
    String CaveSpiderItemName, CaveSpiderItemID;
    int CaveSpiderItemAmount, CaveSpiderChance;
    double CaveSpiderVaultCost;
    
    /**
     * Creeper settings; the hostile template in simple mode. For example, with
     * SimpleConfig.HostileMobs.Amount set to 3, setConfig leaves CreeperItemAmount at 3.
     */
    boolean CreeperEnabled, CreeperKilled;
    String CreeperItemName, CreeperItemID;
    int CreeperItemAmount, CreeperChance;
    double CreeperVaultCost;
    
    /**
     * Skeleton settings; the hostile template in simple mode, ComplexConfig.Skeleton otherwise.
     */
    boolean SkeletonEnabled, SkeletonKilled;
    String SkeletonItemName, SkeletonItemID;
    int SkeletonItemAmount, SkeletonChance;
    double SkeletonVaultCost;
    
    /**
     * Spider settings, kept separate from the cave spider group although both take the hostile
     * template in simple mode.
     */
    boolean SpiderEnabled, SpiderKilled;
    String SpiderItemName, SpiderItemID;
    int SpiderItemAmount, SpiderChance;
    double SpiderVaultCost;
    
    /**
     * Zombie settings. ItemID is declared before ItemName here and in every later group, which has
     * no effect on how they are filled.
     */
    boolean ZombieEnabled, ZombieKilled;
    String ZombieItemID, ZombieItemName;
    int ZombieItemAmount, ZombieChance;
    double ZombieVaultCost;
    
    /**
     * Slime settings; the hostile template in simple mode, ComplexConfig.Slime in complex mode.
     */
    boolean SlimeEnabled, SlimeKilled;
    String SlimeItemID, SlimeItemName;
    int SlimeItemAmount, SlimeChance;
    double SlimeVaultCost;

    /**
     * Ghast settings; the hostile template in simple mode, ComplexConfig.Ghast in complex mode.
     */
    boolean GhastEnabled, GhastKilled;
    String GhastItemID, GhastItemName;
    int GhastItemAmount, GhastChance;
    double GhastVaultCost;
    
    /**
     * Enderman settings; the hostile template in simple mode, ComplexConfig.Enderman in complex
     * mode.
     */
    boolean EndermanEnabled, EndermanKilled;
    String EndermanItemID, EndermanItemName;
    int EndermanItemAmount, EndermanChance;
    double EndermanVaultCost;
    
    /**
     * Silverfish settings. In simple mode the enabled flag is read from the key
     * SimpleConfig.MobsEnabled.Sliverfish, spelled exactly that way, while complex mode reads
     * ComplexConfig.Silverfish.
     */
    boolean SilverfishEnabled, SilverfishKilled;
    String SilverfishItemID, SilverfishItemName;
    int SilverfishItemAmount, SilverfishChance;
    double SilverfishVaultCost;
    
    /**
     * Blaze settings, the last of the twelve groups that setConfig's first copy block assigns the
     * hostile template.
     */
    boolean BlazeEnabled, BlazeKilled;
    String BlazeItemID, BlazeItemName;
    int BlazeItemAmount, BlazeChance;
    double BlazeVaultCost;
    
    /**
     * Pig settings, the first of the groups that take the peaceful template in simple mode.
     */
    boolean PigEnabled, PigKilled;
    String PigItemID, PigItemName;
    int PigItemAmount, PigChance;
    double PigVaultCost;
    
    /**
     * Sheep settings; the peaceful template in simple mode, ComplexConfig.Sheep otherwise.
     */
    boolean SheepEnabled, SheepKilled;
    String SheepItemID, SheepItemName;
    int SheepItemAmount, SheepChance;
    double SheepVaultCost;
    
    /**
     * Cow settings; the peaceful template in simple mode, ComplexConfig.Cow otherwise.
     */
    boolean CowEnabled, CowKilled;
    String CowItemID, CowItemName;
    int CowItemAmount, CowChance;
    double CowVaultCost;
    
    /**
     * Chicken settings; the peaceful template in simple mode, ComplexConfig.Chicken otherwise.
     */
    boolean ChickenEnabled, ChickenKilled;
    String ChickenItemID, ChickenItemName;
    int ChickenItemAmount, ChickenChance;
    double ChickenVaultCost;
    
    /**
     * Wolf settings; the peaceful template in simple mode, ComplexConfig.Wolf otherwise.
     */
    boolean WolfEnabled, WolfKilled;
    String WolfItemID, WolfItemName;
    int WolfItemAmount, WolfChance;
    double WolfVaultCost;
    
    /**
     * Angry wolf settings. They take the peaceful template in simple mode, so they match the wolf
     * group unless complex mode gives ComplexConfig.AngryWolf its own values.
     */
    boolean AngryWolfEnabled, AngryWolfKilled;
    String AngryWolfItemID, AngryWolfItemName;
    int AngryWolfItemAmount, AngryWolfChance;
    double AngryWolfVaultCost;
    
    /**
     * Squid settings; the peaceful template in simple mode. The copy block assigns squid before
     * wolf, which has no effect on the results.
     */
    boolean SquidEnabled, SquidKilled;
    String SquidItemID, SquidItemName;
    int SquidItemAmount, SquidChance;
    double SquidVaultCost;
    
    /**
     * Mooshroom settings. The simple-mode enabled flag is read from
     * SimpleConfig.MobsEnabled.MooShroom, while complex mode reads the section
     * ComplexConfig.Mooshroom; the two paths are spelled differently.
     */
    boolean MooshroomEnabled, MooshroomKilled;
    String MooshroomItemID, MooshroomItemName;
    int MooshroomItemAmount, MooshroomChance;
    double MooshroomVaultCost;
    
    /**
     * Villager settings; the peaceful template in simple mode, ComplexConfig.Villager otherwise.
     */
    boolean VillagerEnabled, VillagerKilled;
    String VillagerItemID, VillagerItemName;
    int VillagerItemAmount, VillagerChance;
    double VillagerVaultCost;
    
    /**
     * Ocelot settings; the peaceful template in simple mode, ComplexConfig.Ocelot otherwise.
     */
    boolean OcelotEnabled, OcelotKilled;
    String OcelotItemID, OcelotItemName;
    int OcelotItemAmount, OcelotChance;
    double OcelotVaultCost;
    
    /**
     * Iron golem settings; the peaceful template in simple mode, ComplexConfig.IronGolem
     * otherwise.
     */
    boolean IronGolemEnabled, IronGolemKilled;
    String IronGolemItemID, IronGolemItemName;
    int IronGolemItemAmount, IronGolemChance;
    double IronGolemVaultCost;
    
    /**
     * Snow golem settings, the last of the twelve groups in the peaceful copy block.
     */
    boolean SnowGolemEnabled, SnowGolemKilled;
    String SnowGolemItemID, SnowGolemItemName;
    int SnowGolemItemAmount, SnowGolemChance;
    double SnowGolemVaultCost;
    
    /**
     * Ender dragon settings; the hostile template in simple mode, assigned in the final mixed copy
     * block.
     */
    boolean EnderdragonEnabled, EnderdragonKilled;
    String EnderdragonItemID, EnderdragonItemName;
    int EnderdragonItemAmount, EnderdragonChance;
    double EnderdragonVaultCost;
    
    /**
     * Witch settings; the hostile template in simple mode.
     */
    boolean WitchEnabled, WitchKilled;
    String WitchItemID, WitchItemName;
    int WitchItemAmount, WitchChance;
    double WitchVaultCost;
    
    /**
     * Bat settings; in the mixed block these take the peaceful template.
     */
    boolean BatEnabled, BatKilled;
    String BatItemID, BatItemName;
    int BatItemAmount, BatChance;
    double BatVaultCost;
    
    /**
     * Wither skeleton settings; the hostile template in simple mode, ComplexConfig.WitherSkeleton
     * otherwise.
     */
    boolean WitherSkeletonEnabled, WitherSkeletonKilled;
    String WitherSkeletonItemID, WitherSkeletonItemName;
    int WitherSkeletonItemAmount, WitherSkeletonChance;
    double WitherSkeletonVaultCost;
    
    /**
     * Wither settings; the hostile template in simple mode, ComplexConfig.Wither otherwise.
     */
    boolean WitherEnabled, WitherKilled;
    String WitherItemID, WitherItemName;
    int WitherItemAmount, WitherChance;
    double WitherVaultCost;
    
    /**
     * Horse settings; the peaceful template in simple mode.
     */
    boolean HorseEnabled, HorseKilled;
    String HorseItemID, HorseItemName;
    int HorseItemAmount, HorseChance;
    double HorseVaultCost;
    
    /**
     * Rabbit settings; the peaceful template in simple mode.
     */
    boolean RabbitEnabled, RabbitKilled;
    String RabbitItemID, RabbitItemName;
    int RabbitItemAmount, RabbitChance;
    double RabbitVaultCost;
    
    /**
     * Endermite settings; the hostile template in simple mode.
     */
    boolean EndermiteEnabled, EndermiteKilled;
    String EndermiteItemID, EndermiteItemName;
    int EndermiteItemAmount, EndermiteChance;
    double EndermiteVaultCost;

    /**
     * Guardian settings; the hostile template in simple mode.
     */
    boolean GuardianEnabled, GuardianKilled;
    String GuardianItemID, GuardianItemName;
    int GuardianItemAmount, GuardianChance;
    double GuardianVaultCost;

    /**
     * Elder guardian settings; the hostile template in simple mode. This is the last group, so a
     * new mob needs fields here, a MobsEnabled read and a template copy in the simple branch, and
     * a ComplexConfig block in the else branch.
     */
    boolean ElderGuardianEnabled, ElderGuardianKilled;
    String ElderGuardianItemID, ElderGuardianItemName;
    int ElderGuardianItemAmount, ElderGuardianChance;
    double ElderGuardianVaultCost;

    /**
     * Fills every field from the current configuration in one pass and can be called again to
     * reload. Within the simple branch the order matters: the peaceful and hostile templates are
     * read first, then copied. Moving a copy above the template reads would store the previous
     * call's values, or the defaults on the first call. The per-mob fields are filled by
     * assignment only when setConfig runs, so changing a template field afterwards does not update
     * the mobs.
     */
    public void setConfig() {
        // Read CaptureItem
        CaptName = plugin.getConfig().getString("CaptureItem.ItemName");
        // The capture-item and projectile reads sit outside the mode branch, so both simple and
        // complex configurations must provide the CaptureItem and ProjectileCaptures sections.
        CaptId = plugin.getConfig().getString("CaptureItem.ItemID");
        itemused = plugin.getConfig().getBoolean("CaptureItem.UsedOnCapture");
        itemreturned = plugin.getConfig().getBoolean("CaptureItem.ReturnedOnSpawn");
        directEnabled = plugin.getConfig().getBoolean("CaptureItem.Enabled");

        // Read ProjectileCaptures
        egg = plugin.getConfig().getBoolean("ProjectileCaptures.Type.Egg");
        // The three projectile flags are independent booleans, so any mix of egg, snowball and
        // arrow can be enabled, or none of them.
        snoB = plugin.getConfig().getBoolean("ProjectileCaptures.Type.Snowball");
        arrow = plugin.getConfig().getBoolean("ProjectileCaptures.Type.Arrow");

        // Read SimpleConfig if ComplexConfig is not enabled
        if (!plugin.getConfig().getBoolean("ComplexConfig.Enabled")) {
            // Template values: the six peaceful and six hostile reads below feed every per-mob
            // assignment in this branch, so they must stay ahead of the copy blocks.
            PCostName = plugin.getConfig().getString("SimpleConfig.PeacefulMobs.ItemName");
            PCostID = plugin.getConfig().getString("SimpleConfig.PeacefulMobs.ItemID");
            PCostAmount = plugin.getConfig().getInt("SimpleConfig.PeacefulMobs.Amount");
            PChance = plugin.getConfig().getInt("SimpleConfig.PeacefulMobs.Chance");
            PVault = plugin.getConfig().getDouble("SimpleConfig.PeacefulMobs.VaultCost");
            PKilled = plugin.getConfig().getBoolean("SimpleConfig.PeacefulMobs.MustBeKilled");
            HCostName = plugin.getConfig().getString("SimpleConfig.HostileMobs.ItemName");
            HCostID = plugin.getConfig().getString("SimpleConfig.HostileMobs.ItemID");
            HCostAmount = plugin.getConfig().getInt("SimpleConfig.HostileMobs.Amount");
            HChance = plugin.getConfig().getInt("SimpleConfig.HostileMobs.Chance");
            HVault = plugin.getConfig().getDouble("SimpleConfig.HostileMobs.VaultCost");
            HKilled = plugin.getConfig().getBoolean("SimpleConfig.HostileMobs.MustBeKilled");
            // In simple mode a single Vault flag covers all mobs; the per-mob VaultCost still
            // comes from PVault or HVault.
            VaultEnabled = plugin.getConfig().getBoolean("SimpleConfig.Vault");
            // Each mob's enabled flag is the one setting read per mob even in simple mode; all of
            // its other values come from a template.
            PigZombieEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.PigZombie");
            MagmaCubeEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.MagmaCube");
            CaveSpiderEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.CaveSpider");
            CreeperEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Creeper");
            SkeletonEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Skeleton");
            SpiderEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Spider");
            ZombieEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Zombie");
            SlimeEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Slime");
            GhastEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Ghast");
            EndermanEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Enderman");
            // This read uses the key spelling Sliverfish; renaming the config key without changing
            // this string would change which value is read here.
            SilverfishEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Sliverfish");
            BlazeEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Blaze");
            PigEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Pig");
            SheepEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Sheep");
            CowEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Cow");
            ChickenEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Chicken");
            SquidEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Squid");
            WolfEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Wolf");
            AngryWolfEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.AngryWolf");
            // The path segment here is MooShroom, with a capital S, unlike the
            // ComplexConfig.Mooshroom section read in complex mode.
            MooshroomEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.MooShroom");
            VillagerEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Villager");
            OcelotEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Ocelot");
            IronGolemEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.IronGolem");
            SnowGolemEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.SnowGolem");
            EnderdragonEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Enderdragon");
            WitchEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Witch");
            BatEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Bat");
            WitherSkeletonEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.WitherSkeleton");
            WitherEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Wither");
            HorseEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Horse");
            RabbitEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Rabbit");
            EndermiteEnabled= plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Endermite");
            GuardianEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.Guardian");
            ElderGuardianEnabled = plugin.getConfig().getBoolean("SimpleConfig.MobsEnabled.ElderGuardian");
            
            //set all hostile mobs to the hostile item
            PigZombieItemName = HCostName;
            // The hostile template goes to twelve mobs here and seven more in the mixed block
            // below, nineteen in all. Strings are assigned by reference, so these fields point at
            // the same String objects as HCostName and HCostID.
            PigZombieItemID = HCostID;
            PigZombieItemAmount = HCostAmount;
            PigZombieVaultCost = HVault;
            PigZombieChance = HChance;
            PigZombieKilled = HKilled;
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
            BlazeItemName = HCostName;
            BlazeItemID = HCostID;
            BlazeItemAmount = HCostAmount;
            BlazeVaultCost = HVault;
            BlazeChance = HChance;
            BlazeKilled = HKilled;
            
            //sets all peaceful mobs to the peaceful item
            PigItemName = PCostName;
            // The peaceful template goes to twelve mobs here and three more in the mixed block,
            // fifteen in all. For example, with SimpleConfig.PeacefulMobs.Chance set to 50,
            // PigChance, CowChance and the other peaceful chances all become 50.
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
            AngryWolfItemName = PCostName;
            AngryWolfItemID = PCostID;
            AngryWolfItemAmount = PCostAmount;
            AngryWolfVaultCost = PVault;
            AngryWolfChance = PChance;
            AngryWolfKilled = PKilled;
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
            
            // set the remaining mobs to the hostile or peaceful item
            EnderdragonItemName = HCostName;
            // Mixed block: Enderdragon, Witch, WitherSkeleton, Wither, Endermite, Guardian and
            // ElderGuardian get the hostile template; Bat, Horse and Rabbit get the peaceful one.
            EnderdragonItemID = HCostID;
            EnderdragonItemAmount = HCostAmount;
            EnderdragonVaultCost = HVault;
            EnderdragonChance = HChance;
            EnderdragonKilled = HKilled;
            WitchItemName = HCostName;
            WitchItemID = HCostID;
            WitchItemAmount = HCostAmount;
            WitchVaultCost = HVault;
            WitchChance = HChance;
            WitchKilled = HKilled;
            // Bat takes the peaceful template even though it sits among hostile assignments in
            // this block.
            BatItemName = PCostName;
            BatItemID = PCostID;
            BatItemAmount = PCostAmount;
            BatVaultCost = PVault;
            BatChance = PChance;
            BatKilled = PKilled;
            WitherSkeletonItemName = HCostName;
            WitherSkeletonItemID = HCostID;
            WitherSkeletonItemAmount = HCostAmount;
            WitherSkeletonVaultCost = HVault;
            WitherSkeletonChance = HChance;
            WitherSkeletonKilled = HKilled;
            WitherItemName = HCostName;
            WitherItemID = HCostID;
            WitherItemAmount = HCostAmount;
            WitherVaultCost = HVault;
            WitherChance = HChance;
            WitherKilled = HKilled;
            // Horse and Rabbit take the peaceful template, so they are the last two of the fifteen
            // peaceful mobs.
            HorseItemName = PCostName;
            HorseItemID = PCostID;
            HorseItemAmount = PCostAmount;
            HorseVaultCost = PVault;
            HorseChance = PChance;
            HorseKilled = PKilled;
            RabbitItemName = PCostName;
            RabbitItemID = PCostID;
            RabbitItemAmount = PCostAmount;
            RabbitVaultCost = PVault;
            RabbitChance = PChance;
            RabbitKilled = PKilled;
            EndermiteItemName = HCostName;
            EndermiteItemID = HCostID;
            EndermiteItemAmount = HCostAmount;
            EndermiteVaultCost = HVault;
            EndermiteChance = HChance;
            EndermiteKilled = HKilled;
            GuardianItemName = HCostName;
            GuardianItemID = HCostID;
            GuardianItemAmount = HCostAmount;
            GuardianVaultCost = HVault;
            GuardianChance = HChance;
            GuardianKilled = HKilled;
            ElderGuardianItemName = HCostName;
            ElderGuardianItemID = HCostID;
            ElderGuardianItemAmount = HCostAmount;
            ElderGuardianVaultCost = HVault;
            ElderGuardianChance = HChance;
            ElderGuardianKilled = HKilled;
        } else { // gets ComplexConfig
            // In this mode VaultEnabled comes from ComplexConfig.Vault instead of
            // SimpleConfig.Vault.
            VaultEnabled = plugin.getConfig().getBoolean("ComplexConfig.Vault");
            // Each block below has the same seven reads with the mob name as the section. A mob
            // whose section is missing from the config gets whatever the config returns for absent
            // keys, because nothing here checks whether the path exists.
            PigZombieEnabled = plugin.getConfig().getBoolean("ComplexConfig.PigZombie.Enabled");
            PigZombieItemName = plugin.getConfig().getString("ComplexConfig.PigZombie.ItemName");
            PigZombieItemID = plugin.getConfig().getString("ComplexConfig.PigZombie.ItemID");
            PigZombieItemAmount = plugin.getConfig().getInt("ComplexConfig.PigZombie.Amount");
            PigZombieVaultCost = plugin.getConfig().getDouble("ComplexConfig.PigZombie.VaultCost");
            PigZombieChance = plugin.getConfig().getInt("ComplexConfig.PigZombie.Chance");
            PigZombieKilled = plugin.getConfig().getBoolean("ComplexConfig.PigZombie.MustBeKilled");
            
            MagmaCubeEnabled = plugin.getConfig().getBoolean("ComplexConfig.MagmaCube.Enabled");
            MagmaCubeItemName = plugin.getConfig().getString("ComplexConfig.MagmaCube.ItemName");
            MagmaCubeItemID = plugin.getConfig().getString("ComplexConfig.MagmaCube.ItemID");
            MagmaCubeItemAmount = plugin.getConfig().getInt("ComplexConfig.MagmaCube.Amount");
            MagmaCubeVaultCost = plugin.getConfig().getDouble("ComplexConfig.MagmaCube.VaultCost");
            MagmaCubeChance = plugin.getConfig().getInt("ComplexConfig.MagmaCube.Chance");
            MagmaCubeKilled = plugin.getConfig().getBoolean("ComplexConfig.MagmaCube.MustBeKilled");
            
            CaveSpiderEnabled = plugin.getConfig().getBoolean("ComplexConfig.CaveSpider.Enabled");
            CaveSpiderItemName = plugin.getConfig().getString("ComplexConfig.CaveSpider.ItemName");
            CaveSpiderItemID = plugin.getConfig().getString("ComplexConfig.CaveSpider.ItemID");
            CaveSpiderItemAmount = plugin.getConfig().getInt("ComplexConfig.CaveSpider.Amount");
            CaveSpiderVaultCost = plugin.getConfig().getDouble("ComplexConfig.CaveSpider.VaultCost");
            CaveSpiderChance = plugin.getConfig().getInt("ComplexConfig.CaveSpider.Chance");
            CaveSpiderKilled = plugin.getConfig().getBoolean("ComplexConfig.CaveSpider.MustBeKilled");
            
            CreeperEnabled = plugin.getConfig().getBoolean("ComplexConfig.Creeper.Enabled");
            CreeperItemName = plugin.getConfig().getString("ComplexConfig.Creeper.ItemName");
            CreeperItemID = plugin.getConfig().getString("ComplexConfig.Creeper.ItemID");
            CreeperItemAmount = plugin.getConfig().getInt("ComplexConfig.Creeper.Amount");
            CreeperVaultCost = plugin.getConfig().getDouble("ComplexConfig.Creeper.VaultCost");
            CreeperChance = plugin.getConfig().getInt("ComplexConfig.Creeper.Chance");
            CreeperKilled = plugin.getConfig().getBoolean("ComplexConfig.Creeper.MustBeKilled");
            
            SkeletonEnabled = plugin.getConfig().getBoolean("ComplexConfig.Skeleton.Enabled");
            SkeletonItemName = plugin.getConfig().getString("ComplexConfig.Skeleton.ItemName");
            SkeletonItemID = plugin.getConfig().getString("ComplexConfig.Skeleton.ItemID");
            SkeletonItemAmount = plugin.getConfig().getInt("ComplexConfig.Skeleton.Amount");
            SkeletonVaultCost = plugin.getConfig().getDouble("ComplexConfig.Skeleton.VaultCost");
            SkeletonChance = plugin.getConfig().getInt("ComplexConfig.Skeleton.Chance");
            SkeletonKilled = plugin.getConfig().getBoolean("ComplexConfig.Skeleton.MustBeKilled");
            
            SpiderEnabled= plugin.getConfig().getBoolean("ComplexConfig.Spider.Enabled");
            SpiderItemName = plugin.getConfig().getString("ComplexConfig.Spider.ItemName");
            SpiderItemID = plugin.getConfig().getString("ComplexConfig.Spider.ItemID");
            SpiderItemAmount = plugin.getConfig().getInt("ComplexConfig.Spider.Amount");
            SpiderVaultCost = plugin.getConfig().getDouble("ComplexConfig.Spider.VaultCost");
            SpiderChance = plugin.getConfig().getInt("ComplexConfig.Spider.Chance");
            SpiderKilled = plugin.getConfig().getBoolean("ComplexConfig.Spider.MustBeKilled");
            
            ZombieEnabled = plugin.getConfig().getBoolean("ComplexConfig.Zombie.Enabled");
            ZombieItemName = plugin.getConfig().getString("ComplexConfig.Zombie.ItemName");
            ZombieItemID = plugin.getConfig().getString("ComplexConfig.Zombie.ItemID");
            ZombieItemAmount = plugin.getConfig().getInt("ComplexConfig.Zombie.Amount");
            ZombieVaultCost = plugin.getConfig().getDouble("ComplexConfig.Zombie.VaultCost");
            ZombieChance = plugin.getConfig().getInt("ComplexConfig.Zombie.Chance");
            ZombieKilled = plugin.getConfig().getBoolean("ComplexConfig.Zombie.MustBeKilled");
            
            SlimeEnabled = plugin.getConfig().getBoolean("ComplexConfig.Slime.Enabled");
            SlimeItemName = plugin.getConfig().getString("ComplexConfig.Slime.ItemName");
            SlimeItemID = plugin.getConfig().getString("ComplexConfig.Slime.ItemID");
            SlimeItemAmount = plugin.getConfig().getInt("ComplexConfig.Slime.Amount");
            SlimeVaultCost = plugin.getConfig().getDouble("ComplexConfig.Slime.VaultCost");
            SlimeChance = plugin.getConfig().getInt("ComplexConfig.Slime.Chance");
            SlimeKilled = plugin.getConfig().getBoolean("ComplexConfig.Slime.MustBeKilled");
            
            GhastEnabled = plugin.getConfig().getBoolean("ComplexConfig.Ghast.Enabled");
            GhastItemName = plugin.getConfig().getString("ComplexConfig.Ghast.ItemName");
            GhastItemID = plugin.getConfig().getString("ComplexConfig.Ghast.ItemID");
            GhastItemAmount = plugin.getConfig().getInt("ComplexConfig.Ghast.Amount");
            GhastVaultCost = plugin.getConfig().getDouble("ComplexConfig.Ghast.VaultCost");
            GhastChance = plugin.getConfig().getInt("ComplexConfig.Ghast.Chance");
            GhastKilled = plugin.getConfig().getBoolean("ComplexConfig.Ghast.MustBeKilled");
            
            EndermanEnabled = plugin.getConfig().getBoolean("ComplexConfig.Enderman.Enabled");
            EndermanItemName = plugin.getConfig().getString("ComplexConfig.Enderman.ItemName");
            EndermanItemID = plugin.getConfig().getString("ComplexConfig.Enderman.ItemID");
            EndermanItemAmount = plugin.getConfig().getInt("ComplexConfig.Enderman.Amount");
            EndermanVaultCost = plugin.getConfig().getDouble("ComplexConfig.Enderman.VaultCost");
            EndermanChance = plugin.getConfig().getInt("ComplexConfig.Enderman.Chance");
            EndermanKilled = plugin.getConfig().getBoolean("ComplexConfig.Enderman.MustBeKilled");
            
            // The section name here is spelled Silverfish, unlike the simple-mode enabled key.
            SilverfishEnabled= plugin.getConfig().getBoolean("ComplexConfig.Silverfish.Enabled");
            SilverfishItemName= plugin.getConfig().getString("ComplexConfig.Silverfish.ItemName");
            SilverfishItemID= plugin.getConfig().getString("ComplexConfig.Silverfish.ItemID");
            SilverfishItemAmount= plugin.getConfig().getInt("ComplexConfig.Silverfish.Amount");
            SilverfishVaultCost= plugin.getConfig().getDouble("ComplexConfig.Silverfish.VaultCost");
            SilverfishChance= plugin.getConfig().getInt("ComplexConfig.Silverfish.Chance");
            SilverfishKilled= plugin.getConfig().getBoolean("ComplexConfig.Silverfish.MustBeKilled");
            
            BlazeEnabled = plugin.getConfig().getBoolean("ComplexConfig.Blaze.Enabled");
            BlazeItemName = plugin.getConfig().getString("ComplexConfig.Blaze.ItemName");
            BlazeItemID = plugin.getConfig().getString("ComplexConfig.Blaze.ItemID");
            BlazeItemAmount = plugin.getConfig().getInt("ComplexConfig.Blaze.Amount");
            BlazeVaultCost = plugin.getConfig().getDouble("ComplexConfig.Blaze.VaultCost");
            BlazeChance = plugin.getConfig().getInt("ComplexConfig.Blaze.Chance");
            BlazeKilled = plugin.getConfig().getBoolean("ComplexConfig.Blaze.MustBeKilled");
            
            PigEnabled= plugin.getConfig().getBoolean("ComplexConfig.Pig.Enabled");
            PigItemName = plugin.getConfig().getString("ComplexConfig.Pig.ItemName");
            PigItemID = plugin.getConfig().getString("ComplexConfig.Pig.ItemID");
            PigItemAmount = plugin.getConfig().getInt("ComplexConfig.Pig.Amount");
            PigVaultCost = plugin.getConfig().getDouble("ComplexConfig.Pig.VaultCost");
            PigChance = plugin.getConfig().getInt("ComplexConfig.Pig.Chance");
            PigKilled = plugin.getConfig().getBoolean("ComplexConfig.Pig.MustBeKilled");
            
            SheepEnabled= plugin.getConfig().getBoolean("ComplexConfig.Sheep.Enabled");
            SheepItemName= plugin.getConfig().getString("ComplexConfig.Sheep.ItemName");
            SheepItemID= plugin.getConfig().getString("ComplexConfig.Sheep.ItemID");
            SheepItemAmount= plugin.getConfig().getInt("ComplexConfig.Sheep.Amount");
            SheepVaultCost= plugin.getConfig().getDouble("ComplexConfig.Sheep.VaultCost");
            SheepChance= plugin.getConfig().getInt("ComplexConfig.Sheep.Chance");
            SheepKilled= plugin.getConfig().getBoolean("ComplexConfig.Sheep.MustBeKilled");
            
            CowEnabled= plugin.getConfig().getBoolean("ComplexConfig.Cow.Enabled");
            CowItemName= plugin.getConfig().getString("ComplexConfig.Cow.ItemName");
            CowItemID= plugin.getConfig().getString("ComplexConfig.Cow.ItemID");
            CowItemAmount= plugin.getConfig().getInt("ComplexConfig.Cow.Amount");
            CowVaultCost= plugin.getConfig().getDouble("ComplexConfig.Cow.VaultCost");
            CowChance= plugin.getConfig().getInt("ComplexConfig.Cow.Chance");
            CowKilled= plugin.getConfig().getBoolean("ComplexConfig.Cow.MustBeKilled");
            
            ChickenEnabled= plugin.getConfig().getBoolean("ComplexConfig.Chicken.Enabled");
            ChickenItemName= plugin.getConfig().getString("ComplexConfig.Chicken.ItemName");
            ChickenItemID= plugin.getConfig().getString("ComplexConfig.Chicken.ItemID");
            ChickenItemAmount= plugin.getConfig().getInt("ComplexConfig.Chicken.Amount");
            ChickenVaultCost= plugin.getConfig().getDouble("ComplexConfig.Chicken.VaultCost");
            ChickenChance= plugin.getConfig().getInt("ComplexConfig.Chicken.Chance");
            ChickenKilled= plugin.getConfig().getBoolean("ComplexConfig.Chicken.MustBeKilled");
            
            SquidEnabled= plugin.getConfig().getBoolean("ComplexConfig.Squid.Enabled");
            SquidItemName= plugin.getConfig().getString("ComplexConfig.Squid.ItemName");
            SquidItemID= plugin.getConfig().getString("ComplexConfig.Squid.ItemID");
            SquidItemAmount= plugin.getConfig().getInt("ComplexConfig.Squid.Amount");
            SquidVaultCost= plugin.getConfig().getDouble("ComplexConfig.Squid.VaultCost");
            SquidChance= plugin.getConfig().getInt("ComplexConfig.Squid.Chance");
            SquidKilled= plugin.getConfig().getBoolean("ComplexConfig.Squid.MustBeKilled");
            
            WolfEnabled= plugin.getConfig().getBoolean("ComplexConfig.Wolf.Enabled");
            WolfItemName= plugin.getConfig().getString("ComplexConfig.Wolf.ItemName");
            WolfItemID= plugin.getConfig().getString("ComplexConfig.Wolf.ItemID");
            WolfItemAmount= plugin.getConfig().getInt("ComplexConfig.Wolf.Amount");
            WolfVaultCost= plugin.getConfig().getDouble("ComplexConfig.Wolf.VaultCost");
            WolfChance= plugin.getConfig().getInt("ComplexConfig.Wolf.Chance");
            WolfKilled= plugin.getConfig().getBoolean("ComplexConfig.Wolf.MustBeKilled");
            
            AngryWolfEnabled= plugin.getConfig().getBoolean("ComplexConfig.AngryWolf.Enabled");
            AngryWolfItemName= plugin.getConfig().getString("ComplexConfig.AngryWolf.ItemName");
            AngryWolfItemID= plugin.getConfig().getString("ComplexConfig.AngryWolf.ItemID");
            AngryWolfItemAmount= plugin.getConfig().getInt("ComplexConfig.AngryWolf.Amount");
            AngryWolfVaultCost= plugin.getConfig().getDouble("ComplexConfig.AngryWolf.VaultCost");
            AngryWolfChance= plugin.getConfig().getInt("ComplexConfig.AngryWolf.Chance");
            AngryWolfKilled= plugin.getConfig().getBoolean("ComplexConfig.AngryWolf.MustBeKilled");
            
            // The section name here is spelled Mooshroom, unlike the MooShroom key read in simple
            // mode.
            MooshroomEnabled= plugin.getConfig().getBoolean("ComplexConfig.Mooshroom.Enabled");
            MooshroomItemName= plugin.getConfig().getString("ComplexConfig.Mooshroom.ItemName");
            MooshroomItemID= plugin.getConfig().getString("ComplexConfig.Mooshroom.ItemID");
            MooshroomItemAmount= plugin.getConfig().getInt("ComplexConfig.Mooshroom.Amount");
            MooshroomVaultCost= plugin.getConfig().getDouble("ComplexConfig.Mooshroom.VaultCost");
            MooshroomChance= plugin.getConfig().getInt("ComplexConfig.Mooshroom.Chance");
            MooshroomKilled= plugin.getConfig().getBoolean("ComplexConfig.Mooshroom.MustBeKilled");
            
            VillagerEnabled= plugin.getConfig().getBoolean("ComplexConfig.Villager.Enabled");
            VillagerItemName= plugin.getConfig().getString("ComplexConfig.Villager.ItemName");
            VillagerItemID= plugin.getConfig().getString("ComplexConfig.Villager.ItemID");
            VillagerItemAmount= plugin.getConfig().getInt("ComplexConfig.Villager.Amount");
            VillagerVaultCost= plugin.getConfig().getDouble("ComplexConfig.Villager.VaultCost");
            VillagerChance= plugin.getConfig().getInt("ComplexConfig.Villager.Chance");
            VillagerKilled= plugin.getConfig().getBoolean("ComplexConfig.Villager.MustBeKilled");
            
            OcelotEnabled= plugin.getConfig().getBoolean("ComplexConfig.Ocelot.Enabled");
            OcelotItemName= plugin.getConfig().getString("ComplexConfig.Ocelot.ItemName");
            OcelotItemID= plugin.getConfig().getString("ComplexConfig.Ocelot.ItemID");
            OcelotItemAmount= plugin.getConfig().getInt("ComplexConfig.Ocelot.Amount");
            OcelotVaultCost= plugin.getConfig().getDouble("ComplexConfig.Ocelot.VaultCost");
            OcelotChance= plugin.getConfig().getInt("ComplexConfig.Ocelot.Chance");
            OcelotKilled= plugin.getConfig().getBoolean("ComplexConfig.Ocelot.MustBeKilled");
            
            IronGolemEnabled= plugin.getConfig().getBoolean("ComplexConfig.IronGolem.Enabled");
            IronGolemItemName= plugin.getConfig().getString("ComplexConfig.IronGolem.ItemName");
            IronGolemItemID= plugin.getConfig().getString("ComplexConfig.IronGolem.ItemID");
            IronGolemItemAmount= plugin.getConfig().getInt("ComplexConfig.IronGolem.Amount");
            IronGolemVaultCost= plugin.getConfig().getDouble("ComplexConfig.IronGolem.VaultCost");
            IronGolemChance= plugin.getConfig().getInt("ComplexConfig.IronGolem.Chance");
            IronGolemKilled= plugin.getConfig().getBoolean("ComplexConfig.IronGolem.MustBeKilled");
            
            SnowGolemEnabled= plugin.getConfig().getBoolean("ComplexConfig.SnowGolem.Enabled");
            SnowGolemItemName= plugin.getConfig().getString("ComplexConfig.SnowGolem.ItemName");
            SnowGolemItemID= plugin.getConfig().getString("ComplexConfig.SnowGolem.ItemID");
            SnowGolemItemAmount= plugin.getConfig().getInt("ComplexConfig.SnowGolem.Amount");
            SnowGolemVaultCost= plugin.getConfig().getDouble("ComplexConfig.SnowGolem.VaultCost");
            SnowGolemChance= plugin.getConfig().getInt("ComplexConfig.SnowGolem.Chance");
            SnowGolemKilled= plugin.getConfig().getBoolean("ComplexConfig.SnowGolem.MustBeKilled");
            
            // The remaining blocks cover the same ten mobs as the simple branch's mixed block. In
            // complex mode nothing marks them hostile or peaceful; each has only its own section's
            // values.
            EnderdragonEnabled= plugin.getConfig().getBoolean("ComplexConfig.Enderdragon.Enabled");
            EnderdragonItemName= plugin.getConfig().getString("ComplexConfig.Enderdragon.ItemName");
            EnderdragonItemID= plugin.getConfig().getString("ComplexConfig.Enderdragon.ItemID");
            EnderdragonItemAmount= plugin.getConfig().getInt("ComplexConfig.Enderdragon.Amount");
            EnderdragonVaultCost= plugin.getConfig().getDouble("ComplexConfig.Enderdragon.VaultCost");
            EnderdragonChance= plugin.getConfig().getInt("ComplexConfig.Enderdragon.Chance");
            EnderdragonKilled= plugin.getConfig().getBoolean("ComplexConfig.Enderdragon.MustBeKilled");
            
            WitchEnabled= plugin.getConfig().getBoolean("ComplexConfig.Witch.Enabled");
            WitchItemName= plugin.getConfig().getString("ComplexConfig.Witch.ItemName");
            WitchItemID= plugin.getConfig().getString("ComplexConfig.Witch.ItemID");
            WitchItemAmount= plugin.getConfig().getInt("ComplexConfig.Witch.Amount");
            WitchVaultCost= plugin.getConfig().getDouble("ComplexConfig.Witch.VaultCost");
            WitchChance= plugin.getConfig().getInt("ComplexConfig.Witch.Chance");
            WitchKilled= plugin.getConfig().getBoolean("ComplexConfig.Witch.MustBeKilled");
            
            BatEnabled= plugin.getConfig().getBoolean("ComplexConfig.Bat.Enabled");
            BatItemName= plugin.getConfig().getString("ComplexConfig.Bat.ItemName");
            BatItemID= plugin.getConfig().getString("ComplexConfig.Bat.ItemID");
            BatItemAmount= plugin.getConfig().getInt("ComplexConfig.Bat.Amount");
            BatVaultCost= plugin.getConfig().getDouble("ComplexConfig.Bat.VaultCost");
            BatChance= plugin.getConfig().getInt("ComplexConfig.Bat.Chance");
            BatKilled= plugin.getConfig().getBoolean("ComplexConfig.Bat.MustBeKilled");
            
            WitherSkeletonEnabled= plugin.getConfig().getBoolean("ComplexConfig.WitherSkeleton.Enabled");
            WitherSkeletonItemName= plugin.getConfig().getString("ComplexConfig.WitherSkeleton.ItemName");
            WitherSkeletonItemID= plugin.getConfig().getString("ComplexConfig.WitherSkeleton.ItemID");
            WitherSkeletonItemAmount= plugin.getConfig().getInt("ComplexConfig.WitherSkeleton.Amount");
            WitherSkeletonVaultCost= plugin.getConfig().getDouble("ComplexConfig.WitherSkeleton.VaultCost");
            WitherSkeletonChance= plugin.getConfig().getInt("ComplexConfig.WitherSkeleton.Chance");
            WitherSkeletonKilled= plugin.getConfig().getBoolean("ComplexConfig.WitherSkeleton.MustBeKilled");
            
            WitherEnabled= plugin.getConfig().getBoolean("ComplexConfig.Wither.Enabled");
            WitherItemName= plugin.getConfig().getString("ComplexConfig.Wither.ItemName");
            WitherItemID= plugin.getConfig().getString("ComplexConfig.Wither.ItemID");
            WitherItemAmount= plugin.getConfig().getInt("ComplexConfig.Wither.Amount");
            WitherVaultCost= plugin.getConfig().getDouble("ComplexConfig.Wither.VaultCost");
            WitherChance= plugin.getConfig().getInt("ComplexConfig.Wither.Chance");
            WitherKilled= plugin.getConfig().getBoolean("ComplexConfig.Wither.MustBeKilled");
            
            HorseEnabled= plugin.getConfig().getBoolean("ComplexConfig.Horse.Enabled");
            HorseItemName= plugin.getConfig().getString("ComplexConfig.Horse.ItemName");
            HorseItemID= plugin.getConfig().getString("ComplexConfig.Horse.ItemID");
            HorseItemAmount= plugin.getConfig().getInt("ComplexConfig.Horse.Amount");
            HorseVaultCost= plugin.getConfig().getDouble("ComplexConfig.Horse.VaultCost");
            HorseChance= plugin.getConfig().getInt("ComplexConfig.Horse.Chance");
            HorseKilled= plugin.getConfig().getBoolean("ComplexConfig.Horse.MustBeKilled");
            
            RabbitEnabled= plugin.getConfig().getBoolean("ComplexConfig.Rabbit.Enabled");
            RabbitItemName= plugin.getConfig().getString("ComplexConfig.Rabbit.ItemName");
            RabbitItemID= plugin.getConfig().getString("ComplexConfig.Rabbit.ItemID");
            RabbitItemAmount= plugin.getConfig().getInt("ComplexConfig.Rabbit.Amount");
            RabbitVaultCost= plugin.getConfig().getDouble("ComplexConfig.Rabbit.VaultCost");
            RabbitChance= plugin.getConfig().getInt("ComplexConfig.Rabbit.Chance");
            RabbitKilled= plugin.getConfig().getBoolean("ComplexConfig.Rabbit.MustBeKilled");
            
            EndermiteEnabled= plugin.getConfig().getBoolean("ComplexConfig.Endermite.Enabled");
            EndermiteItemName= plugin.getConfig().getString("ComplexConfig.Endermite.ItemName");
            EndermiteItemID= plugin.getConfig().getString("ComplexConfig.Endermite.ItemID");
            EndermiteItemAmount= plugin.getConfig().getInt("ComplexConfig.Endermite.Amount");
            EndermiteVaultCost= plugin.getConfig().getDouble("ComplexConfig.Endermite.VaultCost");
            EndermiteChance= plugin.getConfig().getInt("ComplexConfig.Endermite.Chance");
            EndermiteKilled= plugin.getConfig().getBoolean("ComplexConfig.Endermite.MustBeKilled");

            GuardianEnabled= plugin.getConfig().getBoolean("ComplexConfig.Guardian.Enabled");
            GuardianItemName= plugin.getConfig().getString("ComplexConfig.Guardian.ItemName");
            GuardianItemID= plugin.getConfig().getString("ComplexConfig.Guardian.ItemID");
            GuardianItemAmount= plugin.getConfig().getInt("ComplexConfig.Guardian.Amount");
            GuardianVaultCost= plugin.getConfig().getDouble("ComplexConfig.Guardian.VaultCost");
            GuardianChance= plugin.getConfig().getInt("ComplexConfig.Guardian.Chance");
            GuardianKilled= plugin.getConfig().getBoolean("ComplexConfig.Guardian.MustBeKilled");

            ElderGuardianEnabled= plugin.getConfig().getBoolean("ComplexConfig.ElderGuardian.Enabled");
            ElderGuardianItemName= plugin.getConfig().getString("ComplexConfig.ElderGuardian.ItemName");
            ElderGuardianItemID= plugin.getConfig().getString("ComplexConfig.ElderGuardian.ItemID");
            ElderGuardianItemAmount= plugin.getConfig().getInt("ComplexConfig.ElderGuardian.Amount");
            ElderGuardianVaultCost= plugin.getConfig().getDouble("ComplexConfig.ElderGuardian.VaultCost");
            ElderGuardianChance= plugin.getConfig().getInt("ComplexConfig.ElderGuardian.Chance");
            ElderGuardianKilled= plugin.getConfig().getBoolean("ComplexConfig.ElderGuardian.MustBeKilled");
        }
    }
    /**
     * Reads ComplexConfig.Enabled from the configuration on every call instead of caching the mode
     * setConfig used, so after the config changes it can disagree with the values setConfig stored
     * until setConfig runs again.
     */
    public boolean useComplexConfig(){
        // Returns the key's value directly: false means the simple templates fill the mob fields,
        // and true means the per-mob sections do.
        if (!plugin.getConfig().getBoolean("ComplexConfig.Enabled")){
            return false;
        } else {
            return true;
        }
    }
}
