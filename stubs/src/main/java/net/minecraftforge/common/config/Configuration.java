// Stand-in for Forge 1.12.2: net.minecraftforge.common.config.Configuration, a config file of
// categories (names lower-cased) holding typed values and lists, in a Forge-like text format:
//   # comment
//   category {
//       S:list <
//           entry
//        >
//       I:number=60000
//   }
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, Category> categories = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        load();
    }

    /** Reads the file again; a missing file gives an empty config. */
    public void load() {
        categories.clear();
        changed = false;
        if (!file.isFile()) {
            return;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Category category = null;
        Property list = null;
        List<String> entries = new ArrayList<>();
        for (String raw : lines) {
            String line = raw.trim();
            if (list != null) {
                if (line.equals(">")) {
                    list.values = entries.toArray(new String[0]);
                    list = null;
                } else {
                    entries.add(line);
                }
            } else if (line.isEmpty() || line.startsWith("#")) {
                continue;
            } else if (line.equals("}")) {
                category = null;
            } else if (category == null && line.endsWith("{")) {
                category = category(line.substring(0, line.length() - 1).trim());
            } else if (category != null && line.length() > 2 && line.charAt(1) == ':') {
                char type = line.charAt(0);
                int eq = line.indexOf('=');
                if (eq < 0 && line.endsWith("<")) {
                    list = new Property(type, true);
                    entries.clear();
                    category.properties.put(line.substring(2, line.length() - 1).trim(), list);
                } else if (eq > 0) {
                    category.properties.put(line.substring(2, eq).trim(), new Property(type, false, line.substring(eq + 1)));
                }
            }
        }
    }

    /** Writes the file, creating its folder. */
    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        for (Map.Entry<String, Category> category : categories.entrySet()) {
            out.append('\n');
            comment(out, "", category.getValue().comment);
            out.append(category.getKey()).append(" {\n");
            for (Map.Entry<String, Property> entry : category.getValue().properties.entrySet()) {
                Property property = entry.getValue();
                comment(out, "    ", property.comment);
                out.append("    ").append(property.type).append(':').append(entry.getKey());
                if (property.isList) {
                    out.append(" <\n");
                    for (String value : property.values) {
                        out.append("        ").append(value).append('\n');
                    }
                    out.append("     >\n");
                } else {
                    out.append('=').append(property.getString()).append('\n');
                }
                property.changed = false;
            }
            out.append("}\n");
        }
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                Files.createDirectories(parent.toPath());
            }
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    public boolean hasChanged() {
        if (changed) {
            return true;
        }
        for (Category category : categories.values()) {
            for (Property property : category.properties.values()) {
                if (property.changed) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addCustomCategoryComment(String category, String comment) {
        category(category).comment = comment;
    }

    public Property get(String category, String key, String[] defaultValues) {
        return property(category, key, 'S', true, defaultValues);
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        Property property = property(category, name, 'S', true, defaultValues);
        property.comment = comment;
        return property.getStringList();
    }

    /** A value that is no number or out of range gives the default. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property property = property(category, name, 'I', false, String.valueOf(defaultValue));
        property.comment = comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]";
        try {
            int value = Integer.parseInt(property.getString().trim());
            // An out-of-range number gives the default here; Forge's getInt clamps it to the
            // nearest bound instead.
            return value < minValue || value > maxValue ? defaultValue : value;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property property = property(category, name, 'B', false, String.valueOf(defaultValue));
        property.comment = comment + " [default: " + defaultValue + "]";
        String value = property.getString().trim();
        return value.equalsIgnoreCase("true") || (!value.equalsIgnoreCase("false") && defaultValue);
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        Property property = property(category, name, 'D', false, String.valueOf(defaultValue));
        property.comment = comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]";
        try {
            float value = Float.parseFloat(property.getString().trim());
            // As in getInt, Forge's getFloat clamps an out-of-range value rather than falling back
            // to the default.
            return value < minValue || value > maxValue ? defaultValue : value;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private Category category(String name) {
        return categories.computeIfAbsent(name.toLowerCase(Locale.ENGLISH), key -> new Category());
    }

    /** The property, added with its default (which changes the config) when it is missing. */
    private Property property(String category, String key, char type, boolean isList, String... defaultValues) {
        Map<String, Property> properties = category(category).properties;
        Property property = properties.get(key);
        if (property == null) {
            property = new Property(type, isList, defaultValues);
            properties.put(key, property);
            changed = true;
        }
        return property;
    }

    private static void comment(StringBuilder out, String indent, String comment) {
        if (comment != null) {
            for (String line : comment.split("\n")) {
                out.append(indent).append("# ").append(line).append('\n');
            }
        }
    }

    private static final class Category {
        String comment;
        final Map<String, Property> properties = new LinkedHashMap<>();
    }
}
