// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.storage.ComputerBox, one PC box of 30 positions.
package com.pixelmongenerations.core.storage;

import net.minecraft.nbt.NBTTagCompound;

public class ComputerBox {
    final NBTTagCompound[] pokemon = new NBTTagCompound[30];

    /** The Pokémon at position 0-29, or null. */
    public NBTTagCompound getNBTByPosition(int position) {
        return pokemon[position];
    }
}
