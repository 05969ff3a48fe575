package me.jordan.mobcatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.standin.StandInPlayer;
import org.junit.jupiter.api.Test;

class CaptureTest extends PluginTest {
	/**
	 * Catch permissions are these prefixes plus the lower-case mob name, as in PEACEFUL + "cow".
	 */
	static final String PEACEFUL = "mobcatcher.catch.peaceful.";
	static final String HOSTILE = "mobcatcher.catch.hostile.";

	/** A player holding 16 capture items (eggs), with 5 redstone dust (the default cost) in slot 1. */
	StandInPlayer catcher(String... permissions) {
		StandInPlayer p = player("Alex", stack(Material.EGG, 16), permissions);
		// The cost goes in slot 1, beside the stack in hand. Tests that need another amount
		// overwrite this slot.
		p.getInventory().setItem(1, stack(Material.REDSTONE, 5));
		return p;
	}

	@Test
	void meleeCaptureGivesTaggedEggAndTakesCosts() throws Exception {
		start();
		StandInPlayer p = catcher(PEACEFUL + "cow");
		Entity cow = mob(EntityType.COW);
		p.attack(cow);

		assertTrue(cow.isDead());
		ItemStack egg = capturedEgg(p);
		// Durability is the value the plugin gives a cow's egg. Other tests pin different values
		// for other mobs.
		assertEquals(92, egg.getDurability());
		// The first capture after the folder is cleaned gets ID 1, and mobList holds its one
		// record.
		assertEquals(1, Namer.getID(egg));
		assertTrue(egg.getItemMeta().getLore().contains(plugin.captureEvent.format("Age", "Adult")));
		assertEquals(1, plugin.captureEvent.mobList.size());
		// All 5 redstone are gone, and the 16 eggs fell to 15.
		assertFalse(p.getInventory().contains(Material.REDSTONE, 1));
		assertEquals(15, p.getItemInHand().getAmount());
		assertEquals("MobCatcher: Cow successfully captured!", last(p));
	}

	@Test
	void projectilesCaptureWhenTheirTypeIsEnabled() throws Exception {
		config("ProjectileCaptures:\n  Type:\n    Snowball: true\n    Arrow: true\n    EnderPearl: true\n");
		start();
		StandInPlayer p = catcher(PEACEFUL + "sheep", PEACEFUL + "pig", PEACEFUL + "cow", PEACEFUL + "chicken");
		// 64 redstone pays for all four captures at 5 each.
		p.getInventory().setItem(1, stack(Material.REDSTONE, 64));
		Location before = p.getLocation();
		List<PlayerEggThrowEvent> throwsSeen = new ArrayList<PlayerEggThrowEvent>();
		// At LOWEST priority this listener runs before the plugin's handler. It forces hatching on
		// and keeps the event, so the test can see what the plugin leaves.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler(priority = EventPriority.LOWEST)
			public void luckyEgg(PlayerEggThrowEvent e) {
				e.setHatching(true);
				throwsSeen.add(e);
			}
		}, plugin);

		p.launch(EntityType.EGG, mob(EntityType.SHEEP));
		p.launch(EntityType.SNOWBALL, mob(EntityType.PIG));
		p.launch(EntityType.ARROW, mob(EntityType.COW));
		p.launch(EntityType.ENDER_PEARL, mob(EntityType.CHICKEN));

		// By default each projectile capture drops its egg in the world instead of filling the
		// inventory: four mobs, four dropped eggs.
		assertEquals(4, droppedEggs().size());
		// The plugin switched off the hatching the listener forced on, so no chicken hatched
		// either.
		assertFalse(throwsSeen.get(0).isHatching());
		assertTrue(entities(Chicken.class).isEmpty());
		assertEquals(before.getX(), p.getLocation().getX());
		assertEquals(16, p.getItemInHand().getAmount());
	}

	@Test
	void projectileRules() throws Exception {
		config("ProjectileCaptures:\n  SpawnEggsDirectToInventory: true\n  MissedEggsSpawnChickens: false\n");
		start();
		StandInPlayer p = catcher(PEACEFUL + "sheep", PEACEFUL + "pig");
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler(priority = EventPriority.LOWEST)
			public void luckyEgg(PlayerEggThrowEvent e) {
				e.setHatching(true);
			}
		}, plugin);

		p.launch(EntityType.EGG, mob(EntityType.SHEEP));
		assertEquals(91, capturedEgg(p).getDurability());
		assertTrue(droppedEggs().isEmpty());

		// The egg lands at 9, 64, 9 with no mob hit, and the listener still asks for hatching. No
		// chicken means MissedEggsSpawnChickens: false took effect.
		p.launchMiss(EntityType.EGG, new Location(world, 9, 64, 9));
		assertTrue(entities(Chicken.class).isEmpty());

		Entity pig = mob(EntityType.PIG);
		// Snowball captures stay off under this config, so the pig lives.
		p.launch(EntityType.SNOWBALL, pig);
		assertFalse(pig.isDead());
	}

	@Test
	void mustBeKilledMobsAreCapturedOnDeathWithoutDrops() throws Exception {
		config("SimpleConfig:\n  HostileMobs:\n    MustBeKilled: true\n  PeacefulMobs:\n    MustBeKilled: true\nProjectileCaptures:\n  Type:\n    Arrow: true\n");
		start();
		StandInPlayer p = catcher(HOSTILE + "zombie");
		// A one-element array lets the listener store the death exp for the test. The value -1
		// shows that no death was seen.
		int[] exp = { -1 };
		server.getPluginManager().registerEvents(new Listener() {
			// MONITOR runs after every other priority, so it reads the exp as the plugin left it.
			@EventHandler(priority = EventPriority.MONITOR)
			public void death(EntityDeathEvent e) {
				exp[0] = e.getDroppedExp();
			}
		}, plugin);
		Zombie zombie = (Zombie) mob(EntityType.ZOMBIE);

		p.attack(zombie);
		assertFalse(zombie.isDead());
		assertNull(capturedEgg(p));

		// At 1 health the next hit kills, and under MustBeKilled the kill is what captures.
		zombie.setHealth(1);
		p.attack(zombie);
		assertEquals(54, capturedEgg(p).getDurability());
		assertEquals(0, exp[0]);
		assertTrue(entities(Item.class).isEmpty());

		Zombie shot = (Zombie) mob(EntityType.ZOMBIE);
		shot.setHealth(1);
		// An arrow fired from a block has no player behind it, so the kill gives no egg even with
		// arrow captures on.
		world.shoot(world.getBlockAt(3, 64, 3), EntityType.ARROW, shot);
		assertTrue(shot.isDead());
		assertTrue(droppedEggs().isEmpty());

		Wolf pet = (Wolf) mob(EntityType.WOLF);
		pet.setOwner(player("Owner", null));
		pet.setHealth(1);
		p.addPermission(PEACEFUL + "wolf");
		p.attack(pet);
		assertEquals("MobCatcher: You cannot catch another player's Wolf", last(p));
		// Refusing another player's pet on the killing hit must not throw. Bukkit logs "Could not
		// pass event" when a handler does.
		assertFalse(log.stream().anyMatch(line -> line.startsWith("Could not pass event")));

		server.stop();
		config("SimpleConfig:\n  HostileMobs:\n    MustBeKilled: true\nCaptureItem:\n  Enabled: false\n");
		start();
		p = catcher(HOSTILE + "zombie");
		zombie = (Zombie) mob(EntityType.ZOMBIE);
		zombie.setHealth(1);
		p.attack(zombie);
		assertTrue(zombie.isDead());
		assertNull(capturedEgg(p));
	}

	@Test
	void dispenserProjectilesCaptureOnTheMobsOwnChance() throws Exception {
		// Only Ocelot's chance is 0. The chicken and zombie are still caught, which shows that a
		// dispenser capture uses the hit mob's own chance and needs no player.
		config("Dispensers:\n  Capture: true\nComplexConfig:\n  Enabled: true\n  Ocelot:\n    Chance: 0\n");
		start();
		Block dispenser = world.getBlockAt(3, 64, 3);
		dispenser.setType(Material.DISPENSER);
		Entity chicken = mob(EntityType.CHICKEN);
		Entity zombie = mob(EntityType.ZOMBIE);

		world.shoot(dispenser, EntityType.EGG, chicken);
		world.shoot(dispenser, EntityType.EGG, zombie);

		assertTrue(chicken.isDead());
		assertTrue(zombie.isDead());
		List<ItemStack> eggs = droppedEggs();
		assertEquals(93, eggs.get(0).getDurability());
		assertEquals(54, eggs.get(1).getDurability());
		// IDs count up per capture, so after the chicken's 1 the zombie's record carries 2.
		assertEquals("Zombie", plugin.captureEvent.mobList.stream().filter(m -> m.ID == 2).findFirst().get().mobType);
	}

	@Test
	void vaultChargesRefusesAndRefunds() throws Exception {
		config("SimpleConfig:\n  Vault: true\nSaveDataAndRemoveStackability: false\n");
		start(new Vault());
		Economy economy = server.getServicesManager().getRegistration(Economy.class).getProvider();
		StandInPlayer p = catcher(PEACEFUL + "pig");
		// 15 coins pay for one charge of 10 but not a second.
		economy.depositPlayer("Alex", 15);

		p.attack(mob(EntityType.PIG));
		// 15 minus the 10 charged leaves 5. The redstone was taken as well, hence the refill
		// below.
		assertEquals(5.0, economy.getBalance("Alex"));
		assertTrue(p.getMessages().get(0).contains("You were charged 10.00 coins"));

		p.getInventory().setItem(1, stack(Material.REDSTONE, 5));
		Entity pig = mob(EntityType.PIG);
		p.attack(pig);
		assertFalse(pig.isDead());
		assertTrue(p.getMessages().contains("\u00a7eMobCatcher: \u00a7cYou do not have enought money!"));
		assertTrue(p.getInventory().contains(Material.REDSTONE, 5));

		// The balance is back to 15, and stone fills slots 2 to 35, leaving no free slot for the
		// egg.
		economy.depositPlayer("Alex", 10);
		for (int i = 2; i < 36; i++) {
			p.getInventory().setItem(i, stack(Material.STONE, 64));
		}
		p.getInventory().setItem(1, stack(Material.REDSTONE, 10));
		p.attack(mob(EntityType.PIG));
		assertEquals("MobCatcher: There was no room in your inventory", last(p));
		// The 10 charged is refunded when the egg can't be placed, and so is the redstone.
		assertEquals(15.0, economy.getBalance("Alex"));
		assertTrue(p.getInventory().contains(Material.REDSTONE, 10));
		// 15 eggs remain: one went on the first capture and none on this failed one.
		assertEquals(15, p.getItemInHand().getAmount());

		// Sam has no coins and no redstone. op.free lets the pig capture go through with the
		// balance still at 0.
		StandInPlayer free = player("Sam", stack(Material.EGG, 1), PEACEFUL + "pig", "mobcatcher.op.free");
		free.attack(mob(EntityType.PIG));
		assertEquals("MobCatcher: Pig successfully captured!", last(free));
		assertEquals(0.0, economy.getBalance("Sam"));
	}

	@Test
	void chanceRules() throws Exception {
		config("ComplexConfig:\n  Enabled: true\n  Pig:\n    Chance: 0\n");
		start();
		StandInPlayer p = catcher(PEACEFUL + "pig", PEACEFUL + "cow");
		Entity pig = mob(EntityType.PIG);
		p.attack(pig);
		p.attack(pig);
		// Two failed hits on the same pig yield only one message.
		assertEquals(1, p.getMessages().size());
		assertEquals("MobCatcher: Failed to capture Pig!", last(p));
		assertFalse(pig.isDead());

		Entity cow = mob(EntityType.COW);
		p.attack(cow);
		assertTrue(cow.isDead());

		p.getInventory().setItem(1, stack(Material.REDSTONE, 5));
		// catchchance lets the capture skip the pig's 0 chance.
		p.addPermission("mobcatcher.op.catchchance");
		p.attack(pig);
		assertTrue(pig.isDead());
	}

	@Test
	void permissionConfigAndCostRules() throws Exception {
		start();
		StandInPlayer p = catcher(PEACEFUL + "cow");
		p.getInventory().setItem(1, stack(Material.REDSTONE, 4));
		Entity cow = mob(EntityType.COW);
		p.attack(cow);
		assertEquals("Cows Require: 5 REDSTONE", last(p).trim());
		// Nothing is taken when the cost is short: the redstone stays at 4 and the eggs at 16.
		assertTrue(p.getInventory().contains(Material.REDSTONE, 4));
		assertEquals(16, p.getItemInHand().getAmount());
		p.getInventory().setItem(1, stack(Material.REDSTONE, 5));
		p.attack(cow);
		assertTrue(cow.isDead());

		p.attack(mob(EntityType.PIG));
		assertEquals("MobCatcher: Either you do not have permission or this mob type is not able to be captured.", last(p));

		Entity ghast = mob(EntityType.GHAST);
		StandInPlayer q = catcher(HOSTILE + "ghast");
		// The ghast permission alone doesn't catch a ghast under the default config. ignoreconfig
		// makes the same hit succeed.
		q.attack(ghast);
		assertFalse(ghast.isDead());
		q.addPermission("mobcatcher.op.ignoreconfig");
		q.attack(ghast);
		assertTrue(ghast.isDead());
	}

	@Test
	void complexCostsInAnyItem() throws Exception {
		// Cow costs 2 of item 296, which the plugin shows as WHEAT. Pig's '351;3' form names an
		// item plus a data value, met below by the ink sack with data 3.
		config("ComplexConfig:\n  Enabled: true\n  Cow:\n    ItemID: 296\n    Amount: 2\n  Pig:\n    ItemID: '351;3'\n    Amount: 1\n");
		start();
		StandInPlayer p = catcher(PEACEFUL + "cow", PEACEFUL + "pig");
		p.getInventory().setItem(1, stack(Material.WHEAT, 3));
		p.attack(mob(EntityType.COW));
		assertEquals("MobCatcher: Cow successfully captured!", last(p));
		// 3 wheat less the cost of 2 leaves 1.
		assertEquals(1, p.getInventory().getItem(1).getAmount());
		Entity cow = mob(EntityType.COW);
		p.attack(cow);
		assertFalse(cow.isDead());
		// A short cost sends two lines: the general refusal second to last, then the per-mob
		// requirement.
		assertEquals("MobCatcher: You do not have the required Materials.", org.bukkit.ChatColor.stripColor(p.getMessages().get(p.getMessages().size() - 2)));
		assertEquals("Cows Require: 2 WHEAT", last(p).trim());

		Entity pig = mob(EntityType.PIG);
		p.attack(pig);
		assertFalse(pig.isDead());
		p.getInventory().setItem(2, new ItemStack(Material.INK_SACK, 1, (short) 3));
		pig = mob(EntityType.PIG);
		p.attack(pig);
		assertTrue(pig.isDead());
		assertFalse(p.getInventory().contains(Material.INK_SACK, 1));
	}

	@Test
	void fullInventoryGivesCostsBack() throws Exception {
		config("SaveDataAndRemoveStackability: false\n");
		start();
		StandInPlayer p = catcher(PEACEFUL + "cow");
		p.getInventory().setItem(1, stack(Material.REDSTONE, 10));
		for (int i = 2; i < 36; i++) {
			p.getInventory().setItem(i, stack(Material.STONE, 64));
		}
		Entity cow = mob(EntityType.COW);
		p.attack(cow);
		assertEquals("MobCatcher: There was no room in your inventory", last(p));
		// The capture is undone: the cost is kept, no egg is used and the cow stays alive.
		assertTrue(p.getInventory().contains(Material.REDSTONE, 10));
		assertEquals(16, p.getItemInHand().getAmount());
		assertFalse(cow.isDead());
	}

	@Test
	void petsSpawnersWorldsAndGolems() throws Exception {
		config("CanCaptureMobSpawnerMobs: false\nIronGolemsProtectVillagersFromCaptures: false\n");
		start();
		StandInPlayer owner = player("Owner", stack(Material.STONE, 1));
		StandInPlayer p = catcher(PEACEFUL + "wolf", PEACEFUL + "cow", PEACEFUL + "villager");
		Wolf wolf = (Wolf) mob(EntityType.WOLF);
		wolf.setOwner(owner);
		assertFalse(p.attack(wolf));
		assertEquals("MobCatcher: You cannot catch another player's Wolf", last(p));
		// ignoreprotection lets the same player catch the owned wolf.
		p.addPermission("mobcatcher.op.ignoreprotection");
		p.attack(wolf);
		assertTrue(wolf.isDead());

		StandInPlayer q = catcher(PEACEFUL + "cow", PEACEFUL + "villager");
		// Spawned with the SPAWNER reason, as if from a mob spawner.
		LivingEntity spawnerCow = world.spawn(new Location(world, 5, 64, 5), EntityType.COW, SpawnReason.SPAWNER);
		q.attack(spawnerCow);
		assertEquals("MobCatcher: Mobs from mob spawners cannot be captured.", last(q));
		assertFalse(spawnerCow.isDead());

		Entity villager = mob(EntityType.VILLAGER);
		assertFalse(q.rightClickEntity(villager));
		q.getInventory().setItem(1, stack(Material.REDSTONE, 5));
		q.attack(villager);
		// With golem protection off, the test expects a golem's targeting of q, who just attacked
		// the villager, to be refused, while targeting owner goes through.
		assertFalse(world.target(mob(EntityType.IRON_GOLEM), q));
		assertTrue(world.target(mob(EntityType.IRON_GOLEM), owner));
	}

	@Test
	void disabledWorldSaysSo() throws Exception {
		config("PluginEnabled:\n  world: false\n");
		start();
		StandInPlayer p = catcher(PEACEFUL + "cow");
		Entity cow = mob(EntityType.COW);
		p.attack(cow);
		assertEquals("MobCatcher: MobCatcher is not enabled in this world.", last(p));
		assertFalse(cow.isDead());
	}
}
