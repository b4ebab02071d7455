// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.database.DatabaseMoves, the move table (index = position
// from 1) and the move lists of each species (kept in BaseStats).
package com.pixelmongenerations.core.database;

import java.util.ArrayList;

import com.pixelmongenerations.common.battle.attacks.Attack;
import com.pixelmongenerations.common.battle.attacks.AttackBase;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.common.entity.pixelmon.stats.BaseStats;
import com.pixelmongenerations.core.enums.EnumSpecies;

public class DatabaseMoves {
    /**
     * This stub knows only these 34 moves, numbered from 1 in this order, so any other move gives
     * null from both getAttack overloads, while Pixelmon has its full move table.
     */
    private static final String[] MOVES = {"Tackle", "Growl", "Leech Seed", "Vine Whip", "Razor Leaf", "Solar Beam",
            "Sleep Powder", "Thunder Shock", "Quick Attack", "Thunderbolt", "Thunder", "Tail Whip", "Karate Chop", "Low Kick",
            "Seismic Toss", "Dynamic Punch", "Splash", "Flail", "Bite", "Hydro Pump", "Transform", "Swift", "Confusion",
            "Psychic", "Water Gun", "Withdraw", "Scratch", "Pound", "Toxic", "Protect", "Surf", "Ancient Power", "Double Team",
            "Rest"};
    private static final AttackBase[] ATTACKS = new AttackBase[MOVES.length];

    static {
        for (int i = 0; i < MOVES.length; i++) {
            ATTACKS[i] = new AttackBase(i + 1, MOVES[i]);
        }
    }

    /** The move with this name, in any case and with or without its spaces; null if none. */
    public static Attack getAttack(String name) {
        String wanted = name.replace(" ", "");
        for (AttackBase base : ATTACKS) {
            if (base.getLocalizedName().replace(" ", "").equalsIgnoreCase(wanted)) {
                return new Attack(base);
            }
        }
        return null;
    }

    public static Attack getAttack(int index) {
        return index >= 1 && index <= ATTACKS.length ? new Attack(ATTACKS[index - 1]) : null;
    }

    /** Every level-up move of the Pokémon's species, by level. */
    public static ArrayList<Attack> getAllAttacks(EntityPixelmon pixelmon) {
        ArrayList<Attack> attacks = new ArrayList<>();
        for (int[] move : pixelmon.baseStats.levelUpMoves) {
            attacks.add(getAttack(move[1]));
        }
        return attacks;
    }

    public static ArrayList<Attack> getAllTMHMAttacks(EntityPixelmon pixelmon) {
        return attacks(pixelmon.baseStats.tmHMMoves);
    }

    public static ArrayList<Attack> getAllTutorAttacks(EntityPixelmon pixelmon) {
        return attacks(pixelmon.baseStats.tutorMoves);
    }

    public static ArrayList<Attack> getAllEggAttacks(EntityPixelmon pixelmon) {
        return attacks(pixelmon.baseStats.eggMoves);
    }

    /** True when the species with this dex number has the move in any of its lists. */
    public static boolean CanLearnAttack(int dexNumber, String moveName) {
        Attack attack = getAttack(moveName);
        for (EnumSpecies species : EnumSpecies.values()) {
            BaseStats stats = BaseStats.get(species);
            if (attack != null && stats.id == dexNumber) {
                int index = attack.baseAttack.attackIndex;
                for (int[] move : stats.levelUpMoves) {
                    if (move[1] == index) {
                        return true;
                    }
                }
                for (int[] list : new int[][] {stats.tmHMMoves, stats.tutorMoves, stats.eggMoves}) {
                    for (int move : list) {
                        if (move == index) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private static ArrayList<Attack> attacks(int[] indices) {
        ArrayList<Attack> attacks = new ArrayList<>();
        for (int index : indices) {
            attacks.add(getAttack(index));
        }
        return attacks;
    }
}
