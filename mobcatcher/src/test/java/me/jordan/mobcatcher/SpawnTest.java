/*
 * Checks how capture eggs turn back into mobs: used on a block, thrown, or shot from a dispenser,
 * along with the plugin's rules for other spawns and the text shown when an egg slot is selected.
 * babyGraySheep captures a sheep with age, colour and shearing set and puts the egg in hand, and
 * ground gives a grass block at (4, 63, 4) to click. The tests read plugin.captureEvent.mobList to
 * see whether an egg's saved record was used up or kept.
 */
package me.jordan.mobcatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.standin.StandInPlayer;
import org.junit.jupiter.api.Test;

class SpawnTest extends PluginTest {

	/** A baby gray sheared sheep, captured by the player: the egg is in hand. */
	Sheep babyGraySheep(StandInPlayer p) {
		Sheep sheep = (Sheep) mob(EntityType.SHEEP);
		// A negative age makes a baby, so the spawn message below reads "Baby gray Sheep".
		sheep.setAge(-24000);
		sheep.setColor(DyeColor.GRAY);
		sheep.setSheared(true);
		p.setItemInHand(capture(p, sheep));
		p.getInventory().setItem(1, null);
		return sheep;
	}

	Block ground() {
		Block b = world.getBlockAt(4, 63, 4);
		b.setType(Material.GRASS);
		return b;
	}

	@Test
	void eggOnBlockSpawnsTheSavedMob() throws Exception {
		start();
		StandInPlayer p = player("Alex", null);
		babyGraySheep(p);
		p.rightClickBlock(ground(), BlockFace.UP);

		Sheep sheep = entities(Sheep.class).get(0);
		assertEquals(-24000, sheep.getAge());
		assertEquals(DyeColor.GRAY, sheep.getColor());
		assertTrue(sheep.isSheared());
		// The top face of (4, 63, 4) was clicked, so the sheep stands on y 64 at the block's
		// centre, x 4.5.
		assertEquals(64, sheep.getLocation().getY());
		assertEquals(4.5, sheep.getLocation().getX());
		assertEquals(1, entities(Sheep.class).size());
		assertEquals("MobCatcher: Spawned Baby gray Sheep", last(p));
		// The egg is used up: the hand is empty and its saved record is gone.
		assertEquals(Material.AIR, p.getItemInHand().getType());
		assertTrue(plugin.captureEvent.mobList.isEmpty());
	}

	@Test
	void equipmentPotionsAndOwnerComeBack() throws Exception {
		start();
		StandInPlayer p = player("Alex", null);
		Zombie zombie = (Zombie) mob(EntityType.ZOMBIE);
		zombie.getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
		zombie.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 1));
		zombie.setHealth(12);
		// The helmet, SPEED amplifier 1 and health 12 are stored with the egg, and the egg's lore
		// lists the potions.
		p.setItemInHand(capture(p, zombie));
		assertTrue(p.getItemInHand().getItemMeta().getLore().contains("\u00a79Potions: "));
		p.rightClickBlock(ground(), BlockFace.UP);

		Zombie back = entities(Zombie.class).get(0);
		assertEquals(Material.IRON_HELMET, back.getEquipment().getHelmet().getType());
		assertEquals(1, back.getActivePotionEffects().iterator().next().getAmplifier());
		assertEquals(12, back.getHealth());

		Wolf wolf = (Wolf) mob(EntityType.WOLF);
		wolf.setOwner(p);
		wolf.setCollarColor(DyeColor.BLUE);
		p.setItemInHand(capture(p, wolf));
		p.rightClickBlock(ground(), BlockFace.UP);
		Wolf tame = entities(Wolf.class).get(0);
		assertEquals(p, tame.getOwner());
		assertEquals(DyeColor.BLUE, tame.getCollarColor());
		assertEquals("MobCatcher: Spawned Tame Wolf", last(p));
	}

	@Test
	void blocksGameModesAndSpecialEggs() throws Exception {
		config("CaptureItem:\n  ReturnedOnSpawn: true\n");
		start();
		StandInPlayer p = player("Alex", null);
		babyGraySheep(p);
		Block sign = world.getBlockAt(4, 63, 4);
		sign.setType(Material.SIGN_POST);
		// A click on the sign is cancelled, and a click on the chest spawns nothing either; the
		// egg stays in hand.
		assertTrue(p.rightClickBlock(sign, BlockFace.UP).isCancelled());
		Block chest = world.getBlockAt(6, 63, 6);
		chest.setType(Material.CHEST);
		p.rightClickBlock(chest, BlockFace.UP);
		assertTrue(entities(Sheep.class).isEmpty());
		assertEquals(Material.MONSTER_EGG, p.getItemInHand().getType());

		p.setGameMode(GameMode.CREATIVE);
		Block grass = world.getBlockAt(8, 63, 8);
		grass.setType(Material.GRASS);
		// In creative the sheep spawns, but the egg stays in hand and its record stays in mobList;
		// with ReturnedOnSpawn the inventory also gains an EGG.
		p.rightClickBlock(grass, BlockFace.UP);
		assertEquals(1, entities(Sheep.class).size());
		assertEquals(Material.MONSTER_EGG, p.getItemInHand().getType());
		assertEquals(1, plugin.captureEvent.mobList.size());
		assertTrue(p.getInventory().contains(Material.EGG, 1));

		// An egg with no saved mob still spawns, and the IronGolem it gives is tagged with
		// mobcatcher.mob metadata.
		p.setItemInHand(new ItemStack(Material.MONSTER_EGG, 1, (short) 99));
		p.rightClickBlock(grass, BlockFace.UP);
		assertTrue(entities(IronGolem.class).get(0).hasMetadata("mobcatcher.mob"));
	}

	@Test
	void thrownEggSpawnsWhereItComesToRest() throws Exception {
		start();
		StandInPlayer p = player("Alex", null);
		babyGraySheep(p);
		// Right-clicking air throws the egg: the hand empties, an Item appears, and the player
		// cannot pick it back up.
		p.rightClickAir();
		assertEquals(Material.AIR, p.getItemInHand().getType());
		Item thrown = entities(Item.class).get(0);
		assertEquals(69, thrown.getItemStack().getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK));
		assertFalse(p.pickUp(thrown));

		// After 1 tick the item is moved to (7, 64, 7); 10 ticks later there is no sheep yet, and
		// after 10 more the sheep stands at block x 7 and the item is gone.
		server.tick(1);
		thrown.teleport(new Location(world, 7, 64, 7));
		server.tick(10);
		assertTrue(entities(Sheep.class).isEmpty());
		server.tick(10);

		Sheep sheep = entities(Sheep.class).get(0);
		assertEquals(7, sheep.getLocation().getBlockX());
		assertEquals(DyeColor.GRAY, sheep.getColor());
		assertTrue(thrown.isDead());
		assertEquals("MobCatcher: Spawned Baby gray Sheep", last(p));
	}

	@Test
	void dispensersShootSpawnEggs() throws Exception {
		start();
		StandInPlayer p = player("Alex", null);
		ItemStack egg = capture(p, mob(EntityType.COW));
		Block dispenser = world.getBlockAt(10, 64, 10);
		dispenser.setType(Material.DISPENSER);
		// With data 5, the cow appears at block x 11, one east of the dispenser at x 10, but only
		// after ticks pass.
		dispenser.setData((byte) 5);

		world.dispense(dispenser, egg);
		assertTrue(entities(org.bukkit.entity.Cow.class).isEmpty());
		server.tick(11);
		assertEquals(1, entities(org.bukkit.entity.Cow.class).size());
		assertEquals(11, entities(org.bukkit.entity.Cow.class).get(0).getLocation().getBlockX());
		// The dispensed egg's record is used up as well.
		assertTrue(plugin.captureEvent.mobList.isEmpty());
	}

	@Test
	void creatureSpawnRules() throws Exception {
		start();
		Location here = new Location(world, 2, 64, 2);
		// Mobs from SPAWNER_EGG and DEFAULT spawns die at once, a bred villager lives, and only
		// SPAWNER spawns get mobcatcher.spawner metadata.
		assertTrue(world.spawn(here, EntityType.PIG, SpawnReason.SPAWNER_EGG).isDead());
		assertTrue(world.spawn(here, EntityType.VILLAGER, SpawnReason.DEFAULT).isDead());
		assertFalse(world.breed(here, EntityType.VILLAGER).isDead());
		LivingEntity spawnerMob = world.spawn(here, EntityType.ZOMBIE, SpawnReason.SPAWNER);
		assertTrue(spawnerMob.hasMetadata("mobcatcher.spawner"));
		assertFalse(world.spawn(here, EntityType.ZOMBIE, SpawnReason.NATURAL).hasMetadata("mobcatcher.spawner"));
	}

	@Test
	void eggInformationAndDespawn() throws Exception {
		start();
		StandInPlayer p = player("Alex", null);
		babyGraySheep(p);
		p.getInventory().setItem(3, p.getItemInHand());
		p.getInventory().setItem(4, new ItemStack(Material.MONSTER_EGG, 1, (short) 91));
		// Selecting a slot that holds an egg sends its mob text: the captured egg adds "Sheared",
		// and a plain egg with data 91 reads just Sheep.
		p.selectSlot(3);
		assertEquals("Mob: Sheared Baby gray Sheep", last(p));
		p.selectSlot(4);
		assertEquals("Mob: Sheep", last(p));

		Item dropped = world.dropItem(new Location(world, 1, 64, 1), p.getInventory().getItem(3));
		// A dropped egg that despawns takes its record out of mobList.
		world.despawn(dropped);
		assertTrue(plugin.captureEvent.mobList.isEmpty());

		p.getInventory().setItem(5, capture(p, mob(EntityType.OCELOT)));
		p.selectSlot(5);
		assertEquals("Mob: Ocelot", last(p));
	}
}
