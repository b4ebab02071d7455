// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.evolution.Evolution.
package com.pixelmongenerations.common.entity.pixelmon.stats.evolution;

import java.util.ArrayList;
import java.util.List;

import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.conditions.EvoCondition;
import com.pixelmongenerations.core.enums.EnumSpecies;

public abstract class Evolution {
    public EnumSpecies to;
    public List<EvoCondition> conditions = new ArrayList<>();

    protected Evolution(EnumSpecies to) {
        this.to = to;
    }
}
