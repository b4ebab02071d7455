// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.command.PokeGive, the host's /pokegive <player> <spec...>.
package com.pixelmongenerations.core.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.pixelmongenerations.api.pokemon.PokemonSpec;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PixelmonStorage;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

public class PokeGive extends CommandBase {
    @Override
    public String func_71517_b() {
        return "pokegive";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/pokegive <player> <pokemon> [lvl:N] [s] [g:m|f] [n:nature] [ba:ball] [f:form]";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 2) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
            return;
        }
        EntityPlayerMP player = func_184888_a(server, sender, args[0]);
        PokemonSpec spec = PokemonSpec.from(Arrays.copyOfRange(args, 1, args.length));
        if (spec.name == null) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "No Pokemon species given: " + func_71518_a(sender));
            return;
        }
        EntityPixelmon pokemon = spec.create(player.func_71121_q());
        PixelmonStorage.pokeBallManager.getPlayerStorage(player).get().addToParty(pokemon);
        CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Gave " + player.func_70005_c_() + " a " + pokemon.func_70005_c_() + " (level " + pokemon.getLvl().getLevel() + ")");
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        return args.length == 1 ? func_71530_a(args, server.func_71213_z()) : args.length == 2 ? func_175762_a(args, EnumSpecies.getNameList()) : Collections.emptyList();
    }
}
