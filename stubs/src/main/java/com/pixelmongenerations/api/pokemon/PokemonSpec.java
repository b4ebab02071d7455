// Stand-in for Pixelmon Generations: com.pixelmongenerations.api.pokemon.PokemonSpec, a Pokémon described by words such
// as "pikachu lvl:20 s g:f n:adamant ba:ultra f:1"; other words are ignored.
package com.pixelmongenerations.api.pokemon;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.common.entity.pixelmon.stats.Gender;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.enums.EnumNature;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.enums.items.EnumPokeball;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class PokemonSpec {
    /** The canonical species name, or null when no word names a species. */
    public String name;
    private Integer level;
    private Integer form;
    private Boolean shiny;
    private Gender gender;
    private EnumNature nature;
    private EnumPokeball ball;

    public static PokemonSpec from(String... args) {
        PokemonSpec spec = new PokemonSpec();
        for (String arg : args) {
            String word = arg.toLowerCase();
            String key = word.contains(":") ? word.substring(0, word.indexOf(':')) : word;
            String value = word.substring(key.length() + (word.contains(":") ? 1 : 0));
            EnumSpecies species = EnumSpecies.getFromNameAnyCase(arg);
            if (species != null) {
                spec.name = species.name;
            } else if (word.equals("s") || word.equals("shiny") || word.equals("!s") || word.equals("!shiny")) {
                spec.shiny = !word.startsWith("!");
            } else if ((key.equals("lvl") || key.equals("level")) && value.matches("\\d{1,3}")) {
                spec.level = Integer.parseInt(value);
            } else if ((key.equals("f") || key.equals("form")) && value.matches("-?\\d{1,9}")) {
                spec.form = Integer.parseInt(value);
            } else if (key.equals("g") || key.equals("gender")) {
                spec.gender = value.equals("m") || value.equals("male") ? Gender.Male
                        : value.equals("f") || value.equals("female") ? Gender.Female : value.equals("none") ? Gender.None : spec.gender;
            } else if (key.equals("n") || key.equals("nature")) {
                spec.nature = EnumNature.natureFromString(value) != null ? EnumNature.natureFromString(value) : spec.nature;
            } else if (key.equals("ba") || key.equals("ball")) {
                for (EnumPokeball ball : EnumPokeball.values()) {
                    if (ball.name().equalsIgnoreCase(value) || ball.name().equalsIgnoreCase(value + "ball")) {
                        spec.ball = ball;
                    }
                }
            }
        }
        return spec;
    }

    /** Sets on the Pokémon only what the spec gives. */
    public void apply(EntityPixelmon pokemon) {
        if (name != null && !name.equals(pokemon.func_70005_c_())) {
            pokemon.evolve(EnumSpecies.valueOf(name));
        }
        if (level != null) {
            pokemon.getLvl().setLevel(level);
        }
        if (form != null) {
            pokemon.setForm(form);
        }
        if (shiny != null) {
            pokemon.setIsShiny(shiny);
        }
        if (gender != null) {
            pokemon.gender = gender;
        }
        if (nature != null) {
            pokemon.setNature(nature);
        }
        if (ball != null) {
            pokemon.caughtBall = ball;
        }
    }

    /** True when the stored Pokémon has everything the spec gives (an empty spec matches anything). */
    public boolean matches(NBTTagCompound nbt) {
        return (name == null || name.equals(nbt.func_74779_i("Name")))
                && (level == null || level == nbt.func_74762_e("Level"))
                && (form == null || form == nbt.func_74762_e("Variant"))
                && (shiny == null || shiny == nbt.func_74767_n("IsShiny"))
                && (gender == null || gender.name().equals(nbt.func_74779_i("Gender")))
                && (nature == null || nature.name().equals(nbt.func_74779_i("Nature")))
                && (ball == null || ball.name().equals(nbt.func_74779_i("CaughtBall")));
    }

    /** A new Pokémon of the spec's species with the spec applied; null without a species. */
    public EntityPixelmon create(World world) {
        EntityPixelmon pokemon = name == null ? null : (EntityPixelmon) PixelmonEntityList.createEntityByName(name, world);
        if (pokemon != null) {
            apply(pokemon);
        }
        return pokemon;
    }
}
