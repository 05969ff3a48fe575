/* Stand-in for Spout's FileManager (Spout cannot be had here): it lists the files to send clients before login and
   downloads nothing, for this server has no clients. */
package org.getspout.spoutapi.io;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class FileManager {
    private final Map<Plugin, List<String>> preLoginCache = new HashMap<Plugin, List<String>>();

    public boolean addToPreLoginCache(Plugin plugin, String fileUrl) {
        List<String> files = preLoginCache.computeIfAbsent(plugin, p -> new ArrayList<String>());
        return !files.contains(fileUrl) && files.add(fileUrl);
    }

    /** Stand-in: the files a plugin put in the pre-login cache. */
    public List<String> getPreLoginCache(Plugin plugin) {
        List<String> files = preLoginCache.get(plugin);
        return files == null ? new ArrayList<String>() : new ArrayList<String>(files);
    }
}
