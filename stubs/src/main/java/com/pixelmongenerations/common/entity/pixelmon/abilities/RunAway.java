// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.RunAway.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class RunAway extends AbilityBase {
}
