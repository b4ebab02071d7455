// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.WeakArmor.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class WeakArmor extends AbilityBase {
}
