/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.standin.StandInPlayer;

/**
 * The stand-in server: it loads a plugin the way Bukkit does (plugin.yml, main class, data folder plugins/NAME under
 * the working folder), keeps worlds and players, hands console and player commands to the plugin that declares them,
 * and runs scheduled tasks as ticks pass. It starts with one world, "world".
 */
public class Server {
    public static final String BUKKIT_VERSION = "1.4.7-R1.0";

    private static boolean logReady;

    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ServicesManager servicesManager = new ServicesManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final List<World> worlds = new ArrayList<World>();
    private final List<Player> players = new ArrayList<Player>();

    public Server() {
        setUpLog();
        worlds.add(new World(this, "world", World.Environment.NORMAL));
        Bukkit.setServer(this);
    }

    /**
     * Starts a server in the working folder: enables the stand-in plugins given (Vault, Spout, Shield), then loads
     * and enables the plugin whose plugin.yml the class loader finds.
     */
    public static Server start(ClassLoader loader, JavaPlugin... standIns) throws Exception {
        Server server = new Server();
        for (JavaPlugin p : standIns) {
            server.enable(p, new PluginDescriptionFile(p.getClass().getSimpleName(), "1.0-stand-in", p.getClass().getName()));
        }
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalArgumentException("No plugin.yml found");
            }
            description = new PluginDescriptionFile(in);
        }
        Class<?> main = Class.forName(description.getMain(), true, loader);
        server.enable((JavaPlugin) main.getDeclaredConstructor().newInstance(), description);
        return server;
    }

    private void enable(JavaPlugin plugin, PluginDescriptionFile description) {
        plugin.initialize(this, description, new File("plugins", description.getName()));
        pluginManager.addPlugin(plugin);
        Logger.getLogger("Minecraft").info("Enabling " + description.getName() + " v" + description.getVersion());
        plugin.setEnabled(true);
    }

    /** Disables the plugins, the last loaded first. */
    public void stop() {
        List<Plugin> plugins = new ArrayList<Plugin>(Arrays.asList(pluginManager.getPlugins()));
        for (int i = plugins.size() - 1; i >= 0; i--) {
            Logger.getLogger("Minecraft").info("Disabling " + plugins.get(i).getName());
            ((JavaPlugin) plugins.get(i)).setEnabled(false);
            pluginManager.unregisterEvents(plugins.get(i));
            scheduler.cancelTasks(plugins.get(i));
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public List<World> getWorlds() {
        return new ArrayList<World>(worlds);
    }

    public World getWorld(String name) {
        for (World w : worlds) {
            if (w.getName().equals(name)) {
                return w;
            }
        }
        return null;
    }

    public Player[] getOnlinePlayers() {
        return players.toArray(new Player[0]);
    }

    /** A player joins at the spawn point of the first world (0, 64, 0). */
    public StandInPlayer addPlayer(String name) {
        StandInPlayer player = new StandInPlayer(name, new Location(worlds.get(0), 0, 64, 0));
        worlds.get(0).addEntity(player);
        players.add(player);
        return player;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
        }
    }

    /**
     * Runs a command line ("mobc settings Cat") for the sender; false when no plugin declares the command. An exception
     * the plugin throws is logged and the sender told of an internal error.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        String label = words[0].toLowerCase();
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        for (Plugin plugin : pluginManager.getPlugins()) {
            for (Map.Entry<String, Map<String, Object>> cmd : plugin.getDescription().getCommands().entrySet()) {
                if (cmd.getKey().equalsIgnoreCase(label)) {
                    boolean handled;
                    try {
                        handled = ((JavaPlugin) plugin).onCommand(sender, new Command(cmd.getKey()), label, args);
                    } catch (RuntimeException e) {
                        Logger.getLogger("Minecraft").log(Level.SEVERE, "Unhandled exception executing command '" + line.trim()
                                + "' in plugin " + plugin.getName() + " v" + plugin.getDescription().getVersion(), e);
                        sender.sendMessage(ChatColor.RED + "An internal error occurred while running this command.");
                        return true;
                    }
                    if (!handled && cmd.getValue() != null && cmd.getValue().get("usage") != null) {
                        sender.sendMessage(String.valueOf(cmd.getValue().get("usage")));
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** The server log ("Minecraft") prints to standard output as "[LEVEL] message". */
    private static synchronized void setUpLog() {
        if (logReady) {
            return;
        }
        logReady = true;
        Logger log = Logger.getLogger("Minecraft");
        log.setUseParentHandlers(false);
        log.addHandler(new StreamHandler(System.out, new Formatter() {
            @Override
            public String format(LogRecord r) {
                String trace = "";
                if (r.getThrown() != null) {
                    java.io.StringWriter w = new java.io.StringWriter();
                    r.getThrown().printStackTrace(new java.io.PrintWriter(w));
                    trace = w.toString();
                }
                return "[" + r.getLevel() + "] " + formatMessage(r) + System.lineSeparator() + trace;
            }
        }) {
            @Override
            public synchronized void publish(LogRecord record) {
                super.publish(record);
                flush();
            }
        });
    }
}
