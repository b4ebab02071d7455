/*
 * Drives /breed, /hatch and /breeding as Steve, checking both the chat replies and the party
 * compounds. The tests pin down when a cooldown starts: a successful breed or hatch starts one,
 * and each refusal leaves the command free. Two tests stop and restart the server in the same
 * folder. One changes the cooldown in config/lanrolor.cfg; the other shows that the cooldowns file
 * written on stop is read back on start.
 */
package com.lanrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.nbt.NBTTagCompound;

import org.junit.jupiter.api.Test;

class BreedingTest extends ServerTest {
    @Test
    void breedMakesAnEggOfTheFirstStageAndStartsTheCooldown() {
        give(steve, "Ivysaur g:f lvl:20");
        give(steve, "Bulbasaur g:m");
        // Slot 1 is the female Ivysaur, and the egg lands in the first free slot, index 2, named
        // after the first stage, Bulbasaur, not Ivysaur.
        assertTrue(run("Steve /breed 1 2").contains("Ivysaur and Bulbasaur have bred and created an egg!"));
        assertTrue(party(steve)[2].func_74767_n("isEgg"));
        assertEquals("Bulbasaur", party(steve)[2].func_74779_i("Name"));
        assertTrue(run("Steve /breed 1 2").contains("You may use this command again in"));
        // The refused second breed must not have added a second egg at index 3.
        assertNull(party(steve)[3]);
    }

    @Test
    void failedBreedsLeaveNoCooldown() {
        give(steve, "Bulbasaur g:m");
        give(steve, "Mewtwo");
        give(steve, "Bulbasaur g:m");
        give(steve, "Bulbasaur g:f");
        assertTrue(run("Steve /breed 1 1").contains("You cannot breed a Pokemon with itself!"));
        assertTrue(run("Steve /breed 1 2").contains("Bulbasaur doesn't get along well with Mewtwo"));
        assertTrue(run("Steve /breed 1 3").contains("Bulbasaur doesn't get along well with Bulbasaur"));
        assertTrue(run("Steve /breed x 2").contains("Invalid number given!"));
        assertTrue(run("Steve /breed 1 5").contains("There is no Pixelmon in that slot!"));
        assertTrue(run("Steve /breed 1").contains("/breed <party slot #1> <party slot #2>"));
        // Slots 3 and 4 are a male and a female Bulbasaur; this breed succeeds only because none
        // of the six refusals above started the cooldown.
        assertTrue(run("Steve /breed 3 4").contains("have bred and created an egg!"));
    }

    @Test
    void hatchHatchesAnEggOnceACooldown() {
        NBTTagCompound egg = give(steve, "Eevee");
        egg.func_74757_a("isEgg", true);
        give(steve, "Pikachu").func_74757_a("isEgg", true);
        assertTrue(run("Steve /hatch 1").contains("Your egg hatched into an Eevee!"));
        assertFalse(egg.func_74767_n("isEgg"));
        // Hatching also stores the hatching player's name as the original trainer.
        assertEquals("Steve", egg.func_74779_i("originalTrainer"));
        assertTrue(run("Steve /hatch 2").contains("You may use this command again in"));
    }

    @Test
    void hatchRefusesNonEggsWithoutStartingTheCooldown() {
        give(steve, "Pikachu");
        assertTrue(run("Steve /hatch 1").contains("This slot does not contain an egg."));
        assertTrue(run("Steve /hatch 2").contains("You have nothing in that slot!"));
        // Slots are 1-based, so 7 is past the six-slot party.
        assertTrue(run("Steve /hatch 7").contains("Slot number must be between 1 and 6."));
        give(steve, "Pikachu").func_74757_a("isEgg", true);
        // This hatch succeeds only because the three refusals above set no cooldown.
        assertTrue(run("Steve /hatch 2").contains("Your egg hatched into a Pikachu!"));
    }

    @Test
    void breedingNoticeComesOnATickOnceTheCooldownIsUp() throws Exception {
        // The server started for this test is stopped so the config can be written before the mod
        // reads it on the next start().
        server.stop();
        File config = new File(dir.toFile(), "config/lanrolor.cfg");
        config.getParentFile().mkdirs();
        // The test waits 350 ms against a breedCooldown of 300, so the value is treated as
        // milliseconds; the default written to the file is 60000.
        Files.write(config.toPath(), "general {\n    I:breedCooldown=300\n}\n".getBytes(StandardCharsets.UTF_8));
        start();
        give(steve, "Bulbasaur g:m");
        give(steve, "Bulbasaur g:f");
        assertTrue(run("Steve /breeding true").contains("/breed notification set to true"));
        run("Steve /breed 1 2");
        // A tick right after the breed must not send the notice, since the 300 ms have not yet
        // passed.
        server.tick();
        assertFalse(String.join("", steve.chat).contains("cooldown is up"));
        Thread.sleep(350);
        server.tick();
        // The notice arrives on the tick after the cooldown ends, not on its own during the sleep.
        assertTrue(steve.chat.get(steve.chat.size() - 1).contains("Your /breed cooldown is up!"));
    }

    @Test
    void cooldownsAreKeptAcrossARestart() throws Exception {
        give(steve, "Bulbasaur g:m");
        give(steve, "Bulbasaur g:f");
        run("Steve /breed 1 2");
        run("Steve /breeding true");
        run("Steve /hatch 3");
        server.stop();
        // Stopping the server writes config/cooldowns.cfg, which keeps the notify choice as a list
        // entry.
        String saved = new String(Files.readAllBytes(new File(dir.toFile(), "config/cooldowns.cfg").toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.matches("(?s).*S:NotifyBoolean <\\s+true\\s+>.*"), saved);
        start();
        give(steve, "Bulbasaur g:m");
        give(steve, "Bulbasaur g:f");
        give(steve, "Pikachu").func_74757_a("isEgg", true);
        // After the restart both commands still refuse, so the cooldowns begun before the stop
        // were read back from the file.
        assertTrue(run("Steve /breed 1 2").contains("You may use this command again in"));
        assertTrue(run("Steve /hatch 3").contains("You may use this command again in"));
    }
}
