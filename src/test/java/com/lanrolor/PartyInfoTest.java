/*
 * Checks the party and computer viewers /evs, /ivs, /hiddenpower, /pokesee, /compsee, /compsearch,
 * /dexcheck and /eggsteps. Each test sets stats straight on the compounds that give returns, then
 * runs the command. Percentages in the replies are worked out from the shown totals. Computer
 * boxes are filled with changePokemon using 0-based box and position numbers, while the replies
 * count boxes from 1.
 */
package com.lanrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmongenerations.core.storage.PixelmonStorage;

import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.Test;

class PartyInfoTest extends ServerTest {
    /**
     * Keys in the order HP, Attack, Defence, Speed, Sp. Attack, Sp. Defence, which setIVs relies
     * on.
     */
    private static final String[] IV_KEYS = {"IVHP", "IVAttack", "IVDefence", "IVSpeed", "IVSpAtt", "IVSpDef"};

    /** Sets the IVs in the order HP, Attack, Defence, Speed, Sp. Attack, Sp. Defence. */
    private static void setIVs(NBTTagCompound nbt, int... ivs) {
        // Only as many IVs as are passed get written; later keys keep their values.
        for (int i = 0; i < ivs.length; i++)
            nbt.func_74768_a(IV_KEYS[i], ivs[i]);
    }

    @Test
    void evsShowEachStatAndTheTotal() {
        NBTTagCompound nbt = give(steve, "Pikachu");
        nbt.func_74768_a("EVAttack", 252);
        nbt.func_74768_a("EVSpeed", 3);
        // A leading # on the slot number is accepted.
        String told = run("Steve /evs #1");
        assertTrue(told.startsWith("\u00a7bPikachu's EVs"));
        assertTrue(told.contains("Attack EVs: \u00a7e252"));
        // 252 + 3 = 255 of the 510 maximum, which is shown as 50%.
        assertTrue(told.contains("Total: \u00a7e255/510 \u00a7b(\u00a7e50%\u00a7b)"));
        assertTrue(run("Steve /evs 2").contains("Nothing exists in this slot!"));
    }

    @Test
    void ivsShowEachStatAndTheTotal() {
        NBTTagCompound nbt = give(steve, "Pikachu");
        setIVs(nbt, 31, 31, 31, 0, 0, 0);
        nbt.func_74757_a("isEgg", true);
        String told = run("Steve /ivs 1");
        // An egg is named just Egg, without its species.
        assertTrue(told.startsWith("\u00a7bEgg's IVs"));
        // 31 + 31 + 31 = 93 of the 186 maximum for six IVs of 31, which is 50%.
        assertTrue(told.contains("Total: \u00a7e93/186 \u00a7b(\u00a7e50%\u00a7b)"));
        assertTrue(run("Steve /ivs 9").contains("Slot number must be between 1 and 6."));
    }

    @Test
    void hiddenPowerTypeComesFromTheLowestBitOfEachIV() {
        NBTTagCompound nbt = give(steve, "Pikachu");
        setIVs(nbt, 31, 31, 31, 31, 31, 31);
        // All IVs odd gives Dark and all IVs even gives Fighting, so only whether each IV is odd
        // takes part.
        assertTrue(run("Steve /hiddenpower 1").contains("Your Pikachu's hidden power is Dark type"));
        setIVs(nbt, 30, 30, 30, 30, 30, 30);
        assertTrue(run("Steve /hiddenpower 1").contains("hidden power is Fighting type"));
        setIVs(nbt, 30, 31, 30, 30, 30, 31);
        // Here only Attack and Sp. Defence are odd.
        assertTrue(run("Steve /hiddenpower 1").contains("hidden power is Fire type"));
        setIVs(nbt, 31, 30, 31, 31, 30, 30);
        // Here only HP, Defence and Speed are odd.
        assertTrue(run("Steve /hiddenpower 1").contains("hidden power is Ground type"));
        nbt.func_74757_a("isEgg", true);
        // An egg is refused before any type is worked out.
        assertTrue(run("Steve /hiddenpower 1").contains("Eggs have no stats"));
        assertTrue(run("Steve /hiddenpower 2").contains("There is no Pixelmon in that slot!"));
    }

    @Test
    void pokeSeeShowsEachSlotWithDetailsOnHover() {
        NBTTagCompound nbt = give(alex, "Pikachu lvl:12 n:adamant");
        nbt.func_74768_a("EVHP", 4);
        give(alex, "Eevee").func_74757_a("isEgg", true);
        String told = run("Steve /pokesee Alex");
        assertTrue(told.startsWith("\u00a7bAlex's Party: (Mouse over for more info)"));
        // The hover text holds level, nature and ability, and ends with the six EVs in the IV_KEYS
        // order.
        assertTrue(told.contains("\u00a7aPikachu {hover: \u00a7bLevel: 12\nNature: Adamant\nAbility: "));
        assertTrue(told.contains("\nEVs: 4/0/0/0/0/0}"));
        // An egg shows as its species followed by Egg, with no hover, and each unused slot shows
        // as Empty.
        assertTrue(told.contains("\u00a7aEevee Egg\n\u00a7aEmpty"));
        assertTrue(run("Steve /pokesee Nobody").contains("Invalid Name! Try again!"));
    }

    @Test
    void compSeeListsEveryBoxThatHoldsAPokemon() {
        give(alex, "Pikachu");
        NBTTagCompound egg = give(alex, "Eevee");
        egg.func_74757_a("isEgg", true);
        // Box 0, position 3 is in the first box, so the reply names it Box 1.
        PixelmonStorage.computerManager.getPlayerStorage(alex).changePokemon(0, 3, party(alex)[0]);
        // The egg goes to box index 2, shown as Box 3, while box index 1 stays empty.
        PixelmonStorage.computerManager.getPlayerStorage(alex).changePokemon(2, 0, egg);
        String told = run("Steve /compsee Alex");
        assertTrue(told.startsWith("\u00a7bAlex's Computer: (Mouse over for more info)\n\u00a7bBox 1:\n\u00a7aPikachu {hover: "));
        assertTrue(told.endsWith("\n\u00a7bBox 3:\n\u00a7aEevee Egg"));
        // Boxes that hold nothing are left out of the list.
        assertFalse(told.contains("Box 2"));
    }

    @Test
    void compSearchListsOnlyTheNamedSpecies() {
        give(alex, "Pikachu");
        give(alex, "Eevee");
        PixelmonStorage.computerManager.getPlayerStorage(alex).changePokemon(1, 0, party(alex)[0]);
        PixelmonStorage.computerManager.getPlayerStorage(alex).changePokemon(1, 1, party(alex)[1]);
        // The species name matches ignoring case, and box index 1 appears as Box 2.
        String told = run("Steve /compsearch Alex eevee");
        assertTrue(told.contains("\u00a7bBox 2:\n\u00a7aEevee {hover: "));
        assertFalse(told.contains("Pikachu"));
    }

    @Test
    void dexCheckCountsTheCaughtSpecies() {
        give(alex, "Pikachu");
        give(alex, "Pikachu");
        give(alex, "Eevee");
        // Two Pikachu and one Eevee count as two species; 2/17 is 11.76%, shown as 11%, so the
        // percentage is cut, not rounded.
        assertTrue(run("Steve /dexcheck Alex").contains("Alex has caught \u00a7e2/17\u00a7a Pokemon (\u00a7e11%\u00a7a)"));
    }

    @Test
    void eggStepsTellsTheStepsLeft() {
        NBTTagCompound egg = give(steve, "Eevee");
        egg.func_74757_a("isEgg", true);
        egg.func_74768_a("eggCycles", 20);
        egg.func_74768_a("steps", 55);
        // With 20 egg cycles and 55 steps taken, the reply gives 5045, which equals 20 × 255 − 55.
        assertEquals("\u00a7aYour egg needs 5045 more steps to hatch.", run("Steve /eggsteps 1"));
        give(steve, "Pikachu");
        // A Pokémon that is not an egg is refused rather than given a step count.
        assertTrue(run("Steve /eggsteps 2").contains("This slot does not contain an egg."));
    }
}
