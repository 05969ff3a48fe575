package me.jordan.mobcatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.ItemStack;
import org.bukkit.standin.StandInPlayer;
import org.getspout.spout.Spout;
import org.getspout.spoutapi.SpoutManager;
import org.junit.jupiter.api.Test;

import com.malikk.shield.Shield;
import com.malikk.shield.ShieldAPI;
import com.malikk.shield.regions.ShieldRegion;

class HooksTest extends PluginTest {

	/**
	 * Unlike mob in PluginTest, this places the mob at a chosen x and z, to put it inside or
	 * outside a region.
	 */
	Entity mobAt(EntityType type, int x, int z) {
		return world.spawnEntity(new Location(world, x, 64, z), type);
	}

	@Test
	void shieldRegionSignsForbidCaptures() throws Exception {
		Shield shield = new Shield();
		start(shield);
		assertTrue(log.contains("[MobCatcher] Hooked Shield"));
		ShieldAPI api = shield.getAPI();
		// A region from 0, 0, 0 to 30, 100, 30, owned by Alex.
		ShieldRegion farm = new ShieldRegion(new Location(world, 0, 0, 0), new Location(world, 30, 100, 30), "Alex");
		api.addRegion(farm);

		StandInPlayer owner = player("Alex", null, "mobcatcher.sign");
		owner.placeSign(world.getBlockAt(10, 64, 10), "mobcatcher", "Farm", "", "");
		assertEquals("disableCapturing", farm.getFlag("disableMobCatching.mobcCapture"));
		assertTrue(plugin.signEvent.signList.isEmpty());

		Entity cow = mobAt(EntityType.COW, 5, 5);
		// capture gives op.free and every catch permission, so only the region flag can refuse
		// this cow.
		assertNull(capture(owner, cow));
		assertFalse(cow.isDead());
		assertTrue(capture(owner, mobAt(EntityType.COW, 50, 50)) != null);

		owner.placeSign(world.getBlockAt(300, 64, 300), "mobcatcher", "Field", "", "");
		assertEquals("MobCatcher: Protective Sign successfully created.", last(owner));
		assertEquals(1, plugin.signEvent.signList.size());
		StandInPlayer other = player("Sam", null);
		// Sam's refusal comes from Alex's sign at 300, 300, and the message names him.
		assertNull(capture(other, mobAt(EntityType.COW, 305, 305)));
		assertEquals("MobCatcher: Alex has protected this Area!", last(other));
	}

	@Test
	void shieldRules() throws Exception {
		Shield shield = new Shield();
		start(shield);
		ShieldRegion yard = new ShieldRegion(new Location(world, 0, 0, 0), new Location(world, 30, 100, 30), "Alex");
		shield.getAPI().addRegion(yard);

		StandInPlayer stranger = player("Sam", null, "mobcatcher.sign");
		Block signBlock = world.getBlockAt(10, 64, 10);
		stranger.placeSign(signBlock, "mobcatcher", "Mine", "", "");
		// Placing a sign in someone else's region fails: the block is cleared, one message is sent
		// and nothing is recorded.
		assertEquals(Material.AIR, signBlock.getType());
		assertEquals(1, stranger.getMessages().size());
		assertTrue(stranger.getMessages().get(0).contains("You don't have permission to place protect the region."));
		assertTrue(plugin.signEvent.signList.isEmpty());
		assertNull(yard.getFlag("disableMobCatching.mobcCapture"));

		// A flag with a mob type suffix blocks only that type: the cow is refused where the pig is
		// caught.
		shield.getAPI().setFlag(yard, "disableMobCatching.mobcCapture.COW", "disableCapturing");
		Entity cow = mobAt(EntityType.COW, 5, 5);
		assertNull(capture(stranger, cow));
		assertTrue(capture(stranger, mobAt(EntityType.PIG, 5, 5)) != null);

		StandInPlayer admin = player("Admin", null, "mobcatcher.admin");
		// mobcatcher.admin sets the region flag whatever the sign's first line says.
		admin.placeSign(world.getBlockAt(12, 64, 12), "anything");
		assertEquals("disableCapturing", yard.getFlag("disableMobCatching.mobcCapture"));
	}

	@Test
	void spoutCustomEggs() throws Exception {
		start(new Spout());
		assertEquals(5, SpoutManager.getFileManager().getPreLoginCache(plugin).size());
		// The graph is logged but not sent.
		assertTrue(log.contains("[Metrics] MobCatcher graph Spout: Using Spout Features=1; Not Using Spout Features=0; (not sent)"));
		StandInPlayer p = player("Alex", null, "mobcatcher.catch.peaceful.snowgolem");

		ItemStack golemEgg = capture(p, mobAt(EntityType.SNOWMAN, 5, 5));
		assertEquals(Material.FLINT, golemEgg.getType());
		assertTrue(plugin.spoutListener.isCustomEgg(golemEgg));

		Wolf pet = (Wolf) mobAt(EntityType.WOLF, 5, 5);
		pet.setOwner(p);
		ItemStack wolfEgg = capture(p, pet);
		assertTrue(plugin.spoutListener.isCustomEgg(wolfEgg));
		// The tamed wolf's egg is custom too and reports 95 as its entity type id.
		assertEquals(95, plugin.spoutListener.getEntityTypeId(wolfEgg));

		// Right-clicking the top of this block places the egg's mob.
		Block ground = world.getBlockAt(4, 63, 4);
		ground.setType(Material.GRASS);
		p.setItemInHand(golemEgg);
		p.rightClickBlock(ground, BlockFace.UP);
		assertEquals(1, entities(Snowman.class).size());
		p.setItemInHand(wolfEgg);
		p.rightClickBlock(ground, BlockFace.UP);
		// The spawned wolf belongs to p again.
		assertEquals(p, entities(Wolf.class).get(0).getOwner());
	}

	@Test
	void spoutPresentButDisabled() throws Exception {
		start(new Spout());
		StandInPlayer p = player("Alex", null, "mobcatcher.catch.peaceful.snowgolem");
		File file = new File(DATA, "config.yml");
		String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// The replace works only if the written config contains this exact text.
		Files.write(file.toPath(), text.replace("Spout:\n  Enabled: true", "Spout:\n  Enabled: false").getBytes("UTF-8"));
		server.dispatchCommand(server.getConsoleSender(), "mobc reload");
		assertNull(plugin.spoutListener);
		// With the listener gone, the snow golem gives a plain egg with durability 97.
		assertEquals(97, capture(p, mobAt(EntityType.SNOWMAN, 5, 5)).getDurability());

		server.stop();
		// The folder isn't cleaned between stop and start, so the disabled setting holds.
		start(new Spout());
		assertNull(plugin.spoutListener);
		assertTrue(log.contains("[Metrics] MobCatcher graph Spout: Using Spout Features=0; Not Using Spout Features=1; (not sent)"));
	}
}
