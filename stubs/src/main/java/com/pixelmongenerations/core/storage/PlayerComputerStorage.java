// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.storage.PlayerComputerStorage, a player's PC boxes.
package com.pixelmongenerations.core.storage;

import com.pixelmongenerations.core.config.PixelmonConfig;

import net.minecraft.nbt.NBTTagCompound;

public class PlayerComputerStorage {
    public static int boxCount = PixelmonConfig.computerBoxes;
    private final ComputerBox[] boxes = new ComputerBox[boxCount];

    public PlayerComputerStorage() {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i] = new ComputerBox();
        }
    }

    public ComputerBox[] getBoxList() {
        return boxes;
    }

    public ComputerBox getBox(int box) {
        return boxes[box];
    }

    /** Puts the Pokémon (or null for none) at that box and position. */
    public void changePokemon(int box, int position, NBTTagCompound nbt) {
        boxes[box].pokemon[position] = nbt;
    }

    /** Puts the Pokémon at the first free position; false when the PC is full. */
    public boolean addToComputer(NBTTagCompound nbt) {
        for (ComputerBox box : boxes) {
            for (int i = 0; i < box.pokemon.length; i++) {
                if (box.pokemon[i] == null) {
                    box.pokemon[i] = nbt;
                    return true;
                }
            }
        }
        return false;
    }
}
