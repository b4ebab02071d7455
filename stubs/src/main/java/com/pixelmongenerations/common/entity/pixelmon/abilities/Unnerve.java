// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Unnerve.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Unnerve extends AbilityBase {
}
