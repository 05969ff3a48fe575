/*
 * Checks what a default start and a stop leave behind: the config written with defaults, the egg
 * stack size, the Enabled log line, and the mob and sign data files saved on stop. A second test
 * shows a config written before start feeding the console item command.
 */
package me.jordan.mobcatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class EnableTest extends PluginTest {

	@Test
	void enableWritesDefaultsAndDisableSavesData() throws Exception {
		start();
		FileConfiguration saved = FileConfiguration.loadConfiguration(new File(DATA, "config.yml"));
		assertTrue(saved.getBoolean("PluginEnabled.world"));
		assertEquals("344", saved.getString("CaptureItem.ItemID"));
		assertEquals(100, saved.getInt("ComplexConfig.Wither.Chance"));
		assertEquals(1, net.minecraft.server.v1_4_R1.Item.MONSTER_EGG.getMaxStackSize());
		assertTrue(log.contains("[MobCatcher] Enabled"), log.toString());

		server.stop();
		// Nulled so that the AfterEach hook doesn't stop the server twice.
		server = null;
		assertTrue(new File(DATA, "mobData.dat").exists());
		assertTrue(new File(DATA, "signData.dat").exists());
	}

	@Test
	void consoleItemCommandPrintsCaptureItemSettings() throws Exception {
		config("CaptureItem:\n  ItemName: stick\n  ItemID: 280\n");
		start();
		server.dispatchCommand(server.getConsoleSender(), "mobc item");
		assertTrue(log.contains("[MobCatcher]      Capture Item: stick"), log.toString());
		assertTrue(log.contains("[MobCatcher]      ID: 280"), log.toString());
	}
}
