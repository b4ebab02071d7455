// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.battle.BattleControllerBase.
package com.pixelmongenerations.common.battle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BattleControllerBase {
    private final List<PixelmonWrapper> active;

    /** A battle of these Pokémon; each one's battleController becomes this one. */
    public BattleControllerBase(PixelmonWrapper... active) {
        this.active = new ArrayList<>(Arrays.asList(active));
        for (PixelmonWrapper wrapper : active) {
            wrapper.pokemon.battleController = this;
        }
    }

    public List<PixelmonWrapper> getActivePokemon() {
        return active;
    }
}
