/* Part of the Vault stand-in (Vault cannot be had here): an in-memory economy, balances by player name. */
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

/**
 * Vault leaves balances to the economy plugin behind it; here any name, lower-cased, reads 0 until
 * a deposit, and format always gives two decimals plus "coins".
 */
public class Bank implements Economy {
    private final Map<String, Double> balances = new HashMap<String, Double>();

    @Override
    public boolean has(String playerName, double amount) {
        return getBalance(playerName) >= amount;
    }

    @Override
    public double getBalance(String playerName) {
        Double balance = balances.get(playerName.toLowerCase());
        return balance == null ? 0 : balance;
    }

    @Override
    public EconomyResponse withdrawPlayer(String playerName, double amount) {
        if (amount < 0) {
            return new EconomyResponse(0, getBalance(playerName), ResponseType.FAILURE, "Cannot withdraw negative funds");
        }
        if (!has(playerName, amount)) {
            return new EconomyResponse(0, getBalance(playerName), ResponseType.FAILURE, "Insufficient funds");
        }
        balances.put(playerName.toLowerCase(), getBalance(playerName) - amount);
        return new EconomyResponse(amount, getBalance(playerName), ResponseType.SUCCESS, null);
    }

    @Override
    public EconomyResponse depositPlayer(String playerName, double amount) {
        if (amount < 0) {
            return new EconomyResponse(0, getBalance(playerName), ResponseType.FAILURE, "Cannot deposit negative funds");
        }
        balances.put(playerName.toLowerCase(), getBalance(playerName) + amount);
        return new EconomyResponse(amount, getBalance(playerName), ResponseType.SUCCESS, null);
    }

    @Override
    public String format(double amount) {
        return String.format("%.2f coins", amount);
    }
}
