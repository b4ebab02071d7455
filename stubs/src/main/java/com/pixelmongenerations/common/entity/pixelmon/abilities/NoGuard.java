// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.NoGuard.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class NoGuard extends AbilityBase {
}
