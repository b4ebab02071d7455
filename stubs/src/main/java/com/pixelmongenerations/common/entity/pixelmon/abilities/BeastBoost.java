// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.BeastBoost.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class BeastBoost extends AbilityBase {
}
