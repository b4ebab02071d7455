// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Moxie.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Moxie extends AbilityBase {
}
