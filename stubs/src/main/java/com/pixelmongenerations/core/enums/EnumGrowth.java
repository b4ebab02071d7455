// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.enums.EnumGrowth, the sizes.
package com.pixelmongenerations.core.enums;

public enum EnumGrowth {
    Microscopic, Pygmy, Runt, Small, Ordinary, Huge, Giant, Enormous, Ginormous;

    public static boolean hasGrowth(String name) {
        return growthFromString(name) != null;
    }

    /** The growth with this name in any case, or null. */
    public static EnumGrowth growthFromString(String name) {
        for (EnumGrowth growth : values()) {
            if (growth.name().equalsIgnoreCase(name)) {
                return growth;
            }
        }
        return null;
    }
}
