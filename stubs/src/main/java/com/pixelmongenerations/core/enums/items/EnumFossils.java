// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.enums.items.EnumFossils.
package com.pixelmongenerations.core.enums.items;

import com.pixelmongenerations.core.enums.EnumSpecies;

public enum EnumFossils {
    HELIX(EnumSpecies.Omanyte), DOME(EnumSpecies.Kabuto),
    // To combine first; their Pokémon are not in the stand-in's species table
    FISH(null), BIRD(null), DINO(null), DRAKE(null);

    private final EnumSpecies pokemon;

    EnumFossils(EnumSpecies pokemon) {
        this.pokemon = pokemon;
    }

    public EnumSpecies getPokemon() {
        return pokemon;
    }
}
