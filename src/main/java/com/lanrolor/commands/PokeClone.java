/*
 * Adds a copy of one Pokemon from a named player's party to that same player's storage. The player
 * and a slot from 1 to 6 come from the arguments. The slot's compound is copied, rebuilt as an
 * entity in the player's world, and offered to a PixelmonReceivedEvent of the Command kind before
 * addToParty is called. A cancelled event stops the command without a message. Otherwise the
 * sender gets a success line, and with notifyOPs set the clone is also sent as a command
 * notification.
 */
package com.lanrolor.commands;

import com.lanrolor.config.LanroLorConfig;
import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.api.enums.ReceiveType;
import com.pixelmongenerations.api.events.PixelmonReceivedEvent;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonEntityList;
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
import net.minecraftforge.common.MinecraftForge;

import org.jetbrains.annotations.NotNull;

/**
 * Gives a named player a copy of one of their party Pokemon. The copy is a new Pokemon with its
 * own ID, placed in the party or, when that is full, the computer.
 */
public class PokeClone extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "pokeclone";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/pokeclone <player> <slot>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // The first argument completes player names and the second completes the six slot numbers;
        // any later position gets null.
        if (args.length == 1) {
            return func_71530_a(args, server.func_71213_z());
        }
        return args.length == 2 ? func_71530_a(args, "1", "2", "3", "4", "5", "6") : null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        // Both the player and the slot are required; with fewer arguments the usage text is sent.
        if (args.length < 2) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        } else {
            try {
                // The clone goes to this named player, and the sender is never looked up as a
                // player here.
                EntityPlayerMP player = func_184888_a(server, sender, args[0]);
                PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);
                // A null storage ends the command without a message.
                if (pStorage == null) return;

                // Parsing keeps only digits, so "s3" gives 3, and a slot with no digits raises
                // NumberFormatException, which is answered with the invalid-slot message.
                int slot = Integer.parseInt(args[1].replaceAll("[^0-9]", ""));
                if (slot < 1 || slot > 6) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Slot number must be between 1 and 6.");
                    return;
                }
                NBTTagCompound nbt = pStorage.getList()[slot - 1];
                if (nbt == null) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "They have nothing in that slot!");
                    return;
                }
                // Built from a copy, so the original compound stays as it is; addToParty gives the
                // clone its own ID.
                EntityPixelmon clone = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(nbt.func_74737_b(), player.field_70170_p);
                // post returns true when a listener cancels the event. The clone then never
                // reaches addToParty, and no message is sent.
                if (MinecraftForge.EVENT_BUS.post(new PixelmonReceivedEvent(player, ReceiveType.Command, clone)))
                    return;

                pStorage.addToParty(clone);
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "You cloned " + player.getDisplayNameString() + "'s " + clone.func_70005_c_() + "!");
                if (LanroLorConfig.notifyOPs) {
                    func_152373_a(sender, this, sender.func_70005_c_() + " cloned " + player.getDisplayNameString() + "'s " + clone.func_70005_c_() + "!");
                }
            } catch (PlayerNotFoundException notFound) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            } catch (NumberFormatException badNumber) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid slot given!");
            }
        }
    }
}
