// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.ShellArmor.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class ShellArmor extends AbilityBase {
}
