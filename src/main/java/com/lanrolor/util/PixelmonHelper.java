package com.lanrolor.util;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.common.entity.pixelmon.stats.IVStore;
import com.pixelmongenerations.core.enums.EnumType;
import com.pixelmongenerations.core.storage.PixelmonStorage;
import com.pixelmongenerations.core.storage.PlayerStorage;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.HoverEvent;

public class PixelmonHelper {
    /** Hidden power types in the order the games number them. */
    private static final EnumType[] HIDDEN_POWER_TYPES = {EnumType.Fighting, EnumType.Flying, EnumType.Poison,
            EnumType.Ground, EnumType.Rock, EnumType.Bug, EnumType.Ghost, EnumType.Steel, EnumType.Fire,
            EnumType.Water, EnumType.Grass, EnumType.Electric, EnumType.Psychic, EnumType.Ice, EnumType.Dragon,
            EnumType.Dark};

    /** The player's party storage, or null when it can't be loaded. */
    public static PlayerStorage getPlayerStorage(EntityPlayerMP player) {
        // An empty result becomes null, and every caller checks for null and stops.
        return PixelmonStorage.pokeBallManager.getPlayerStorage(player).orElse(null);
    }

    /**
     * The hidden power type: the lowest bit of each IV, in the order HP, Attack, Defence, Speed,
     * Sp. Attack, Sp. Defence, makes a number from 0 to 63 that is scaled to the 16 types.
     */
    public static EnumType checkStats(EntityPixelmon pixelmon) {
        IVStore ivs = pixelmon.stats.IVs;
        int bits = (ivs.HP & 1) + 2 * (ivs.Attack & 1) + 4 * (ivs.Defence & 1) + 8 * (ivs.Speed & 1)
                + 16 * (ivs.SpAtt & 1) + 32 * (ivs.SpDef & 1);
        // The indices run 0 to 15. All IVs odd gives 63 and 63 * 15 / 63 = 15, Dark; all even
        // gives 0, Fighting. IVs 31/30/31/31/31/31 in the order above give 1 + 0 + 4 + 8 + 16 + 32
        // = 61, and 61 * 15 / 63 = 14, Dragon.
        return HIDDEN_POWER_TYPES[bits * 15 / 63];
    }

    /** The Pokemon's name, with its level, nature, ability, IVs and EVs shown on mouse over. */
    public static ITextComponent getHoverText(NBTTagCompound nbt) {
        // IVs and EVs are listed HP, Attack, Defence, Sp. Attack, Sp. Defence, Speed, with Speed
        // last. This is not the order checkStats uses for its bits.
        String details = TextFormatting.AQUA + "Level: " + nbt.func_74762_e("Level")
                + "\nNature: " + nbt.func_74779_i("Nature")
                + "\nAbility: " + nbt.func_74779_i("Ability")
                + "\nIVs: " + nbt.func_74762_e("IVHP") + "/" + nbt.func_74762_e("IVAttack") + "/" + nbt.func_74762_e("IVDefence")
                + "/" + nbt.func_74762_e("IVSpAtt") + "/" + nbt.func_74762_e("IVSpDef") + "/" + nbt.func_74762_e("IVSpeed")
                + "\nEVs: " + nbt.func_74762_e("EVHP") + "/" + nbt.func_74762_e("EVAttack") + "/" + nbt.func_74762_e("EVDefence")
                + "/" + nbt.func_74762_e("EVSpecialAttack") + "/" + nbt.func_74762_e("EVSpecialDefence") + "/" + nbt.func_74762_e("EVSpeed");
        ITextComponent text = new TextComponentString(nbt.func_74779_i("Name"));
        text.func_150256_b().func_150238_a(TextFormatting.GREEN)
                .func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentString(details)));
        return text;
    }

    /** Whether the ability is one of the species' own, normal or hidden, ignoring case. */
    public static boolean canLearnAbility(EntityPixelmon pixelmon, String ability) {
        for (String own : pixelmon.baseStats.abilities) {
            if (ability.equalsIgnoreCase(own))
                return true;
        }
        return false;
    }

    /** Whether the ability is the species' hidden one, the third slot. */
    public static boolean isHidden(EntityPixelmon pixelmon, String ability) {
        List<String> abilities = pixelmon.baseStats.abilities;
        // A species with two abilities or fewer has no hidden one, so this is false for it.
        return abilities.size() > 2 && ability.equalsIgnoreCase(abilities.get(2));
    }
}
