/* Stand-in for the Shield region plugin's InvalidFlagException (Shield cannot be had here). */
package com.malikk.shield.exceptions;

public class InvalidFlagException extends Exception {
    private static final long serialVersionUID = 1L;

    public InvalidFlagException(String message) {
        super(message);
    }
}
