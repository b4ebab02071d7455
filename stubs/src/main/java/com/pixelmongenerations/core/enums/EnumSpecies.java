// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.enums.EnumSpecies, the species (their data is in BaseStats).
package com.pixelmongenerations.core.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.pixelmongenerations.core.util.helper.RandomHelper;

/**
 * This stub has only these 17 species rather than Pixelmon's full list, so randomPoke, getNameList
 * and every name lookup see just them.
 */
public enum EnumSpecies {
    Bulbasaur, Ivysaur, Pikachu, Raichu, Machop, Machoke, Machamp, Magikarp, Gyarados, Ditto, Eevee, Espeon,
    Omanyte, Kabuto, Mewtwo, Mew, Nihilego;

    public static List<String> legendaries = Arrays.asList("Mewtwo", "Mew");
    public static List<String> ultrabeasts = Arrays.asList("Nihilego");

    public final String name;

    EnumSpecies() {
        this.name = name();
    }

    public static List<String> getNameList() {
        List<String> names = new ArrayList<>();
        for (EnumSpecies species : values()) {
            names.add(species.name);
        }
        return names;
    }

    public static boolean hasPokemon(String name) {
        return getNameList().contains(name);
    }

    public static boolean hasPokemonAnyCase(String name) {
        return getFromNameAnyCase(name) != null;
    }

    public static EnumSpecies getFromNameAnyCase(String name) {
        for (EnumSpecies species : values()) {
            if (species.name.equalsIgnoreCase(name)) {
                return species;
            }
        }
        return null;
    }

    /** A random species; legendaries and ultra beasts only when allowed. */
    public static EnumSpecies randomPoke(boolean allowLegendaries) {
        List<EnumSpecies> pool = new ArrayList<>();
        for (EnumSpecies species : values()) {
            if (allowLegendaries || !legendaries.contains(species.name) && !ultrabeasts.contains(species.name)) {
                pool.add(species);
            }
        }
        return pool.get(RandomHelper.rand.nextInt(pool.size()));
    }
}
