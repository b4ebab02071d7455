// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Guts.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Guts extends AbilityBase {
}
