// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.MagicBounce.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class MagicBounce extends AbilityBase {
}
