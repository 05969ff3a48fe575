/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** The base of a plugin: the server initializes it, enables it and hands it the commands its plugin.yml names. */
public class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private FileConfiguration config;
    private boolean enabled;

    /** Called by the server once, before the plugin is enabled. */
    public final void initialize(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /** Enables or disables the plugin, calling onEnable or onDisable. */
    public final void setEnabled(boolean enable) {
        if (enable != enabled) {
            enabled = enable;
            if (enable) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    /** config.yml in the data folder, read on first use. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = FileConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not save config.yml of " + getName(), e);
        }
    }
}
