// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.enums.EnumNature, the 25 natures.
package com.pixelmongenerations.core.enums;

public enum EnumNature {
    Hardy, Serious, Docile, Bashful, Quirky, Lonely, Brave, Adamant, Naughty, Bold, Relaxed, Impish, Lax, Timid, Hasty,
    Jolly, Naive, Modest, Mild, Quiet, Rash, Calm, Gentle, Sassy, Careful;

    public static boolean hasNature(String name) {
        return natureFromString(name) != null;
    }

    /** The nature with this name in any case, or null. */
    public static EnumNature natureFromString(String name) {
        for (EnumNature nature : values()) {
            if (nature.name().equalsIgnoreCase(name)) {
                return nature;
            }
        }
        return null;
    }
}
