/*
 * Drives protective signs through the plugin: a signer writes "mobcatcher" on a sign's first line,
 * and the plugin rewrites the lines, records the sign in signEvent.signList and refuses captures
 * near it by other players. Each test sets config where needed, calls start, acts through
 * StandInPlayer methods, and then checks sign text, the last chat message and the list.
 */
package me.jordan.mobcatcher;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashSet;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Sheep;
import org.bukkit.inventory.ItemStack;
import org.bukkit.standin.StandInPlayer;
import org.junit.jupiter.api.Test;

class SignTest extends PluginTest {

	/**
	 * Every signer gets mobcatcher.sign on top of the permissions given, so the sign is accepted;
	 * a bare player() lacks it.
	 */
	StandInPlayer signer(String name, String... permissions) {
		StandInPlayer p = player(name, null, permissions);
		p.addPermission("mobcatcher.sign");
		return p;
	}

	Block at(int x, int z) {
		return world.getBlockAt(x, 64, z);
	}

	@Test
	void protectiveSignGuardsItsAreaFromOtherPlayers() throws Exception {
		start();
		StandInPlayer owner = signer("Alex");
		owner.placeSign(at(20, 20), "MobCatcher", "Farm", "", "");
		Sign sign = (Sign) at(20, 20).getState();
		assertEquals("\u00a7e[MobCatcher]", sign.getLine(0));
		assertEquals("\u00a71Alex", sign.getLine(2));
		assertEquals("\u00a7110", sign.getLine(3));
		assertEquals("MobCatcher: Protective Sign successfully created.", last(owner));

		StandInPlayer other = player("Sam", null);
		// This cow stands 8 blocks off the sign at (20, 20) on both x and z, inside radius 10, so
		// the capture is refused; the next cow is 11 away on x and is caught.
		Entity inside = world.spawnEntity(new Location(world, 28, 64, 12), EntityType.COW);
		capture(other, inside);
		assertFalse(inside.isDead());
		assertEquals("MobCatcher: Alex has protected this Area!", last(other));
		capture(other, world.spawnEntity(new Location(world, 31, 64, 20), EntityType.COW));
		assertEquals("MobCatcher: Cow successfully captured!", last(other));
		// The owner may still capture inside the protected area.
		capture(owner, inside);
		assertTrue(inside.isDead());
	}

	@Test
	void signCreationRules() throws Exception {
		// SignLimit 2 caps each player's signs, and PlayerSet lets a typed radius stand up to
		// MaxRadius 15.
		config("SignProtection:\n  Default:\n    SignLimit: 2\n  PlayerSet:\n    Enabled: true\n    MaxRadius: 15\n");
		start();
		// Kept in placing order, so Alex's own area is reached before Sam's below.
		plugin.signEvent.signList = new LinkedHashSet<MCSignData>();
		StandInPlayer p = signer("Alex");
		// Each refused attempt leaves the sign reading as failed (checked below) and adds nothing
		// to signList.
		p.placeSign(at(0, 50), "mobcatcher", "Home", "", "x");
		assertEquals("MobCatcher: Line 4 must be left blank", last(p));
		p.placeSign(at(0, 50), "mobcatcher", "", "", "");
		assertEquals("MobCatcher: You must provide a location name.", last(p));
		p.placeSign(at(0, 50), "mobcatcher", "Home", "ten", "");
		assertEquals("MobCatcher: Radius must be an integer.", last(p));
		assertArrayEquals(new String[] { "\u00a74[MobCatcher]", " ", "\u00a74Failed to", "\u00a74Create" }, lines(at(0, 50)));
		p.placeSign(at(0, 50), "mobcatcher", "Home", "40", "");
		// A typed radius of 40 is cut to MaxRadius 15.
		assertEquals("\u00a7115", lines(at(0, 50))[3]);
		StandInPlayer q = signer("Sam");
		q.placeSign(at(40, 50), "mobcatcher", "Mine", "", "");
		// Yard lies 20 blocks east of the placer's Home and 20 west of the other signer's Mine;
		// the refusal names the other signer, so the placer's own area does not stop it.
		p.placeSign(at(20, 50), "mobcatcher", "Yard", "10", "");
		assertEquals("MobCatcher: Sam has already protected this area", last(p));
		p.placeSign(at(0, 100), "mobcatcher", "Barn", "", "");
		assertEquals("MobCatcher: Protective Sign successfully created.", last(p));
		// Home and Barn already fill SignLimit 2, so a third sign is refused.
		p.placeSign(at(0, 200), "mobcatcher", "Shed", "", "");
		assertEquals("MobCatcher: You cannot place anymore signs.", last(p));

		q.placeSign(at(20, 60), "mobcatcher", "Mine", "5", "");
		assertEquals("MobCatcher: Alex has already protected this area", last(q));
		StandInPlayer noPermission = player("Kim", null);
		// Without mobcatcher.sign the typed text stays as it was and no sign is recorded.
		noPermission.placeSign(at(200, 200), "mobcatcher", "Mine", "", "");
		assertEquals("mobcatcher", lines(at(200, 200))[0]);
		// Only Home, Mine and Barn were accepted.
		assertEquals(3, plugin.signEvent.signList.size());
	}

	@Test
	void breakingAndPhysics() throws Exception {
		start();
		StandInPlayer owner = signer("Alex");
		owner.placeSign(at(0, 0), "mobcatcher", "Home", "", "");
		StandInPlayer other = player("Sam", null);
		// breakBlock gives false because the break by a non-owner is cancelled.
		assertFalse(other.breakBlock(at(0, 0)));
		assertEquals("MobCatcher: This is not your sign.", last(other));
		world.applyPhysics(at(0, 0));
		assertEquals(Material.SIGN_POST, at(0, 0).getType());

		assertTrue(owner.breakBlock(at(0, 0)));
		assertEquals("MobCatcher: Sign successfully removed.", last(owner));
		assertTrue(plugin.signEvent.signList.isEmpty());

		// A plain sign falls to physics, unlike the protective one above.
		owner.placeSign(at(5, 5), "just", "a", "sign", "");
		world.applyPhysics(at(5, 5));
		assertEquals(Material.AIR, at(5, 5).getType());

		owner.placeSign(at(0, 0), "mobcatcher", "Home", "", "");
		// mobcatcher.op.sign lets a non-owner break the sign and drop its record.
		StandInPlayer admin = player("Op", null, "mobcatcher.op.sign");
		assertTrue(admin.breakBlock(at(0, 0)));
		assertTrue(plugin.signEvent.signList.isEmpty());
	}

	@Test
	void mobDataEggIdsAndSignsSurviveARestart() throws Exception {
		start();
		StandInPlayer p = signer("Alex");
		Sheep sheep = (Sheep) world.spawnEntity(new Location(world, 5, 64, 5), EntityType.SHEEP);
		sheep.setSheared(true);
		ItemStack egg = capture(p, sheep);
		p.placeSign(at(40, 40), "mobcatcher", "Home", "", "");

		restart();
		p = signer("Alex");
		p.setItemInHand(egg);
		Block ground = world.getBlockAt(4, 63, 4);
		ground.setType(Material.GRASS);
		p.rightClickBlock(ground, BlockFace.UP);
		assertTrue(entities(Sheep.class).get(0).isSheared());
		// The cow's egg gets ID 2, so the egg count from before the restart carries on.
		assertEquals(2, Namer.getID(capture(p, world.spawnEntity(new Location(world, 5, 64, 5), EntityType.COW))));

		StandInPlayer other = player("Sam", null);
		capture(other, world.spawnEntity(new Location(world, 41, 64, 41), EntityType.COW));
		assertEquals("MobCatcher: Alex has protected this Area!", last(other));
	}

	static String[] lines(Block b) {
		Sign s = (Sign) b.getState();
		return new String[] { s.getLine(0), s.getLine(1), s.getLine(2), s.getLine(3) };
	}
}
