/* Stand-in for the Shield region plugin's API (cannot be had here): in-memory regions with owners and flags. */
package com.malikk.shield;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

import com.malikk.shield.exceptions.InvalidFlagException;
import com.malikk.shield.exceptions.RegionNotFoundException;
import com.malikk.shield.regions.ShieldRegion;

public class ShieldAPI {
    private final List<ShieldRegion> regions = new ArrayList<ShieldRegion>();

    /** Stand-in: how a region comes to exist (on a real server its owner claims it). */
    public void addRegion(ShieldRegion region) {
        regions.add(region);
    }

    /** The region that holds the location. */
    public ShieldRegion getRegion(Location location) throws RegionNotFoundException {
        for (ShieldRegion region : regions) {
            if (region.contains(location)) {
                return region;
            }
        }
        throw new RegionNotFoundException("No region at " + location);
    }

    public void setFlag(ShieldRegion region, String flag, String value) throws InvalidFlagException {
        if (flag == null || flag.trim().isEmpty()) {
            throw new InvalidFlagException("A flag needs a name");
        }
        region.flags.put(flag, value);
    }
}
