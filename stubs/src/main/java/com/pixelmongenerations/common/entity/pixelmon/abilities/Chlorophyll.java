// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Chlorophyll.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Chlorophyll extends AbilityBase {
}
