// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.evolution.TradeEvolution.
package com.pixelmongenerations.common.entity.pixelmon.stats.evolution;

import com.pixelmongenerations.core.enums.EnumSpecies;

public class TradeEvolution extends Evolution {
    /** The partner it must be traded for; null for any. */
    public EnumSpecies with;

    public TradeEvolution(EnumSpecies to, EnumSpecies with) {
        super(to);
        this.with = with;
    }
}
