/*
 * Checks the commands that move Pokémon between players, parties and computers, delete or clone
 * them, or act on sent-out entities and held fossils. Each test reads party slots through party
 * and computer boxes through pc, both straight from the Pixelmon storage, so the checks see
 * exactly what the command left there. Canceler hooks the Forge event bus to show that canceling a
 * gift or receive event stops the transfer. In that case both players' storage stays unchanged and
 * the sender is told nothing.
 */
package com.lanrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrolor.api.event.PokegiftEvent;
import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.api.events.PixelmonReceivedEvent;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.storage.PixelmonStorage;
import com.pixelmongenerations.core.storage.PlayerComputerStorage;
import com.pixelmongenerations.core.util.PixelmonMethods;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.jupiter.api.Test;

class TransferTest extends ServerTest {
    /** Cancels every event of the given kind. */
    public static class Canceler {
        /**
         * The event class to cancel; subclasses match as well, since the check uses isInstance.
         */
        final Class<? extends Event> kind;

        Canceler(Class<? extends Event> kind) {
            this.kind = kind;
        }

        /**
         * Subscribes to the base Event type, so it is called for every posted event but cancels
         * only those of kind.
         */
        @SubscribeEvent
        public void on(Event event) {
            if (kind.isInstance(event))
                event.setCanceled(true);
        }
    }

    private PlayerComputerStorage pc(EntityPlayerMP player) {
        // Gives the player's computer storage, with boxes and positions numbered from 0.
        return PixelmonStorage.computerManager.getPlayerStorage(player);
    }

    @Test
    void pokeTakeMovesAPartyPokemonToTheSender() {
        give(alex, "Pikachu");
        NBTTagCompound taken = give(alex, "Eevee");
        // Slot numbers are 1-based, so 2 takes the Eevee from index 1.
        assertTrue(run("Steve /poketake Alex 2").contains("You took Eevee from Alex!"));
        // The taken slot is emptied, not filled by moving later slots up.
        assertNull(party(alex)[1]);
        assertEquals("Eevee", party(steve)[0].func_74779_i("Name"));
        // The matching IV shows the same stored data moved across, not a fresh Pokémon of that
        // species.
        assertEquals(taken.func_74762_e("IVAttack"), party(steve)[0].func_74762_e("IVAttack"));
        assertTrue(run("Steve /poketake Alex 2").contains("They have nothing in that slot!"));
        // 0 is below the 1 to 6 range of party slots.
        assertTrue(run("Steve /poketake Alex 0").contains("Slot number must be between 1 and 6."));
    }

    @Test
    void giftSendsAPokemonButNeverTheLastOne() {
        give(steve, "Pikachu");
        // /pokesell behaves the same as /pokegift here, and a party of one cannot give away its
        // only Pokémon.
        assertTrue(run("Steve /pokesell Alex 1").contains("You must have more than one pokemon in your party to do this."));
        give(steve, "Eevee");
        assertTrue(run("Steve /pokegift Alex 1").contains("You successfully gave Alex your Pikachu!"));
        assertNull(party(steve)[0]);
        assertEquals("Pikachu", party(alex)[0].func_74779_i("Name"));
        assertTrue(alex.chat.contains("\u00a7aSteve has sent you Pikachu!"));
        // The console has no party, so the command needs a player as sender.
        assertTrue(run("/pokesell Alex 2").contains("Only players can use this command"));
    }

    @Test
    void aCanceledEventStopsTheGift() {
        give(steve, "Pikachu");
        give(steve, "Eevee");
        // Each event kind is tried on its own: its canceler is registered, the gift is run, and
        // the canceler is removed before the next kind.
        for (Class<? extends Event> kind : Arrays.asList(PixelmonReceivedEvent.class, PokegiftEvent.class)) {
            Canceler canceler = new Canceler(kind);
            MinecraftForge.EVENT_BUS.register(canceler);
            // A canceled gift gives the sender no reply at all.
            assertEquals("", run("Steve /pokesell Alex 1"));
            MinecraftForge.EVENT_BUS.unregister(canceler);
            assertNotNull(party(steve)[0]);
            assertNull(party(alex)[0]);
        }
    }

    @Test
    void compTakeMovesAComputerPokemonToTheSender() {
        NBTTagCompound nbt = give(alex, "Eevee");
        // Box 1, position 4 in 0-based numbers is box 2, position 5 in the command's 1-based
        // numbers.
        pc(alex).changePokemon(1, 4, nbt);
        assertTrue(run("Steve /comptake Alex 2 5").contains("You took Eevee from Alex's computer!"));
        assertNull(pc(alex).getBox(1).getNBTByPosition(4));
        assertEquals("Eevee", party(steve)[0].func_74779_i("Name"));
        assertTrue(run("Steve /comptake Alex 2 5").contains("They have nothing in that position!"));
        // Boxes run from 1 to 30, so 31 is refused.
        assertTrue(run("Steve /comptake Alex 31 5").contains("Box number must be between 1 and 30."));
    }

    @Test
    void pokeCloneAddsACopyWithItsOwnID() {
        NBTTagCompound original = give(alex, "Pikachu lvl:33");
        assertTrue(run("Steve /pokeclone Alex 1").contains("You cloned Alex's Pikachu!"));
        // The clone goes to the next free slot, index 1.
        NBTTagCompound clone = party(alex)[1];
        assertEquals(33, clone.func_74762_e("Level"));
        assertEquals(original.func_74762_e("IVSpeed"), clone.func_74762_e("IVSpeed"));
        // Unlike a taken Pokémon, the copy gets an ID of its own, while the original compound
        // stays in slot 1 as the same object.
        assertFalse(Arrays.equals(PixelmonMethods.getID(original), PixelmonMethods.getID(clone)));
        assertSame(original, party(alex)[0]);

        // With receiving canceled, the clone command gives no reply and no third slot fills.
        MinecraftForge.EVENT_BUS.register(new Canceler(PixelmonReceivedEvent.class));
        assertEquals("", run("Steve /pokeclone Alex 1"));
        assertNull(party(alex)[2]);
    }

    @Test
    void pokeDelPreviewsASpecAndDeletesOnlyWithConfirm() {
        give(alex, "Pikachu");
        give(alex, "Eevee");
        give(alex, "Pikachu");
        // A species spec only previews the matches, here 2 Pikachu; nothing is deleted without
        // confirm.
        assertTrue(run("Steve /pokedel Alex party pikachu").contains("Warning - 2 Pokemon will be deleted"));
        assertNotNull(party(alex)[0]);
        // lvl:5 matches all three, listed in party order.
        assertTrue(run("Steve /pokedel Alex party lvl:5").contains("The following 3 Pokemon will be deleted: Pikachu, Eevee, Pikachu"));
        // Adding confirm deletes the matches of that spec.
        assertTrue(run("Steve /pokedel Alex party pikachu confirm").contains("Successfully deleted 2 Pokemon"));
        assertNull(party(alex)[0]);
        // The Eevee stays at index 1; deleted slots are left empty, not closed up.
        assertEquals("Eevee", party(alex)[1].func_74779_i("Name"));
        assertTrue(run("Steve /pokedel Alex party mew").contains("No matches"));
    }

    @Test
    void pokeDelDeletesASlotOrAComputerPosition() {
        give(alex, "Pikachu");
        NBTTagCompound eevee = give(alex, "Eevee");
        pc(alex).changePokemon(0, 2, eevee);
        assertTrue(run("Steve /pokedel Alex party 1").contains("Deleted Alex's Pikachu"));
        assertNull(party(alex)[0]);
        // pc 1 3 is box index 0, position index 2 in the storage's numbers.
        assertTrue(run("Steve /pokedel Alex pc 1 3").contains("Deleted Alex's Eevee"));
        assertNull(pc(alex).getBox(0).getNBTByPosition(2));
        assertTrue(run("Steve /pokedel Alex party 1").contains("No Pokemon in slot"));
        // A slot past 6 or a position past 30 gets the same message as a bad spec.
        assertTrue(run("Steve /pokedel Alex party 7").contains("Invalid slot or Pokemon spec!"));
        assertTrue(run("Steve /pokedel Alex pc 1 31").contains("Invalid slot or Pokemon spec!"));
    }

    @Test
    void pokeRestartEmptiesPartyAndComputerOnlyWhenConfirmed() {
        give(alex, "Pikachu");
        pc(alex).changePokemon(3, 3, give(alex, "Eevee"));
        // Without confirm the command only asks, and the party is left as it was.
        assertTrue(run("Steve /pokerestart Alex").contains("Are you sure? Add 'confirm' to the command to restart Alex's Pokemon"));
        assertNotNull(party(alex)[0]);
        assertTrue(run("Steve /pokerestart Alex confirm").contains("Successfully restarted Alex's Pokemon"));
        assertNull(party(alex)[0]);
        assertNull(pc(alex).getBox(3).getNBTByPosition(3));
        // Restarting also clears starterPicked and opens the starter screen on Alex's client.
        assertFalse(PixelmonHelper.getPlayerStorage(alex).starterPicked);
        assertTrue(alex.chat.contains("(client) starter screen"));
    }

    @Test
    void pokeRetrieveTakesSentOutPokemonBack() {
        give(alex, "Pikachu");
        give(steve, "Eevee");
        EntityPixelmon alexs = PixelmonHelper.getPlayerStorage(alex).sendOutFromPosition(0, alex.field_70170_p);
        EntityPixelmon steves = PixelmonHelper.getPlayerStorage(steve).sendOutFromPosition(0, steve.field_70170_p);
        // Naming a player retrieves only that player's sent-out Pokémon; Steve's entity keeps its
        // flag false.
        assertTrue(run("Steve /pokeretrieve Alex").contains("You have retrieved Alex's Pokemon!"));
        assertTrue(alexs.field_70128_L);
        assertFalse(steves.field_70128_L);
        // With no argument, the sender's own sent-out Pokémon are retrieved.
        assertTrue(run("Steve /pokeretrieve").contains("You have retrieved all of your Pok\u00e9mon"));
        assertTrue(steves.field_70128_L);
        alexs = PixelmonHelper.getPlayerStorage(alex).sendOutFromPosition(0, alex.field_70170_p);
        // all returns every player's sent-out Pokémon.
        assertTrue(run("Steve /pokeretrieve all").contains("All pixelmon were returned to their pokeballs"));
        assertTrue(alexs.field_70128_L);
    }

    @Test
    void pokeFaintFaintsTheWholeParty() {
        give(alex, "Pikachu");
        give(alex, "Eevee");
        assertTrue(run("Steve /pokefaint Alex").contains("Successfully fainted Alex's Party!"));
        for (int i = 0; i < 2; i++) {
            // Both given Pokémon end with 0 health and the fainted flag set, and Alex is told.
            assertEquals(0, party(alex)[i].func_74762_e("Health"));
            assertTrue(party(alex)[i].func_74767_n("IsFainted"));
        }
        assertTrue(alex.chat.contains("\u00a7cYour Party has been fainted."));
    }

    @Test
    void starterOpensTheScreenUnlessAStarterIsKept() {
        // With no player named, the starter screen opens for the sender.
        run("Steve /starter");
        assertTrue(steve.chat.contains("(client) starter screen"));
        give(alex, "Pikachu");
        PixelmonHelper.getPlayerStorage(alex).starterPicked = true;
        // A player who holds a Pokémon and has starterPicked set is refused the screen.
        assertTrue(run("Steve /starter Alex").contains("Sorry but that player cannot pick a starter"));
    }

    @Test
    void pcOpensTheComputer() throws InterruptedException {
        // The PC contents reach the client without a tick, so this loop only waits, up to 100 × 20
        // ms.
        run("Steve /pc");
        for (int i = 0; i < 100 && !steve.chat.contains("(client) PC contents: 0 Pok\u00e9mon in 30 boxes"); i++)
            Thread.sleep(20);
        Thread.sleep(100);
        // The GUI and sound wait for the server's thread, at its next tick
        assertFalse(steve.chat.contains("(client) opened GUI 0 of pixelmon"));
        // Each pass ticks the server, up to 100 times, until the sound message shows that the
        // queued GUI and sound have run.
        for (int i = 0; i < 100 && !steve.chat.contains("(client) sound pixelmon:pc (BLOCKS)"); i++) {
            server.tick();
            Thread.sleep(20);
        }
        assertTrue(steve.chat.contains("(client) opened GUI 0 of pixelmon"));
        // While a GUI counts as open, the command is refused.
        PixelmonHelper.getPlayerStorage(steve).guiOpened = true;
        assertTrue(run("Steve /pc").contains("You can't do that right now!"));
    }

    @Test
    void redeemFossilGivesItsPokemonForOneOrAllOfTheStack() {
        // The console gives Steve three helix fossils, which end up in his main hand.
        run("/give Steve helix_fossil 3");
        // Without all, one fossil is redeemed, leaving 2 in the stack.
        assertTrue(run("Steve /redeemfossil").contains("You've successfully redeemed a \u00a73Omanyte"));
        assertEquals(2, steve.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
        // all redeems the 2 left, so the third Omanyte sits at index 2 at level 1, and the hand
        // ends up empty.
        assertTrue(run("Steve /redeemfossil all").contains("You've successfully redeemed 2 \u00a73Omanyte"));
        assertEquals("Omanyte", party(steve)[2].func_74779_i("Name"));
        assertEquals(1, party(steve)[2].func_74762_e("Level"));
        assertTrue(steve.func_184586_b(EnumHand.MAIN_HAND).func_190926_b());
        assertTrue(run("Steve /redeemfossil").contains("The item in your hand is not a fossil"));
        run("/give Steve covered_dome_fossil");
        // The covered dome fossil redeems as Kabuto.
        assertTrue(run("Steve /redeemfossil").contains("redeemed a \u00a73Kabuto"));
        run("/give Steve fish_fossil");
        // A fish fossil is refused until it has been combined.
        assertTrue(run("Steve /redeemfossil").contains("You must combine this fossil first!"));
    }
}
