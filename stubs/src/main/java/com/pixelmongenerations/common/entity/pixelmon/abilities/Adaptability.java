// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Adaptability.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Adaptability extends AbilityBase {
}
