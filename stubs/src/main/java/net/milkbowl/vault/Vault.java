/* Stand-in for the Vault plugin (cannot be had here): on enable it registers a small in-memory Economy service. */
package net.milkbowl.vault;

import net.milkbowl.vault.economy.Bank;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
    @Override
    public void onEnable() {
        getServer().getServicesManager().register(Economy.class, new Bank(), this, ServicePriority.Normal);
    }
}
