// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.AbilityBase; each
// ability is a subclass named like the ability without spaces.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public abstract class AbilityBase {
    public String getName() {
        return getClass().getSimpleName();
    }
}
