/* Stand-in for Vault's Economy service interface (Vault cannot be had here): the calls the plugin makes. */
package net.milkbowl.vault.economy;

public interface Economy {
    boolean has(String playerName, double amount);

    double getBalance(String playerName);

    EconomyResponse withdrawPlayer(String playerName, double amount);

    EconomyResponse depositPlayer(String playerName, double amount);

    String format(double amount);
}
