// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.LightningRod.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class LightningRod extends AbilityBase {
}
