/*
 * Lists a target player's party to the command sender in chat, one line per slot. The first
 * argument names the player, PixelmonHelper supplies the PlayerStorage, and its getList array is
 * walked in order. Non-egg entries get a hover-text line, eggs show their stored Name followed by
 * Egg, and null slots show Empty. A missing storage ends the command with no reply.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PlayerStorage;

import java.util.Arrays;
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

public class PokeSee extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "pokesee";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/pokesee <player>";
    }

    @NotNull
    @Override
    public List<String> func_71514_a() {
        return Arrays.asList("psee");
    }

    @Override
    public int func_82362_a() {
        // Overrides the inherited value with 2, the same value SpawnCoords returns.
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos)
    {
        // Suggestions are produced only for the first argument; later positions get null.
        return args.length == 1 ? func_71530_a(args, server.func_71213_z()) : null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        // Arguments after the first are accepted but ignored.
        if (args.length >= 1) {
            try {
                EntityPlayerMP player = func_184888_a(server, sender, args[0]);
                PlayerStorage storage = PixelmonHelper.getPlayerStorage(player);
                if (storage == null) return;

                NBTTagCompound[] party = storage.getList();

                CommandChatHandler.sendFormattedChat(sender, TextFormatting.AQUA, player.getDisplayNameString() + "'s Party: (Mouse over for more info)");
                // The loop covers every slot of the array, empty ones included, so the sender sees
                // one line per slot.
                for (NBTTagCompound nbt : party) {
                    // Non-egg entries are sent as a chat component built by PixelmonHelper rather
                    // than as formatted text.
                    if (nbt != null && !nbt.func_74767_n("isEgg")) {
                        sender.func_145747_a(PixelmonHelper.getHoverText(nbt));
                    } else if (nbt != null && nbt.func_74767_n("isEgg")) {
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, nbt.func_74779_i("Name") + " Egg");
                    } else {
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Empty");
                    }
                }
            } catch (PlayerNotFoundException e) {
                // Only an unknown player name reaches this message, because a null storage returns
                // earlier without one.
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            }
        } else {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        }
    }
}
