/*
 * Holds two corner locations and reports, on each axis, the larger or the smaller coordinate, so
 * callers get a box's bounds in whatever order the corners were given.
 */
package me.jordan.mobcatcher;

import org.bukkit.Location;

/**
 * The larger and the smaller of two locations' coordinates on each axis.
 */
public class MCLocationHandler {

	private final Location a;
	private final Location b;

	public MCLocationHandler(Location a, Location b) {
		this.a = a;
		this.b = b;
	}

	public double getLargeX() {
		return Math.max(a.getX(), b.getX());
	}

	public double getSmallX() {
		return Math.min(a.getX(), b.getX());
	}

	public double getLargeY() {
		return Math.max(a.getY(), b.getY());
	}

	public double getSmallY() {
		return Math.min(a.getY(), b.getY());
	}

	public double getLargeZ() {
		return Math.max(a.getZ(), b.getZ());
	}

	public double getSmallZ() {
		return Math.min(a.getZ(), b.getZ());
	}
}
