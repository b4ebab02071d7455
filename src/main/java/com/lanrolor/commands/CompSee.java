/*
 * Lists every Pokemon in a named player's computer storage, box by box, as chat lines sent to the
 * command's sender. The box array is walked for the storage's box count, with 30 positions in each
 * box, and empty positions are skipped, so a box with nothing in it sends no lines at all. Eggs
 * are shown as their stored name followed by "Egg", and every other Pokemon as a name whose hover
 * text carries its details. A name that can't be resolved to a player gives a red error line
 * instead of a listing.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.ComputerBox;
import com.pixelmongenerations.core.storage.PixelmonStorage;
import com.pixelmongenerations.core.storage.PlayerComputerStorage;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

/**
 * Lists every Pokemon in a named player's computer boxes, grouped by box.
 */
public class CompSee extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "compsee";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/compsee <player>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // Completion is offered only while the first argument is typed; any other position returns
        // null.
        return args.length == 1 ? func_71530_a(args, server.func_71213_z()) : null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        // With no argument the usage text is sent in red and no player is looked up.
        if (args.length < 1) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        } else {
            try {
                // An unknown name throws PlayerNotFoundException, which is caught at the end and
                // reported as an invalid name.
                EntityPlayerMP player = func_184888_a(server, sender, args[0]);
                ComputerBox[] boxes = PixelmonStorage.computerManager.getPlayerStorage(player).getBoxList();
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.AQUA, player.getDisplayNameString() + "'s Computer: (Mouse over for more info)");

                for (int i = 0; i < PlayerComputerStorage.boxCount; i++) {
                    // This flag is reset for each box, so each box with at least one Pokemon gets
                    // exactly one header, sent just before its first filled position. For example,
                    // a box whose only Pokemon is at position 12 gets its header just before that
                    // entry.
                    boolean headerSent = false;
                    for (int j = 0; j < 30; j++) {
                        NBTTagCompound nbt = boxes[i].getNBTByPosition(j);
                        if (nbt == null)
                            continue;
                        // A header is sent only for boxes that hold a Pokemon, numbered from 1.
                        if (!headerSent) {
                            sender.func_145747_a(new TextComponentString(TextFormatting.AQUA + "Box " + (i + 1) + ":"));
                            headerSent = true;
                        }
                        // Eggs skip the hover details and show only the stored name with "Egg"
                        // appended.
                        if (nbt.func_74767_n("isEgg"))
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, nbt.func_74779_i("Name") + " Egg");
                        else
                            sender.func_145747_a(PixelmonHelper.getHoverText(nbt));
                    }
                }
            } catch (PlayerNotFoundException notFound) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            }
        }
    }
}
