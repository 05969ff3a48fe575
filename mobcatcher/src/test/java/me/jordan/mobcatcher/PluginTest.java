package me.jordan.mobcatcher;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.standin.StandInPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server in the test working folder with MobCatcher loaded from its plugin.yml, as the server
 * does, and keeps what the server log printed.
 */
abstract class PluginTest {
	static final File DATA = new File("plugins", "MobCatcher");

	Server server;
	MobCatcher plugin;
	World world;
	final List<String> log = new ArrayList<String>();
	private final Handler logHandler = new Handler() {
		@Override
		public void publish(LogRecord record) {
			log.add(record.getMessage());
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
		}
	};

	@BeforeEach
	void cleanFolder() throws IOException {
		if (new File("plugins").exists()) {
			try (Stream<java.nio.file.Path> files = Files.walk(new File("plugins").toPath())) {
				files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
			}
		}
		Logger.getLogger("Minecraft").addHandler(logHandler);
	}

	@AfterEach
	void stopServer() {
		if (server != null) {
			server.stop();
		}
		Logger.getLogger("Minecraft").removeHandler(logHandler);
	}

	/** Writes config.yml lines (YAML) before the start, as a server owner does. */
	void config(String yaml) throws IOException {
		DATA.mkdirs();
		Files.write(new File(DATA, "config.yml").toPath(), yaml.getBytes("UTF-8"));
	}

	void start(JavaPlugin... standIns) throws Exception {
		server = Server.start(getClass().getClassLoader(), standIns);
		plugin = (MobCatcher) server.getPluginManager().getPlugin("MobCatcher");
		world = server.getWorld("world");
	}

	void restart() throws Exception {
		server.stop();
		start();
	}

	/** A player without op standing in the world, holding what is given, with the permissions given. */
	StandInPlayer player(String name, ItemStack inHand, String... permissions) {
		StandInPlayer p = server.addPlayer(name);
		p.setItemInHand(inHand);
		for (String permission : permissions) {
			p.addPermission(permission);
		}
		return p;
	}

	static ItemStack stack(Material type, int amount) {
		return new ItemStack(type, amount);
	}

	<T extends Entity> List<T> entities(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Entity e : world.getEntities()) {
			if (type.isInstance(e)) {
				found.add(type.cast(e));
			}
		}
		return found;
	}

	Entity mob(EntityType type) {
		return world.spawnEntity(new Location(world, 5, 64, 5), type);
	}

	/** The first spawn egg in the inventory. */
	static ItemStack capturedEgg(StandInPlayer p) {
		for (ItemStack s : p.getInventory().getContents()) {
			if (s != null && s.getType() == Material.MONSTER_EGG) {
				return s;
			}
		}
		return null;
	}

	List<ItemStack> droppedEggs() {
		List<ItemStack> eggs = new ArrayList<ItemStack>();
		for (Item i : entities(Item.class)) {
			if (i.getItemStack().getType() == Material.MONSTER_EGG) {
				eggs.add(i.getItemStack());
			}
		}
		return eggs;
	}

	/** The player catches the mob with the capture item, for free; the egg goes into the first empty slot. */
	ItemStack capture(StandInPlayer p, Entity mob) {
		p.setItemInHand(stack(Material.EGG, 1));
		p.addPermission("mobcatcher.op.free");
		p.addPermission("mobcatcher.catch.peaceful." + mob.getType().name().toLowerCase());
		p.addPermission("mobcatcher.catch.hostile." + mob.getType().name().toLowerCase());
		int slot = p.getInventory().firstEmpty();
		p.attack(mob);
		return p.getInventory().getItem(slot);
	}

	static String last(StandInPlayer p) {
		return p.getMessages().isEmpty() ? null : org.bukkit.ChatColor.stripColor(p.getMessages().get(p.getMessages().size() - 1));
	}
}
