// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.battle.PixelmonWrapper.
package com.pixelmongenerations.common.battle;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;

public class PixelmonWrapper {
    public EntityPixelmon pokemon;

    public PixelmonWrapper(EntityPixelmon pokemon) {
        this.pokemon = pokemon;
    }
}
