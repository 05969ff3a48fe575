/* Stand-in for Spout's SpoutManager (Spout cannot be had here). */
package org.getspout.spoutapi;

import org.getspout.spoutapi.io.FileManager;

public final class SpoutManager {
    private static final FileManager FILES = new FileManager();

    private SpoutManager() {
    }

    public static FileManager getFileManager() {
        return FILES;
    }
}
