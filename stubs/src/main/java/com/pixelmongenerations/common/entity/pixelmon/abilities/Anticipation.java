// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Anticipation.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Anticipation extends AbilityBase {
}
