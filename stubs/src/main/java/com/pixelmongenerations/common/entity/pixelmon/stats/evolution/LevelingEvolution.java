// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.evolution.LevelingEvolution.
package com.pixelmongenerations.common.entity.pixelmon.stats.evolution;

import com.pixelmongenerations.core.enums.EnumSpecies;

public class LevelingEvolution extends Evolution {
    public int level;

    public LevelingEvolution(EnumSpecies to, int level) {
        super(to);
        this.level = level;
    }
}
