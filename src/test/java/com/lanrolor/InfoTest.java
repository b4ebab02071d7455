/*
 * Checks the lookup commands /tms, /movelist and /wiki, tab completion for many commands, and the
 * reading of config/lanrolor.cfg. Species names are matched ignoring case and shown in their
 * proper case. The config test stops the server, edits the written file and starts again in the
 * same folder to show that a changed notifyOPs is read back.
 */
package com.lanrolor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class InfoTest extends ServerTest {
    @Test
    void tmsListsTheSpeciesTMAndHMMoves() {
        // The species name is typed in upper case but shown as Pikachu.
        String told = run("Steve /tms PIKACHU");
        assertTrue(told.startsWith("\u00a7bPikachu's TM/HM List:\nThunderbolt\u00a7a, Thunder\u00a7a, "));
        assertTrue(run("Steve /tms Agumon").contains("Agumon is not in game!"));
    }

    @Test
    void moveListListsLevelTutorAndEggMoves() {
        String told = run("Steve /movelist machop");
        assertTrue(told.startsWith("\u00a7bMachop's Move List:\n\u00a7aLow Kick\u00a7a, Growl\u00a7a, "));
        // Duplicate entries are kept: Dynamic Punch appears twice near the end of the list.
        assertTrue(told.endsWith("Dynamic Punch\u00a7a, Dynamic Punch\u00a7a, Quick Attack"));
    }

    @Test
    void wikiLinksTheSpeciesPage() {
        // Any mix of case finds the species, and the link is built from its proper name.
        assertEquals("\u00a7bClick here for Eevee's wiki page {link: https://generationsmod.com/index.php?title=Eevee}", run("Steve /wiki eEVEE"));
        assertEquals("\u00a7cDigimon is not in game!", run("Steve /wiki Digimon"));
        assertEquals("\u00a7c/wiki <pokemon>", run("Steve /wiki"));
    }

    @Test
    void tabCompletesEachCommandsArguments() {
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), tab("Steve", "breed "));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), tab("Steve", "breed 1 "));
        // Player names complete from the typed start, ignoring case, so a gives Alex.
        assertEquals(Arrays.asList("Alex"), tab("Steve", "comptake a"));
        assertEquals(Arrays.asList("gold", "gray", "green"), tab("Steve", "pokecolor 1 g"));
        assertEquals(Arrays.asList("Machop", "Machoke", "Machamp"), tab("Steve", "tms mach"));
        // Matches come in the species list's order, not sorted, so Mewtwo comes before Mew.
        assertEquals(Arrays.asList("Mewtwo", "Mew"), tab("Steve", "wiki me"));
        assertEquals(Arrays.asList("trader", "trainer", "tutor"), tab("Steve", "pokenpckill t"));
        assertEquals(Arrays.asList("pc", "party"), tab("Steve", "pokedel Alex p"));
        // For Alex, who unlike Steve is not an operator, the same input completes to nothing.
        assertEquals(Collections.emptyList(), tab("Alex", "breed "));
    }

    @Test
    void tabCompletesPokeEditParamsAfterTheirPrefix() {
        give(alex, "Pikachu");
        // The nature: prefix is kept as typed and only the rest is matched, so ad gives Adamant.
        assertEquals(Arrays.asList("nature:Adamant"), tab("Steve", "pokeedit Alex 1 nature:ad"));
        assertEquals(Arrays.asList("n:Modest", "n:Mild"), tab("Steve", "pokeedit Alex 1 n:m"));
        assertEquals(Arrays.asList("ab:LightningRod"), tab("Steve", "pokeedit Alex 1 ab:l"));
        // Without a prefix the whole word is matched ignoring case, and each match keeps its own
        // case.
        assertEquals(Arrays.asList("evSpecialAttack", "evSpecialDefence", "evSpeed"), tab("Steve", "pokeedit Alex 1 evsp"));
        // An empty last word lists every param, including prefixes such as nature: that take a
        // value.
        assertTrue(tab("Steve", "pokeedit Alex 1 ").containsAll(Arrays.asList("nature:", "shiny", "resetivs")));
    }

    @Test
    void configIsWrittenWithItsDefaultsAndReadBack() throws Exception {
        File file = new File(dir.toFile(), "config/lanrolor.cfg");
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The defaults are written on the first start; =1.0 only checks that some setting defaults
        // to 1.0.
        for (String setting : Arrays.asList("B:allowNotifications=true", "I:breedCooldown=60000", "I:hatchCooldown=60000", "B:notifyOPs=true", "=1.0", "B:allowRandomLegendaries=false"))
            assertTrue(written.contains(setting), setting);
        run("Steve /pokekill");
        // With notifyOPs on, /pokekill is broadcast to the console with the sender's name in
        // brackets.
        assertTrue(server.chat.contains("\u00a77[Steve: Steve butchered 0 pixelmon!]"));

        server.stop();
        // Only notifyOPs is changed in the written file before the next start reads it.
        Files.write(file.toPath(), written.replace("B:notifyOPs=true", "B:notifyOPs=false").getBytes(StandardCharsets.UTF_8));
        start();
        run("Steve /pokekill");
        // With notifyOPs off, no butchered message reaches the console.
        assertFalse(String.join("", server.chat).contains("butchered"));
    }
}
