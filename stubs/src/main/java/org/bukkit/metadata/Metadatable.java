/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.metadata;

public interface Metadatable {
    void setMetadata(String key, MetadataValue value);

    boolean hasMetadata(String key);
}
