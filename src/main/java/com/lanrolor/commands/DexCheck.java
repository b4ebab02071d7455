/*
 * Reports how much of a named player's Pokedex is filled. It gives the count of caught species
 * from their storage's pokedex against the number of EnumSpecies values, plus a whole-number
 * percentage, all in one chat line to the sender. An unknown name gets a red error line, and a
 * null storage ends the command without a message.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PlayerStorage;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

/**
 * Tells how many species a named player has caught, out of every species in the game.
 */
public class DexCheck extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "dexcheck";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/dexcheck <player>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        return args.length == 1 ? func_71530_a(args, server.func_71213_z()) : null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        } else {
            try {
                EntityPlayerMP player = func_184888_a(server, sender, args[0]);
                PlayerStorage storage = PixelmonHelper.getPlayerStorage(player);
                // No message is sent when the storage can't be loaded.
                if (storage == null) return;

                int caught = storage.pokedex.countCaught();
                int total = EnumSpecies.values().length;
                // The percentage rounds down, like the EV and IV totals.
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, player.getDisplayNameString() + " has caught " + TextFormatting.YELLOW + caught + "/" + total + TextFormatting.GREEN + " Pokemon (" + TextFormatting.YELLOW + caught * 100 / total + "%%" + TextFormatting.GREEN + ")");
            } catch (PlayerNotFoundException notFound) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            }
        }
    }
}
