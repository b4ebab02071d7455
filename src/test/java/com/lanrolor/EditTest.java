/*
 * Exercises the editing commands /pokeedit, /formedit, /pokecolor, /pokexp, /xpmod, /pokereset,
 * /learnmove, /levelling, /evolve and /tradesim. Each test runs a command on the server and reads
 * the changed fields straight from the party compound that give returned. Because give hands back
 * the stored compound itself, each assertion sees the command's edit without fetching the slot
 * again. One test registers EvolutionEvents on the Forge event bus to record which events /evolve
 * posts for evolutions it cannot handle.
 */
package com.lanrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrolor.api.event.UnknownEvolutionConditionEvent;
import com.lanrolor.api.event.UnknownEvolutionTypeEvent;
import com.pixelmongenerations.core.config.PixelmonConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.jupiter.api.Test;

class EditTest extends ServerTest {
    @Test
    void pokeEditAppliesEveryParamToTheSlot() {
        NBTTagCompound nbt = give(alex, "Pikachu lvl:5 !s");
        // Steve, an operator, edits Alex's slot, and every param is applied: lower-case values
        // such as adamant, giant and f are stored as Adamant, Giant and Female.
        assertTrue(run("Steve /pokeedit Alex 1 level:50 shiny nature:adamant gr:giant ge:f ab:LightningRod ball:ultra evattack:20").contains("Pikachu has been edited!"));
        assertEquals(50, nbt.func_74762_e("Level"));
        assertTrue(nbt.func_74767_n("IsShiny"));
        assertEquals("Adamant", nbt.func_74779_i("Nature"));
        assertEquals("Giant", nbt.func_74779_i("Growth"));
        assertEquals("Female", nbt.func_74779_i("Gender"));
        assertEquals("LightningRod", nbt.func_74779_i("Ability"));
        // Choosing LightningRod also sets the ability slot index, here 2.
        assertEquals(2, nbt.func_74762_e("AbilitySlot"));
        // The short ball name ultra is stored as the full name UltraBall.
        assertEquals("UltraBall", nbt.func_74779_i("CaughtBall"));
        assertEquals(20, nbt.func_74762_e("EVAttack"));
    }

    @Test
    void pokeEditRefusesBadParamsAndKeepsTheSlot() {
        NBTTagCompound nbt = give(steve, "Pikachu !s n:modest");
        // A command with one bad param is refused as a whole: shiny comes before wings here but is
        // still not applied, as the final checks show.
        assertTrue(run("Steve /pokeedit Steve 1 shiny wings").contains("Invalid param!"));
        assertTrue(run("Steve /pokeedit Steve 1 n:lazyish").contains("Invalid nature given!"));
        // Levels must lie from 1 to 100, so 101 is refused.
        assertTrue(run("Steve /pokeedit Steve 1 level:101").contains("Invalid level given! Must be between 1 and 100!"));
        assertTrue(run("Steve /pokeedit Steve 1 ab:Overgrow").contains("Pikachu can not learn this ability!"));
        assertTrue(run("Steve /pokeedit Steve 1 ba:wooden").contains("Invalid ball type given!"));
        // Only known stat names may follow the ev prefix, so quickness makes the whole param
        // invalid.
        assertTrue(run("Steve /pokeedit Steve 1 evquickness:5").contains("Invalid param!"));
        assertTrue(run("Steve /pokeedit Steve 2 shiny").contains("You have nothing in that slot!"));
        assertFalse(nbt.func_74767_n("IsShiny"));
        assertEquals("Modest", nbt.func_74779_i("Nature"));
    }

    @Test
    void pokeEditKeepsEVsWithin510AndIVsWithin31() {
        NBTTagCompound nbt = give(steve, "Pikachu");
        // Params apply left to right. resetevs zeroes all EVs, then evhp:300 is cut to the
        // per-stat cap of 255. evattack:200 brings the total to 455, evspeed:100 gets only the 55
        // left before 510, and evdefence:10 gets nothing.
        run("Steve /pokeedit Steve 1 resetevs evhp:300 evattack:200 evspeed:100 evdefence:10");
        assertEquals(255, nbt.func_74762_e("EVHP"));
        assertEquals(200, nbt.func_74762_e("EVAttack"));
        assertEquals(55, nbt.func_74762_e("EVSpeed"));
        assertEquals(0, nbt.func_74762_e("EVDefence"));
        // At 510 only lowering applies; below it an EV may be raised up to the total again
        run("Steve /pokeedit Steve 1 evattack:-50 evdefence:60");
        assertEquals(150, nbt.func_74762_e("EVAttack"));
        assertEquals(50, nbt.func_74762_e("EVDefence"));
        // Each IV is clamped to the range 0 to 31 on its own, with no shared total; after
        // resetivs, every stat not named afterwards, such as IVDefence, stays at 0.
        run("Steve /pokeedit Steve 1 resetivs ivspeed:40 ivhp:-5 ivattack:7");
        assertEquals(31, nbt.func_74762_e("IVSpeed"));
        assertEquals(0, nbt.func_74762_e("IVHP"));
        assertEquals(7, nbt.func_74762_e("IVAttack"));
        assertEquals(0, nbt.func_74762_e("IVDefence"));
    }

    @Test
    void formEditSetsTheVariantOfAnythingButEggs() {
        NBTTagCompound nbt = give(steve, "Pikachu");
        assertTrue(run("Steve /formedit 1 2").contains("Pikachu's form has been successfully changed."));
        assertEquals(2, nbt.func_74762_e("Variant"));
        nbt.func_74757_a("isEgg", true);
        // The egg refusal must leave the variant set by the earlier edit.
        assertTrue(run("Steve /formedit 1 3").contains("You cannot change the form of an egg!"));
        assertEquals(2, nbt.func_74762_e("Variant"));
    }

    @Test
    void pokeColourReplacesAnEarlierColour() {
        NBTTagCompound nbt = give(steve, "Pikachu");
        run("Steve /pokecolor 1 green");
        // The colour is a formatting code placed before the name, with a white reset code after
        // it.
        assertEquals("\u00a7aPikachu\u00a7f", nbt.func_74779_i("Nickname"));
        // A new colour replaces the old code instead of stacking another one in front of it.
        run("Steve /pokecolor 1 aqua");
        assertTrue(nbt.func_74779_i("Nickname").startsWith("\u00a7bPikachu\u00a7f"));
        assertFalse(nbt.func_74779_i("Nickname").contains("\u00a7a"));
        // purple is not an accepted colour name, so the usage line comes back and the nickname
        // keeps aqua.
        assertTrue(run("Steve /pokecolor 1 purple").contains("/pokecolor <slot> <colour>"));
        assertTrue(nbt.func_74779_i("Nickname").startsWith("\u00a7bPikachu"));
    }

    @Test
    void pokeExpTurnsPlayerExperienceIntoPokemonExperience() {
        NBTTagCompound nbt = give(steve, "Pikachu lvl:5");
        // The console /xp gives Steve 300 experience points, the pool that /pokexp spends from.
        run("/xp 300 Steve");
        int exp = nbt.func_74762_e("EXP");
        // Asking for 400 of 300 points is refused before anything is spent.
        assertTrue(run("Steve /pokexp 1 400").contains("Not enough experience!"));
        run("Steve /pokexp 1 200");
        // After 200 of the 300 points are spent, the player's two experience fields read 100 and
        // 7.
        assertEquals(100, steve.field_71067_cb);
        assertEquals(7, steve.field_71068_ca);
        // Either field may show the gain, since the points can move the Pikachu up a level instead
        // of only raising its EXP.
        assertTrue(nbt.func_74762_e("EXP") > exp || nbt.func_74762_e("Level") > 5);
        assertTrue(run("Steve /pokexp 2 10").contains("There is no Pixelmon in that slot!"));
        // A failed transfer to an empty slot spends nothing.
        assertEquals(100, steve.field_71067_cb);
    }

    @Test
    void xpModSetsTheExperienceModifier() {
        // expModifier is a static config field that outlives the server, so the finally block puts
        // it back to 1.0 for later tests.
        try {
            assertTrue(run("Steve /xpmod 2.5").contains("Exp modifier is now 2.5"));
            assertEquals(2.5f, PixelmonConfig.expModifier);
        } finally {
            PixelmonConfig.expModifier = 1.0f;
        }
    }

    @Test
    void pokeResetSetsTheLevelAndClearsEVs() {
        NBTTagCompound nbt = give(alex, "Pikachu lvl:40");
        nbt.func_74768_a("EVSpeed", 200);
        assertTrue(run("Steve /pokereset Alex 1").contains("Alex's Pikachu was reset!"));
        // Without a level argument the Pokémon is reset to level 5, and its EVs are cleared as
        // well.
        assertEquals(5, nbt.func_74762_e("Level"));
        assertEquals(0, nbt.func_74762_e("EVSpeed"));
        // An optional last argument gives the level to reset to.
        run("Steve /pokereset Alex 1 20");
        assertEquals(20, nbt.func_74762_e("Level"));
    }

    @Test
    void learnMoveAddsAMoveTheSpeciesCanLearn() {
        NBTTagCompound nbt = give(steve, "Pikachu lvl:1");
        int moves = nbt.func_74762_e("PixelmonNumberMoves");
        // The player argument is optional, and a lower-case move name is matched and reported in
        // its proper case.
        assertTrue(run("Steve /learnmove 1 thunderbolt").contains("Pikachu learned Thunderbolt!"));
        assertEquals(moves + 1, nbt.func_74762_e("PixelmonNumberMoves"));
        assertTrue(run("Steve /learnmove Steve 1 Thunderbolt").contains("Pikachu has already learned this move!"));
        // Underscores in the typed name stand for spaces in the move's shown name.
        assertTrue(run("Steve /learnmove Steve 1 Vine_Whip").contains("Pikachu can not learn Vine Whip!"));
        assertTrue(run("Steve /learnmove Steve 1 Fly").contains("Invalid number or move name given!"));
        run("Steve /learnmove 1 thunder");
        // Once thunder is learned, Toxic is not added directly: it goes to the client's
        // replace-move screen, and the sender is told it was sent.
        assertTrue(run("Steve /learnmove 1 toxic").contains("Successfully sent the move to Steve's Pikachu"));
        assertTrue(steve.chat.contains("(client) replace move screen: Toxic"));
    }

    @Test
    void levellingTurnsLevellingOnOrOffForASlotOrTheParty() {
        NBTTagCompound first = give(alex, "Pikachu");
        NBTTagCompound second = give(alex, "Eevee");
        // Turning off slot 2 changes only that compound; DoesLevel stays true on slot 1.
        assertTrue(run("Steve /levelling Alex 2 off").contains("Successfully disabled \u00a73Alex\u00a72's Eevee's levelling"));
        assertFalse(second.func_74767_n("DoesLevel"));
        assertTrue(first.func_74767_n("DoesLevel"));
        // Without a slot number the setting covers the whole party.
        run("Steve /levelling Alex off");
        assertFalse(first.func_74767_n("DoesLevel"));
        // Alex is not an operator, so the command refuses him.
        assertTrue(run("Alex /levelling on").contains("You do not have permission to use this command"));
        give(steve, "Eevee").func_74757_a("DoesLevel", false);
        // With no player named, the sender's own party is changed.
        assertTrue(run("Steve /levelling on").contains("Successfully enabled levelling."));
        assertTrue(party(steve)[0].func_74767_n("DoesLevel"));
        assertTrue(run("Steve /levelling 7 on").contains("Bad slot: 7"));
    }

    @Test
    void evolveUsesTheFirstLevelEvolutionThatIsMet() {
        // The level 16 Bulbasaur evolves and its compound is renamed in place, while the level 15
        // one does not.
        NBTTagCompound nbt = give(steve, "Bulbasaur lvl:16");
        give(steve, "Bulbasaur lvl:15");
        assertTrue(run("Steve /evolve 1").contains("Your Bulbasaur evolved into Ivysaur!"));
        assertEquals("Ivysaur", nbt.func_74779_i("Name"));
        assertTrue(run("Steve /evolve 2").contains("Your Bulbasaur can't evolve right now!"));
    }

    /**
     * Records each unknown-type and unknown-condition evolution event in the order they are
     * posted, so a test can check both their kinds and their count.
     */
    public static class EvolutionEvents {
        final List<Event> posted = new ArrayList<>();

        @SubscribeEvent
        public void onType(UnknownEvolutionTypeEvent event) {
            posted.add(event);
        }

        @SubscribeEvent
        public void onCondition(UnknownEvolutionConditionEvent event) {
            posted.add(event);
        }
    }

    @Test
    void evolvePostsWhatItDoesNotKnowAndSkipsIt() {
        EvolutionEvents events = new EvolutionEvents();
        MinecraftForge.EVENT_BUS.register(events);
        // Machoke evolves by trade, as the trade simulation test shows, and /evolve posts this as
        // an unknown type and reports that Machoke cannot evolve.
        give(steve, "Machoke lvl:50");
        NBTTagCompound eevee = give(steve, "Eevee lvl:30");
        // Even with friendship at 255 the Eevee is not evolved; its condition is posted as unknown
        // and skipped.
        eevee.func_74768_a("Friendship", 255);
        assertTrue(run("Steve /evolve 1").contains("Your Machoke can't evolve right now!"));
        assertTrue(events.posted.get(0) instanceof UnknownEvolutionTypeEvent);
        assertTrue(run("Steve /evolve 2").contains("Your Eevee can't evolve right now!"));
        assertTrue(events.posted.get(1) instanceof UnknownEvolutionConditionEvent);
        // Exactly two events means each /evolve call posted only one.
        assertEquals(2, events.posted.size());
        assertEquals("Eevee", eevee.func_74779_i("Name"));
    }

    @Test
    void tradeSimEvolvesThroughATrade() {
        NBTTagCompound nbt = give(steve, "Machoke");
        give(steve, "Pikachu");
        // The simulated trade evolves Machoke into Machamp and also announces it in the player's
        // chat.
        assertTrue(run("Steve /tradesim 1").contains("Simulation complete!"));
        assertEquals("Machamp", nbt.func_74779_i("Name"));
        assertTrue(steve.chat.contains("Machoke evolved into Machamp!"));
        // Naming eevee as the trade partner leaves the Pikachu unchanged.
        run("Steve /tradesim 2 eevee");
        assertEquals("Pikachu", party(steve)[1].func_74779_i("Name"));
        // A species the game does not have is reported instead of simulated.
        assertTrue(run("Steve /tradesim 2 agumon").contains("Unknown Pok\u00e9mon that"));
    }
}
