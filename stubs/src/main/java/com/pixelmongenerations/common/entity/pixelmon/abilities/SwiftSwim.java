// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.SwiftSwim.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class SwiftSwim extends AbilityBase {
}
