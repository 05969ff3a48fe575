/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML configuration with dotted paths ("CaptureItem.ItemID"). A key missing from the values is read from the
 * defaults; with copyDefaults on, save writes the missing defaults too. Getters read values as Bukkit does: a number
 * read with getString gives its text, a missing or mistyped value gives false, 0 or null.
 */
public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
    private final Options options = new Options();

    /** copyDefaults and header, as set through options(). */
    public static class Options {
        private boolean copyDefaults;
        private String header;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }

        public Options header(String value) {
            header = value;
            return this;
        }
    }

    public Options options() {
        return options;
    }

    public Object get(String path) {
        Object v = find(values, path);
        return v != null ? v : find(defaults, path);
    }

    public void addDefault(String path, Object value) {
        put(defaults, path, value);
    }

    public boolean getBoolean(String path) {
        Object v = get(path);
        return v instanceof Boolean ? (Boolean) v : false;
    }

    public String getString(String path) {
        Object v = get(path);
        // A value that is a section gives null here, where Bukkit gives that section's toString
        // text.
        return v == null || v instanceof Map ? null : v.toString();
    }

    public int getInt(String path) {
        Object v = get(path);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public double getDouble(String path) {
        Object v = get(path);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    /** Reads the file; a file that does not exist gives an empty configuration. */
    @SuppressWarnings("unchecked")
    public static FileConfiguration loadConfiguration(File file) {
        FileConfiguration config = new FileConfiguration();
        if (file.exists()) {
            // An unreadable file throws here, and malformed YAML lets SnakeYAML's exception
            // through, where Bukkit's loadConfiguration logs the error and returns an empty
            // configuration.
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                StringBuilder header = new StringBuilder();
                for (String line : text.split("\n")) {
                    if (!line.startsWith("#")) {
                        break;
                    }
                    header.append(header.length() == 0 ? "" : "\n").append(line.replaceFirst("^# ?", ""));
                }
                config.options.header(header.length() == 0 ? null : header.toString());
                Object loaded = new Yaml().load(text);
                if (loaded instanceof Map) {
                    // Keys stay as SnakeYAML parsed them, so a number key is never found by a
                    // dotted path, whereas Bukkit turns every key into a string on load.
                    config.values.putAll((Map<String, Object>) loaded);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot load " + file, e);
            }
        }
        return config;
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            merge(defaults, values);
        }
        DumperOptions dump = new DumperOptions();
        dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        StringBuilder out = new StringBuilder();
        if (options.header != null) {
            for (String line : options.header.split("\n", -1)) {
                out.append("# ").append(line).append('\n');
            }
        }
        out.append(values.isEmpty() ? "" : new Yaml(dump).dump(values));
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static Object find(Map<String, Object> root, String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> root, String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (Map<String, Object>) child;
        }
        node.put(keys[keys.length - 1], value);
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> from, Map<String, Object> into) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            Object have = into.get(e.getKey());
            if (have == null) {
                into.put(e.getKey(), e.getValue() instanceof Map ? copy((Map<String, Object>) e.getValue()) : e.getValue());
            } else if (have instanceof Map && e.getValue() instanceof Map) {
                merge((Map<String, Object>) e.getValue(), (Map<String, Object>) have);
            }
        }
    }

    private static Map<String, Object> copy(Map<String, Object> map) {
        Map<String, Object> c = new LinkedHashMap<String, Object>();
        merge(map, c);
        return c;
    }
}
