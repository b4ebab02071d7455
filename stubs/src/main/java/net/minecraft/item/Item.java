// Stand-in for Minecraft 1.12.2: net.minecraft.item.Item and its registry by name.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

public class Item {
    public static final Map<String, Item> REGISTRY = new LinkedHashMap<>();
    public static final Item AIR = register("air", new Item());

    static {
        register("diamond", new Item());
        register("stick", new Item());
    }

    private String registryName;

    public static <T extends Item> T register(String name, T item) {
        ((Item) item).registryName = name;
        REGISTRY.put(name, item);
        return item;
    }

    /** getByNameOrId: the item registered under this name, or null. */
    public static Item func_111206_d(String id) {
        // Numeric IDs give null here, unlike Minecraft.
        return REGISTRY.get(id.startsWith("minecraft:") ? id.substring(10) : id);
    }

    @Override
    public String toString() {
        return registryName;
    }
}
