// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Overgrow.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Overgrow extends AbilityBase {
}
