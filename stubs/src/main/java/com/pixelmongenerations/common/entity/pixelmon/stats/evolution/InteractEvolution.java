// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.evolution.InteractEvolution.
package com.pixelmongenerations.common.entity.pixelmon.stats.evolution;

import com.pixelmongenerations.core.enums.EnumSpecies;

public class InteractEvolution extends Evolution {
    /** The item used on the Pokémon, e.g. "thunder_stone". */
    public String item;

    public InteractEvolution(EnumSpecies to, String item) {
        super(to);
        this.item = item;
    }
}
