// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Steadfast.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Steadfast extends AbilityBase {
}
