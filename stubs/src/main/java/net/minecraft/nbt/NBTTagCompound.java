// Stand-in for Minecraft 1.12.2: net.minecraft.nbt.NBTTagCompound, a map of named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void func_74768_a(String key, int value) { tags.put(key, value); }
    public int func_74762_e(String key) { Object v = tags.get(key); return v instanceof Number ? ((Number) v).intValue() : 0; }
    public void func_74778_a(String key, String value) { tags.put(key, value); }
    public String func_74779_i(String key) { Object v = tags.get(key); return v instanceof String ? (String) v : ""; }
    public void func_74757_a(String key, boolean value) { tags.put(key, value ? (byte) 1 : (byte) 0); }
    public boolean func_74767_n(String key) { return func_74762_e(key) != 0; }
    public boolean func_74764_b(String key) { return tags.containsKey(key); }
    public void func_82580_o(String key) { tags.remove(key); }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        copy.tags.putAll(tags);
        return copy;
    }

    /**
     * Prints as a Java map, {key=value}; Minecraft prints key:value with type suffixes such as 1b.
     */
    @Override
    public String toString() { return tags.toString(); }
}
