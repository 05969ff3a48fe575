/* Stand-in for the Shield region plugin's RegionNotFoundException (Shield cannot be had here). */
package com.malikk.shield.exceptions;

public class RegionNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public RegionNotFoundException(String message) {
        super(message);
    }
}
