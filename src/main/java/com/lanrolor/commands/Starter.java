/*
 * Reopens the starter choice for the sender or a named player, unless that player has already
 * picked a starter and has something in the party. Both branches count the non-null entries in the
 * storage's partyPokemon and refuse when starterPicked is set and that count is above zero.
 * Otherwise they clear starterPicked before handing the player to TickHandler.registerStarterList.
 * A non-player sender or an unknown name only prints a stack trace, and any other argument count
 * sends the usage text.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.core.event.TickHandler;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PlayerStorage;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

public class Starter extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "starter";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/starter <player>- opens the starter screen if it hasn't been displayed yet";
    }

    @NotNull
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // Player names are suggested for the first argument, and other positions use the inherited
        // completion.
        return args.length == 1 ? func_71530_a(args, server.func_71213_z()) : super.func_184883_a(server, sender, args, pos);
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length == 0) {
            EntityPlayerMP player;
            try {
                player = func_71521_c(sender);
            } catch (PlayerNotFoundException e) {
                e.printStackTrace();
                return;
            }

            PlayerStorage storage = PixelmonHelper.getPlayerStorage(player);

            // With no storage there is nothing to check or reset, so the command ends without a
            // message.
            if (storage == null) return;

            // Counts only the non-null slots of partyPokemon.
            int party = 0;
            for (NBTTagCompound nbt : storage.partyPokemon) {
                if (nbt != null) {
                    party++;
                }
            }

            // Both conditions must hold to refuse: a player with starterPicked set but a party
            // count of 0 may pick again.
            if (storage.starterPicked && party > 0) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Sorry but you cannot pick a starter");
                return;
            }

            // The flag is cleared before registerStarterList, so the storage already shows no
            // starter picked when the player is registered.
            storage.starterPicked = false;
            TickHandler.registerStarterList(player);
        } else if (args.length == 1) {
            String playerName = args[0];
            EntityPlayerMP player;
            try {
                // An unknown name is not reported to the sender; only the stack trace is printed.
                player = func_184888_a(server, sender, playerName);
            } catch (PlayerNotFoundException e) {
                e.printStackTrace();
                return;
            }

            PlayerStorage storage = PixelmonHelper.getPlayerStorage(player);

            if (storage == null) return;

            int party = 0;
            for (NBTTagCompound nbt : storage.partyPokemon) {
                if (nbt != null) {
                    party++;
                }
            }

            // This is the same rule as the no-argument branch, with the refusal worded for another
            // player and sent to the sender.
            if (storage.starterPicked && party > 0) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Sorry but that player cannot pick a starter");
                return;
            }

            storage.starterPicked = false;
            // Registers the named target player, not the sender.
            TickHandler.registerStarterList(player);
        } else {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        }
    }
}
