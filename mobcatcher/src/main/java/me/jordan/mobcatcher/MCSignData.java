/*
 * Holds one protective sign as plain serializable values: the owner's name, the world name,
 * whole-block coordinates and the radius. getLocation rebuilds a Bukkit Location from the world
 * name, and getOwner looks the owner up among online players.
 */
package me.jordan.mobcatcher;

import java.io.Serializable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class MCSignData implements Serializable {

    private static final long serialVersionUID = -6472581807338270378L;

    public String signPlayer;
    String worldName;
    Integer locx;
    Integer locy;
    Integer locz;
    Integer signRadius;

    public MCSignData(String playerName, Location signLoc, int radius) {

        this.signPlayer = playerName;
        this.worldName = signLoc.getWorld().getName();
        this.signRadius = radius;
        // The int casts truncate toward zero. Sign blocks sit at whole coordinates, so
        // onBlockBreak can compare these exactly.
        this.locx = (int) signLoc.getX();
        this.locy = (int) signLoc.getY();
        this.locz = (int) signLoc.getZ();
    }

    private Location toLocation(String world, Integer locx, Integer locy, Integer locz) {

        // Bukkit.getWorld gives null for a world that is not loaded, and the Location then has no
        // world.
        return new Location(Bukkit.getWorld(world), locx, locy, locz);
    }

    public Location getLocation() {
        return toLocation(this.worldName, this.locx, this.locy, this.locz);
    }

    public Player getOwner() {
        return stringToPlayer(signPlayer);
    }

    private Player stringToPlayer(String signPlayer) {

        Player[] onlinePlayers;
        onlinePlayers = Bukkit.getServer().getOnlinePlayers();
        Player playerObject = null;

        if (playerObject == null) {

            for (Player onlinePlayer : onlinePlayers) {
                // Names compare case-sensitively here, unlike the ignoring-case checks in MCSign.
                // An offline owner yields null.
                if (onlinePlayer.getName().equals(signPlayer)) {
                    playerObject = onlinePlayer;
                }
            }
            return playerObject;
        } else {
            return playerObject;
        }
    }
}
