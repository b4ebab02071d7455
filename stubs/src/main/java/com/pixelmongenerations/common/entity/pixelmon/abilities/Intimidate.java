// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Intimidate.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Intimidate extends AbilityBase {
}
