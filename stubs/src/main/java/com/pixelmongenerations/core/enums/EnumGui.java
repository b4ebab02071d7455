// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.enums.EnumGui.
package com.pixelmongenerations.core.enums;

public enum EnumGui {
    PC;

    public int getIndex() {
        return ordinal();
    }
}
