package com.lanrolor;

import com.lanrolor.util.PixelmonHelper;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the mod in a fresh folder, Steve an operator and Alex not, and
 * stops it after each test, which runs the mod's onServerStop.
 */
abstract class ServerTest {
    @TempDir
    Path dir;
    MinecraftServer server;
    EntityPlayerMP steve;
    EntityPlayerMP alex;

    @BeforeEach
    void start() {
        server = ServerLaunchWrapper.start(dir.toFile(), "com.lanrolor.LanroLor", "Steve", "Alex");
        steve = server.func_184103_al().func_152612_a("Steve");
        alex = server.func_184103_al().func_152612_a("Alex");
        server.runLine("/op Steve");
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    /** Runs an input line, "Steve /cmd ..." or "/cmd ...", and gives what its sender was told. */
    String run(String line) {
        // A console line reads the server's chat; any other line reads the chat of the player
        // named by its first word.
        List<String> chat = line.startsWith("/") ? server.chat : server.func_184103_al().func_152612_a(line.split(" ")[0]).chat;
        // Only lines added by this run are returned.
        int before = chat.size();
        server.runLine(line);
        return String.join("\n", new ArrayList<>(chat.subList(before, chat.size())));
    }

    /** Gives the player a Pokémon from a spec with /pokegive and returns its stored compound. */
    NBTTagCompound give(EntityPlayerMP player, String spec) {
        // The party is copied before the give, so the first compound not in the copy is the new
        // one.
        List<NBTTagCompound> before = Arrays.asList(party(player).clone());
        server.runLine("/pokegive " + player.func_70005_c_() + " " + spec);
        for (NBTTagCompound nbt : party(player)) {
            // The returned compound is the one stored in the party, so tests change the Pokémon
            // through it.
            if (nbt != null && !before.contains(nbt))
                return nbt;
        }
        // Fails when the party gained no new compound.
        throw new AssertionError("No Pokemon given for " + spec);
    }

    NBTTagCompound[] party(EntityPlayerMP player) {
        return PixelmonHelper.getPlayerStorage(player).partyPokemon;
    }

    List<String> tab(String sender, String input) {
        return server.func_71187_D().func_180524_a(server.func_184103_al().func_152612_a(sender), input, null);
    }
}
