/*
 * Tests five server commands (/pokerandom, /randomlegend, /pspawn, /pokekill and /pokenpckill) by
 * sending command text through run. Each test then checks the returned chat together with party
 * compounds or the entities loaded in the first world. A leading player name, as in "Steve
 * /pokekill", makes that player the sender, while text without one is issued as the server. Tests
 * that remove entities call server.tick() before counting what is left.
 */
package com.lanrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.common.battle.BattleControllerBase;
import com.pixelmongenerations.common.battle.BattleRegistry;
import com.pixelmongenerations.common.battle.PixelmonWrapper;
import com.pixelmongenerations.common.entity.npcs.EntityNPC;
import com.pixelmongenerations.common.entity.npcs.NPCTrainer;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.enums.EnumSpecies;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;

import org.junit.jupiter.api.Test;

class WorldTest extends ServerTest {
    /**
     * The result keeps the entity list order of the first world, so tests that index it depend on
     * the order in which entities were spawned.
     */
    private List<Entity> loaded(Class<?> kind) {
        return server.field_71305_c[0].field_72996_f.stream().filter(kind::isInstance).collect(Collectors.toList());
    }

    @Test
    void pokeRandomGivesOneOrEveryPlayerANonLegendary() {
        // "Al" is only a prefix of Alex, yet the Pokémon lands in Alex's party, so the target
        // accepts a name prefix; lvl:9 is read as a spec word and shows up as Level 9.
        assertTrue(run("Steve /pokerandom Al lvl:9").startsWith("\u00a7aYou randomly gave a "));
        assertEquals(9, party(alex)[0].func_74762_e("Level"));
        assertFalse(EnumSpecies.legendaries.contains(party(alex)[0].func_74779_i("Name")));
        // @a reaches both players, which is why Alex's second slot and Steve's first slot are
        // filled afterwards.
        assertTrue(run("Steve /pokerandom @a").contains("You randomly gave a Pokemon to 2 Players!"));
        assertNotNull(party(alex)[1]);
        assertNotNull(party(steve)[0]);
        // An unknown target fails both with and without a sender, and the check on Steve's second
        // slot shows that the failed run gave the sender nothing.
        assertTrue(run("/pokerandom Zed").contains("Player not found: \u00a73Zed"));
        assertTrue(run("Steve /pokerandom Zed lvl:9").contains("Player not found: \u00a73Zed"));
        assertNull(party(steve)[1]);
    }

    @Test
    void randomLegendGivesALegendaryOrUltraBeast() {
        assertTrue(run("Steve /randomlegend Alex").contains("to Alex"));
        // Only these three names pass, so every species the command can choose here must be one of
        // them.
        assertTrue(Arrays.asList("Mewtwo", "Mew", "Nihilego").contains(party(alex)[0].func_74779_i("Name")));
    }

    @Test
    void pspawnReadsCoordinatesAWorldOrAPlayer() {
        // "world" follows the three coordinates and "s" is a spec word; only the -5 coordinate is
        // asserted, and a Pokémon spawned by the command must not despawn.
        assertTrue(run("Steve /pspawn pikachu 10 64 -5 world s").contains("Spawned Pikachu"));
        EntityPixelmon spawned = (EntityPixelmon) loaded(EntityPixelmon.class).get(0);
        assertEquals(-5, spawned.field_70161_v);
        assertFalse(spawned.canDespawn);
        alex.func_70107_b(7, 70, 8);
        // With a player named, the numbers after it are not the position: Eevee's field_70163_u is
        // 70, Alex's height, not 2.
        run("/pspawn eevee Alex 1 2 3");
        EntityPixelmon eevee = (EntityPixelmon) loaded(EntityPixelmon.class).get(1);
        assertEquals("Eevee", eevee.func_70005_c_());
        assertEquals(70, eevee.field_70163_u);
        // Each malformed call names what is missing and spawns nothing, so the count stays at the
        // two earlier spawns.
        assertTrue(run("Steve /pspawn 1 2 3").contains("Missing argument: Pokemon name"));
        assertTrue(run("Steve /pspawn pikachu 1 2 world").contains("Missing at least one of the x y z arguments (or player)"));
        assertTrue(run("Steve /pspawn pikachu 1 2 3").contains("Missing argument: world (or player)"));
        assertEquals(2, loaded(EntityPixelmon.class).size());
    }

    @Test
    void pokeKillRemovesWildPokemonNotInAWildBattle() {
        run("/pspawn pikachu 0 64 0 world");
        run("/pspawn eevee 0 64 0 world");
        run("/pspawn mew 0 64 0 world");
        give(steve, "Machop");
        EntityPixelmon owned = PixelmonHelper.getPlayerStorage(steve).sendOutFromPosition(0, steve.field_70170_p);
        // Indices 1 and 2 are Eevee and Mew because the three wild spawns came before the Machop
        // was sent out.
        List<Entity> wild = loaded(EntityPixelmon.class);
        EntityPixelmon eevee = (EntityPixelmon) wild.get(1);
        EntityPixelmon mew = (EntityPixelmon) wild.get(2);
        // A battle of two wild Pokémon protects both, so the first kill removes only Pikachu and
        // skips the owned Machop.
        BattleControllerBase wildBattle = new BattleControllerBase(new PixelmonWrapper(eevee), new PixelmonWrapper(mew));
        assertTrue(run("Steve /pokekill").contains("You've killed 1 pixelmon!"));
        server.tick();
        BattleRegistry.endBattle(wildBattle);
        // Once that battle ends, Mew joins a battle with an owned Pokémon, which does not protect
        // it, so the second kill removes Eevee and Mew.
        new BattleControllerBase(new PixelmonWrapper(mew), new PixelmonWrapper(owned));
        assertTrue(run("Steve /pokekill").contains("You've killed 2 pixelmon!"));
        server.tick();
        assertEquals(Arrays.asList(owned), loaded(EntityPixelmon.class));
    }

    @Test
    void pokeNpcKillRemovesOneKindAndSparesTrainersInBattle() {
        run("/summon trainer");
        run("/summon trainer");
        run("/summon nursejoy");
        run("/summon tutor");
        ((NPCTrainer) loaded(NPCTrainer.class).get(0)).battleController = new BattleControllerBase();
        // The first trainer was given a battle controller just before, so one trainer is spared
        // and reported in the second message.
        String told = run("/pokenpckill trainer");
        // A § followed by a letter is a Minecraft formatting code, so it is part of the compared
        // text.
        assertTrue(told.contains("\u00a7a1 \"trainer\" NPCs are now deceased."));
        assertTrue(told.contains("\u00a7c1 Trainers were in battle and not killed!"));
        assertTrue(run("/pokenpckill doctor").contains("1 \"doctor\" NPCs are now deceased."));
        assertTrue(run("/pokenpckill shop").contains("No \"shop\" NPCs were killed."));
        // Type names are case-sensitive: "Trainer" is rejected while "trainer" worked.
        assertTrue(run("/pokenpckill Trainer").contains("Trainer is not a valid Pixelmon NPC type"));
        // A kill issued by the server is also broadcast into Steve's chat.
        assertTrue(steve.chat.contains("\u00a77[Server: Server butchered 1 \"doctor\" NPCs!]"));
        server.tick();
        // Left after the tick are the trainer in battle and the tutor.
        assertEquals(2, loaded(EntityNPC.class).size());
    }
}
