// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.util.PixelmonMethods.
package com.pixelmongenerations.core.util;

import net.minecraft.nbt.NBTTagCompound;

public class PixelmonMethods {
    public static int[] getID(NBTTagCompound nbt) {
        return new int[] {nbt.func_74762_e("pixelmonID1"), nbt.func_74762_e("pixelmonID2")};
    }
}
