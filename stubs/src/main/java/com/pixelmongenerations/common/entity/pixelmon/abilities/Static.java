// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Static.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Static extends AbilityBase {
}
