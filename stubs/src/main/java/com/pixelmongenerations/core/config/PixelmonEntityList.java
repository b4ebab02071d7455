// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.config.PixelmonEntityList, builds Pokémon entities.
package com.pixelmongenerations.core.config;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.enums.EnumSpecies;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class PixelmonEntityList {
    /** A new Pokémon of the species with this name in any case; null if there is none. */
    public static Entity createEntityByName(String name, World world) {
        EnumSpecies species = EnumSpecies.getFromNameAnyCase(name);
        return species == null ? null : new EntityPixelmon(world, species);
    }

    /** The Pokémon stored in this compound, tied to it; null for no compound or an unknown species. */
    public static Entity createEntityFromNBT(NBTTagCompound nbt, World world) {
        return nbt == null || !EnumSpecies.hasPokemon(nbt.func_74779_i("Name")) ? null : new EntityPixelmon(world, nbt);
    }
}
