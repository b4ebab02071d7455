// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.BaseStats, a species' data;
// the table of every species is here, one line each.
package com.pixelmongenerations.common.entity.pixelmon.stats;

import static com.pixelmongenerations.core.enums.EnumSpecies.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.Evolution;
import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.InteractEvolution;
import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.LevelingEvolution;
import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.TradeEvolution;
import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.conditions.FriendshipCondition;
import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.conditions.TimeCondition;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.enums.EnumType;

public class BaseStats {
    private static final Map<EnumSpecies, BaseStats> TABLE = new EnumMap<>(EnumSpecies.class);

    static {
        // species, dex number, generation, base HP, male % (-1 genderless), egg cycles, types, egg groups,
        // abilities (slot 0, slot 1, hidden; - for none), evolutions (";" between; "to how value [condition value]..."),
        // level-up moves (level:move), TM/HM, tutor and egg moves; moves are DatabaseMoves indices.
        add(Bulbasaur, 1, 1, 45, 87.5f, 20, "Grass Poison", "Monster Grass", "Overgrow - Chlorophyll", "Ivysaur level 16", "1:1 3:2 7:3 9:4 15:7 20:5 37:6", "6 29 30 33 34", "", "18");
        add(Ivysaur, 2, 1, 60, 87.5f, 20, "Grass Poison", "Monster Grass", "Overgrow - Chlorophyll", "", "1:1 1:2 1:3 9:4 15:7 20:5 44:6", "6 29 30 33 34", "", "");
        add(Pikachu, 25, 1, 35, 50, 10, "Electric", "Field Fairy", "Static - LightningRod", "Raichu item thunder_stone", "1:8 1:2 5:12 10:9 26:22 29:10 50:11", "10 11 29 30 33 34", "16", "18");
        add(Raichu, 26, 1, 60, 50, 10, "Electric", "Field Fairy", "Static - LightningRod", "", "1:8 1:12 1:9 1:10", "10 11 29 30 33 34", "16", "");
        add(Machop, 66, 1, 70, 75, 20, "Fighting", "HumanLike", "Guts NoGuard Steadfast", "Machoke level 28", "1:14 1:2 7:13 19:15 31:16", "29 30 33 34", "16", "9");
        add(Machoke, 67, 1, 80, 75, 20, "Fighting", "HumanLike", "Guts NoGuard Steadfast", "Machamp trade -", "1:14 1:2 7:13 19:15 33:16", "29 30 33 34", "16", "");
        add(Machamp, 68, 1, 90, 75, 20, "Fighting", "HumanLike", "Guts NoGuard Steadfast", "", "1:14 1:2 7:13 19:15 33:16", "29 30 33 34", "16", "");
        add(Magikarp, 129, 1, 20, 50, 5, "Water", "Water2 Dragon", "SwiftSwim - Rattled", "Gyarados level 20", "1:17 15:1 30:18", "", "", "");
        add(Gyarados, 130, 1, 95, 50, 5, "Water Flying", "Water2 Dragon", "Intimidate - Moxie", "", "1:17 20:19 41:20", "20 29 30 31 33 34", "", "");
        add(Ditto, 132, 1, 48, -1, 20, "Normal", "Ditto", "Limber - Imposter", "", "1:21", "", "", "");
        add(Eevee, 133, 1, 55, 87.5f, 35, "Normal", "Field", "RunAway Adaptability Anticipation", "Espeon level 1 friendship 220 time Day", "1:1 1:12 5:9 10:19 20:22", "29 30 33 34", "", "18");
        add(Espeon, 196, 2, 65, 87.5f, 35, "Psychic", "Field", "Synchronize - MagicBounce", "", "1:1 1:12 5:9 13:23 25:22 45:24", "24 29 30 33 34", "", "");
        add(Omanyte, 138, 1, 35, 87.5f, 30, "Rock Water", "Water1 Water3", "SwiftSwim ShellArmor WeakArmor", "", "1:26 1:25 10:19 28:32 46:20", "20 29 30 31 33 34", "", "19");
        add(Kabuto, 140, 1, 30, 87.5f, 30, "Rock Water", "Water1 Water3", "SwiftSwim BattleArmor WeakArmor", "", "1:27 1:26 11:18 31:32", "20 29 30 31 33 34", "", "18");
        add(Mewtwo, 150, 1, 106, -1, 120, "Psychic", "Undiscovered", "Pressure - Unnerve", "", "1:23 1:22 64:24 93:34", "6 10 11 24 29 30 31 33 34", "16", "");
        add(Mew, 151, 1, 100, -1, 120, "Psychic", "Undiscovered", "Synchronize - -", "", "1:28 10:21 40:24 70:32", "6 10 11 15 24 29 30 31 33 34", "16", "");
        add(Nihilego, 793, 7, 109, -1, 120, "Rock Poison", "Undiscovered", "BeastBoost - -", "", "1:28 5:26 15:32 35:24", "24 29 30 33 34", "", "");
        for (BaseStats stats : TABLE.values()) {
            for (Evolution evolution : stats.evolutions) {
                get(evolution.to).preEvolution = stats.pokemon;
            }
        }
    }

    public final EnumSpecies pokemon;
    public final int id, generation, hp, eggCycles;
    /** Percent of males; -1 when the species is genderless. */
    public final float malePercent;
    public final List<EnumType> types = new ArrayList<>();
    public final List<String> eggGroups;
    /** Slot 0, slot 1 (or null) and the hidden ability (or null). */
    public final List<String> abilities = new ArrayList<>();
    public final List<Evolution> evolutions = new ArrayList<>();
    public EnumSpecies preEvolution;
    /** Pairs {level, move index}, by level. */
    public final List<int[]> levelUpMoves = new ArrayList<>();
    public final int[] tmHMMoves, tutorMoves, eggMoves;

    private BaseStats(EnumSpecies pokemon, int id, int generation, int hp, float malePercent, int eggCycles, String types,
            String eggGroups, String abilities, String evolutions, String levelUp, String tmHM, String tutor, String egg) {
        this.pokemon = pokemon;
        this.id = id;
        this.generation = generation;
        this.hp = hp;
        this.malePercent = malePercent;
        this.eggCycles = eggCycles;
        for (String type : types.split(" ")) {
            this.types.add(EnumType.valueOf(type));
        }
        this.eggGroups = Arrays.asList(eggGroups.split(" "));
        for (String ability : abilities.split(" ")) {
            this.abilities.add(ability.equals("-") ? null : ability);
        }
        for (String evolution : evolutions.split(";")) {
            if (!evolution.isEmpty()) {
                this.evolutions.add(evolution(evolution.trim().split(" ")));
            }
        }
        for (String move : levelUp.split(" ")) {
            String[] pair = move.split(":");
            levelUpMoves.add(new int[] {Integer.parseInt(pair[0]), Integer.parseInt(pair[1])});
        }
        this.tmHMMoves = numbers(tmHM);
        this.tutorMoves = numbers(tutor);
        this.eggMoves = numbers(egg);
    }

    public static BaseStats get(EnumSpecies species) {
        // A species left out of this table gives null here, while Pixelmon Generations holds stats
        // for every species.
        return TABLE.get(species);
    }

    private static void add(EnumSpecies pokemon, int id, int generation, int hp, float malePercent, int eggCycles, String types,
            String eggGroups, String abilities, String evolutions, String levelUp, String tmHM, String tutor, String egg) {
        TABLE.put(pokemon, new BaseStats(pokemon, id, generation, hp, malePercent, eggCycles, types, eggGroups, abilities,
                evolutions, levelUp, tmHM, tutor, egg));
    }

    private static Evolution evolution(String[] w) {
        EnumSpecies to = EnumSpecies.valueOf(w[0]);
        Evolution evolution = w[1].equals("level") ? new LevelingEvolution(to, Integer.parseInt(w[2]))
                : w[1].equals("trade") ? new TradeEvolution(to, w[2].equals("-") ? null : EnumSpecies.valueOf(w[2]))
                : new InteractEvolution(to, w[2]);
        for (int i = 3; i + 1 < w.length; i += 2) {
            evolution.conditions.add(w[i].equals("friendship") ? new FriendshipCondition(Integer.parseInt(w[i + 1])) : new TimeCondition(w[i + 1]));
        }
        return evolution;
    }

    private static int[] numbers(String text) {
        return text.isEmpty() ? new int[0] : Arrays.stream(text.split(" ")).mapToInt(Integer::parseInt).toArray();
    }
}
