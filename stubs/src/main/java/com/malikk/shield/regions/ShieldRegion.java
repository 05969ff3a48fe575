/* Stand-in for the Shield region plugin's regions (cannot be had here): a box of blocks in one world. */
package com.malikk.shield.regions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;

public class ShieldRegion {
    private final World world;
    private final int minX, minY, minZ, maxX, maxY, maxZ;
    private final Set<String> owners;
    public final Map<String, String> flags = new HashMap<String, String>();

    /** The box between two corners (both inside it). */
    public ShieldRegion(Location corner1, Location corner2, String... owners) {
        world = corner1.getWorld();
        minX = Math.min(corner1.getBlockX(), corner2.getBlockX());
        minY = Math.min(corner1.getBlockY(), corner2.getBlockY());
        minZ = Math.min(corner1.getBlockZ(), corner2.getBlockZ());
        maxX = Math.max(corner1.getBlockX(), corner2.getBlockX());
        maxY = Math.max(corner1.getBlockY(), corner2.getBlockY());
        maxZ = Math.max(corner1.getBlockZ(), corner2.getBlockZ());
        this.owners = new LinkedHashSet<String>(Arrays.asList(owners));
    }

    public boolean contains(Location l) {
        return l.getWorld() == world && l.getBlockX() >= minX && l.getBlockX() <= maxX && l.getBlockY() >= minY
                && l.getBlockY() <= maxY && l.getBlockZ() >= minZ && l.getBlockZ() <= maxZ;
    }

    /** The flag's value, or null when it is not set. */
    public String getFlag(String flag) {
        return flags.get(flag);
    }

    public Set<String> getOwners() {
        return owners;
    }
}
