// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.Entity3HasStats, the entity layer
// between Minecraft's Entity and EntityPixelmon.
package com.pixelmongenerations.common.entity.pixelmon;

import com.pixelmongenerations.common.entity.pixelmon.stats.BaseStats;
import com.pixelmongenerations.core.config.PixelmonConfig;
import com.pixelmongenerations.core.enums.EnumSpecies;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class Entity3HasStats extends Entity {
    protected Entity3HasStats(World world) {
        super(world);
    }

    /** True when the species with this name belongs to a generation that PixelmonConfig enables. */
    public static boolean isAvailableGeneration(String name) {
        EnumSpecies species = EnumSpecies.getFromNameAnyCase(name);
        return species != null && PixelmonConfig.generations[BaseStats.get(species).generation - 1];
    }
}
