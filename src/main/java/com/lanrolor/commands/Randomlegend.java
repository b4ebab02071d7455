/*
 * Gives a named player one randomly chosen legendary or ultra beast, created as a new entity in
 * that player's world. getRandomLegend supplies the species. A PokemonSpec built from the
 * remaining arguments is then applied to the entity, which is added to the player's party through
 * PixelmonStorage. With no arguments only the usage text is sent.
 */
package com.lanrolor.commands;

import com.pixelmongenerations.api.pokemon.PokemonSpec;
import com.pixelmongenerations.common.entity.pixelmon.Entity3HasStats;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonConfig;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PixelmonStorage;
import com.pixelmongenerations.core.storage.PlayerStorage;
import com.pixelmongenerations.core.util.helper.RandomHelper;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

public class Randomlegend extends CommandBase {
    @Override
    public String func_71517_b() {
        return "randomlegend";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/randomlegend <player> [pokemon args]";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if(args.length >= 1) {
            EntityPlayerMP player = func_184888_a(server, sender, args[0]);
            // The Optional from getPlayerStorage is unwrapped with get, which throws
            // NoSuchElementException when it is empty; nothing in this method catches that.
            PlayerStorage storage = PixelmonStorage.pokeBallManager.getPlayerStorage(player).get();

            // The entity is created from the random species name and cast to EntityPixelmon before
            // any spec is applied.
            EntityPixelmon pixelmon = (EntityPixelmon) PixelmonEntityList.createEntityByName(getRandomLegend().name, player.func_130014_f_());

            // The spec is built from the arguments after the player name in args[0].
            PokemonSpec.from(Arrays.copyOfRange(args, 1, args.length)).apply(pixelmon);

            storage.addToParty(pixelmon);

            // The nickname is read after the spec has been applied, so the message reflects the
            // spec.
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "You gave a "+pixelmon.getNickname()+" to "+player.getDisplayNameString());
        } else {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // Only the first argument, the player, gets name suggestions.
        if (args.length == 1)
            return func_71530_a(args, server.func_71213_z());
        else return null;
    }

    /**
     * Builds a fresh list on each call: the legendaries names followed by the ultrabeasts names,
     * each converted with getFromNameAnyCase. It then draws uniformly from that list; for example,
     * with 60 entries nextInt(60) yields an index from 0 to 59. A draw is kept when all
     * generations are disabled in PixelmonConfig or the species' generation is available, and
     * otherwise the loop draws again.
     */
    private EnumSpecies getRandomLegend() {
        List<EnumSpecies> legendUBlist = EnumSpecies.legendaries.stream().map(EnumSpecies::getFromNameAnyCase).collect(Collectors.toList());
        legendUBlist.addAll(EnumSpecies.ultrabeasts.stream().map(EnumSpecies::getFromNameAnyCase).collect(Collectors.toList()));
        // Mew only seeds the variable; the loop always runs at least once and overwrites it.
        EnumSpecies randomPokemon = EnumSpecies.Mew;
        boolean check = false;
        // Re-roll until the species belongs to an enabled generation
        while (!check) {
            int pick = RandomHelper.rand.nextInt(legendUBlist.size());
            randomPokemon = legendUBlist.get(pick);
            check = PixelmonConfig.allGenerationsDisabled() || Entity3HasStats.isAvailableGeneration(randomPokemon.name);
        }
        return randomPokemon;
    }
}
