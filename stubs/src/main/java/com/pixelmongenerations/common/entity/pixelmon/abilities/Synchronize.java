// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Synchronize.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Synchronize extends AbilityBase {
}
