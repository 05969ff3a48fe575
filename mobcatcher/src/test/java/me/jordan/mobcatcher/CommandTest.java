package me.jordan.mobcatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.standin.StandInPlayer;
import org.junit.jupiter.api.Test;

class CommandTest extends PluginTest {

	void console(String command) {
		server.dispatchCommand(server.getConsoleSender(), command);
	}

	/**
	 * Lines logged without the prefix, such as the reload and in-game-only notices, are checked
	 * against log directly instead.
	 */
	boolean logged(String line) {
		return log.contains("[MobCatcher] " + line);
	}

	@Test
	void consoleCommands() throws Exception {
		start();
		console("mobcatcher");
		assertTrue(logged("  /mobc reload -  reloads config file"));
		// Cleared so that the header found next comes from the mobc alias, not from the mobcatcher
		// call above.
		log.clear();
		console("mobc");
		assertTrue(logged(" ---Commands---"));
		console("mobc projectiles");
		assertTrue(logged("     Eggs: true"));
		console("mobc settings");
		assertTrue(logged("     Cost: 5 redstone dust"));
		console("mobc worlds");
		assertTrue(logged("  world: true"));
		console("mobc area");
		assertTrue(logged(" In-game command only"));
		console("mobc clean");
		assertTrue(log.contains("This command can only be used in-game."));
	}

	@Test
	void playerCommands() throws Exception {
		start();
		StandInPlayer p = player("Alex", null);
		p.performCommand("mobc");
		assertEquals("  /mobc reload - reloads config file", last(p));
		p.performCommand("mobc item");
		// Compared raw, so the colour code stays in the expected text.
		assertTrue(p.getMessages().contains("\u00a79     Capture Item: egg   ID: 344"));
		p.performCommand("mobc settings");
		assertEquals("     Chance: 100%", last(p));
		p.performCommand("mobc worlds");
		assertEquals("world: true", last(p).trim());
		p.performCommand("mobc reload");
		assertEquals("MobCatcher: This command must be done from the console.", last(p));
	}

	@Test
	void complexSettingsListEveryMobOrTheOneNamed() throws Exception {
		config("ComplexConfig:\n  Enabled: true\n  Ocelot:\n    Chance: 40\n  Cow:\n    ItemID: 296\n    Amount: 2\n");
		start();
		console("mobc settings");
		assertTrue(logged("     Item Cost: 2 WHEAT"));
		// The console lists every mob's complex settings, down to the Enderdragon section.
		assertTrue(logged(" --Enderdragon--"));
		StandInPlayer p = player("Alex", null);
		p.performCommand("mobc settings");
		assertEquals("MobCatcher: Please specify a Mob type.", last(p));
		p.performCommand("mobc settings Cat");
		// Named Cat, the output shows the 40 set under Ocelot and, with no item given, the 5
		// REDSTONE cost.
		assertTrue(p.getMessages().contains("\u00a79   Chance: 40"));
		assertTrue(p.getMessages().contains("\u00a79   Item Cost: 5 REDSTONE"));
	}

	@Test
	void areaCountsTheSignsAroundThePlayer() throws Exception {
		start();
		StandInPlayer p = player("Alex", null, "mobcatcher.sign");
		p.placeSign(world.getBlockAt(5, 64, 5), "mobcatcher", "Home", "", "");
		p.performCommand("mobc area");
		assertEquals("MobCatcher: Within the radius of 1 sign(s).", last(p));
		// At 50, 64, 50 the sign at 5, 64, 5 is 45 blocks off on both x and z, outside its radius.
		p.teleport(new Location(world, 50, 64, 50));
		p.performCommand("mobc area");
		assertEquals("MobCatcher: Within the radius of 0 sign(s).", last(p));
	}

	@Test
	void cleanRemovesEggData() throws Exception {
		start();
		StandInPlayer p = player("Alex", null);
		ItemStack egg = capture(p, world.spawnEntity(new Location(world, 5, 64, 5), EntityType.PIG));
		p.setItemInHand(egg);
		p.performCommand("mobc clean");
		assertEquals("MobCatcher: Data removed.", last(p));
		assertEquals(0, Namer.getID(p.getItemInHand()));
		// The ID is cleared, while the durability is still 90 afterwards.
		assertEquals(90, p.getItemInHand().getDurability());
		p.performCommand("mobc clean");
		assertEquals("MobCatcher: No data found.", last(p));
		p.setItemInHand(stack(Material.STONE, 1));
		p.performCommand("mobc clean");
		assertEquals("MobCatcher: This is not a spawn egg", last(p));
	}

	@Test
	void resetSignDataNeedsThePermission() throws Exception {
		start();
		StandInPlayer p = player("Alex", null, "mobcatcher.sign");
		p.placeSign(world.getBlockAt(5, 64, 5), "mobcatcher", "Home", "", "");
		p.placeSign(world.getBlockAt(50, 64, 5), "mobcatcher", "Barn", "", "");
		p.performCommand("mobc resetsigndata");
		// Without mobcatcher.op.sign the reset is refused, and both signs stay.
		assertEquals("MobCatcher: You do not have Permission to do this.", last(p));
		assertEquals(2, plugin.signEvent.signList.size());
		p.addPermission("mobcatcher.op.sign");
		p.performCommand("mobc resetsigndata");
		assertEquals("MobCatcher: All signs deleted.", last(p));
		assertTrue(plugin.signEvent.signList.isEmpty());
	}

	@Test
	void consoleReloadReadsTheConfigAgain() throws Exception {
		start();
		File file = new File(DATA, "config.yml");
		String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// Edits the config on disk behind the running plugin. The reload must pick up the new item
		// name.
		Files.write(file.toPath(), text.replace("ItemName: egg", "ItemName: stick").getBytes("UTF-8"));
		console("mobc reload");
		assertTrue(log.contains("MobCatcher: Successfully reloaded config file!"));
		console("mobc item");
		assertTrue(logged("     Capture Item: stick"));
		// The reload leaves the file with the plugin's header text in it.
		assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("MobCatcher v3.5"));
	}

	@Test
	void stackSizeFollowsSaveDataAndRemoveStackability() throws Exception {
		start();
		StandInPlayer p = player("Alex", null);
		p.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 2, (short) 90));
		// By default the two eggs don't stack: slot 0 holds only 1.
		assertEquals(1, p.getInventory().getItem(0).getAmount());
		// Restarted so that the next start reads the new setting. With stacking allowed, slot 0
		// holds both eggs.
		server.stop();
		config("SaveDataAndRemoveStackability: false\n");
		start();
		p = player("Alex", null);
		p.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 2, (short) 90));
		assertEquals(2, p.getInventory().getItem(0).getAmount());
	}
}
