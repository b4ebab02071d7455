// Stand-in for Forge 1.12.2: net.minecraftforge.common.config.Property, one value or list of a
// config file, kept as text with its type letter (S, I, B, D).
package net.minecraftforge.common.config;

public class Property {
    final char type;
    final boolean isList;
    String[] values;
    String comment;
    boolean changed;

    Property(char type, boolean isList, String... values) {
        this.type = type;
        this.isList = isList;
        this.values = values.clone();
    }

    public void set(String[] values) {
        this.values = values.clone();
        this.changed = true;
    }

    public String[] getStringList() {
        return values.clone();
    }

    String getString() {
        return values.length > 0 ? values[0] : "";
    }
}
