// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.Gender.
package com.pixelmongenerations.common.entity.pixelmon.stats;

public enum Gender {
    Male, Female, None
}
