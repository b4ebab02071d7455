// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Rattled.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Rattled extends AbilityBase {
}
