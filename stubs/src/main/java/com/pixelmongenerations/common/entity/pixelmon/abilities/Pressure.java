// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Pressure.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Pressure extends AbilityBase {
}
