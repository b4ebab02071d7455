/*
 * Changes the Variant value of one party entry of the sender and pushes the change to the client.
 * The executor resolves the sender as a player, parses a slot and a form number, and loads the
 * storage from PixelmonHelper. It then edits the NBT compound at the 1-based slot in place.
 * Entries flagged as eggs are refused, and bad slots, empty slots and parse failures are answered
 * in chat.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.network.EnumUpdateType;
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

public class FormEdit extends CommandBase {

    @NotNull
    @Override
    public String func_71517_b() {
        return "formedit";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/formedit <slot> <form>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos blockPos) {
        // Only the slot argument gets suggestions; the form argument and any later position get
        // null.
        return args.length == 1 ? func_71530_a(args, "1", "2", "3", "4", "5", "6") : null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length >= 2) {
            try {
                EntityPlayerMP player = CommandBase.func_184888_a(server, sender, sender.func_70005_c_());
                // The slot has its non-digits stripped, so "slot2" gives 2. The form on the next
                // line is parsed as typed: "-1" stays -1, and a non-numeric form throws the same
                // NumberFormatException, which is reported as an invalid slot.
                int slot = Integer.parseInt(args[0].replaceAll("[^0-9]", ""));
                int form = Integer.parseInt(args[1]);
                PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);
                // A null storage ends the command with no message.
                if (pStorage == null) {
                    return;
                }
                NBTTagCompound[] party = pStorage.getList();
                NBTTagCompound nbt;
                if (slot >= 1 && slot <= 6) {
                    nbt = party[slot - 1];
                    if (nbt != null) {
                        boolean isEgg = false;

                        if (nbt.func_74764_b("isEgg"))
                            isEgg = nbt.func_74767_n("isEgg");

                        if (!isEgg) {
                            // The success message is sent before the Variant write, so it goes out
                            // whenever the entry is not flagged as an egg.
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.AQUA, nbt.func_74779_i("Name") + "'s form has been successfully changed.");
                            // The compound returned by getList is modified directly; nothing is
                            // written back into the slot.
                            nbt.func_74768_a("Variant", form);
                            // Passing every EnumUpdateType value sends all update categories for
                            // this entry, not just the form.
                            pStorage.updateClient(nbt, EnumUpdateType.values());
                        } else {
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You cannot change the form of an egg!");
                        }
                    } else {
                        CommandChatHandler.sendChat(sender, "Nothing exists in this slot!");
                    }
                } else {
                    CommandChatHandler.sendChat(sender, "Slot number must be between 1 and 6.");
                }
            } catch (PlayerNotFoundException e) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            } catch (NumberFormatException e) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid slot given!");
            }

        } else {
            CommandChatHandler.sendChat(sender, func_71518_a(sender));
        }
    }
}
