/* Stand-in for the Bukkit 1.12.2 API type of this name (see README). */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Values as nested maps, read from and written to YAML; defaults by their dotted paths. */
public class FileConfiguration {
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private Map<String, Object> values = new LinkedHashMap<>();

    public FileConfigurationOptions options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public String getString(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        if (value == null) {
            value = defaults.get(path);
        }
        return value == null ? null : value.toString();
    }

    /**
     * Bukkit's load also declares InvalidConfigurationException for bad YAML; this stub declares
     * only IOException.
     */
    public void load(File file) throws IOException {
        try (Reader in = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> loaded = new Yaml().load(in);
            values = loaded == null ? new LinkedHashMap<>() : loaded;
        }
    }

    @SuppressWarnings("unchecked")
    public void save(File file) throws IOException {
        if (options.copyDefaults()) {
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                Map<String, Object> section = values;
                String[] keys = entry.getKey().split("\\.");
                for (int i = 0; i < keys.length - 1; i++) {
                    section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
                }
                section.putIfAbsent(keys[keys.length - 1], entry.getValue());
            }
        }
        file.getParentFile().mkdirs();
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath())) {
            new Yaml(style).dump(values, out);
        }
    }
}
