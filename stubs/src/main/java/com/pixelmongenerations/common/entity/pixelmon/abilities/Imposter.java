// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Imposter.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Imposter extends AbilityBase {
}
