// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.Level, level and experience
// (medium-fast curve: a level L needs L^3 experience in total), written back into the Pokémon's stored compound.
package com.pixelmongenerations.common.entity.pixelmon.stats;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonConfig;
import com.pixelmongenerations.core.network.EnumUpdateType;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentString;

public class Level {
    private final EntityPixelmon pixelmon;
    private int level = 1;
    private int exp = 1;
    private boolean doesLevel = true;

    public Level(EntityPixelmon pixelmon) {
        this.pixelmon = pixelmon;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = Math.max(1, Math.min(100, level));
        // Every species follows the cube curve in this stub, unlike Pixelmon Generations, where
        // the totals depend on the species' experience group.
        this.exp = this.level * this.level * this.level;
        pixelmon.update(EnumUpdateType.Stats);
    }

    /** Adds amount times PixelmonConfig.expModifier experience, unless levelling is off; tells the owner each new level. */
    public void awardEXP(int amount) {
        if (!doesLevel || level >= 100) {
            return;
        }
        exp += (int) (amount * PixelmonConfig.expModifier);
        EntityPlayerMP owner = pixelmon.func_70902_q();
        while (level < 100 && exp >= (level + 1) * (level + 1) * (level + 1)) {
            level++;
            if (owner != null) {
                owner.func_145747_a(new TextComponentString(pixelmon.getNickname() + " grew to level " + level + "!"));
            }
        }
        exp = Math.min(exp, 1000000);
        pixelmon.update(EnumUpdateType.Stats);
    }

    public void readFromNBT(NBTTagCompound nbt) {
        level = Math.max(1, nbt.func_74762_e("Level"));
        exp = nbt.func_74764_b("EXP") ? nbt.func_74762_e("EXP") : level * level * level;
        doesLevel = !nbt.func_74764_b("DoesLevel") || nbt.func_74767_n("DoesLevel");
    }

    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_74768_a("Level", level);
        nbt.func_74768_a("EXP", exp);
        nbt.func_74757_a("DoesLevel", doesLevel);
    }
}
