// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.Limber.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class Limber extends AbilityBase {
}
