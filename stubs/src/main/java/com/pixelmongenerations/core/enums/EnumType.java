// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.enums.EnumType, the 18 types.
package com.pixelmongenerations.core.enums;

public enum EnumType {
    Normal, Fire, Water, Electric, Grass, Ice, Fighting, Poison, Ground, Flying, Psychic, Bug, Rock, Ghost, Dragon,
    Dark, Steel, Fairy;

    public String getName() {
        return name();
    }
}
