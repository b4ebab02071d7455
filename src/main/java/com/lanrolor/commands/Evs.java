/*
 * Shows a chat summary of one party entry's six effort values, always for the sender's own party.
 * The executor resolves the sender as a player and strips the slot argument down to digits. It
 * fetches that player's storage through PixelmonHelper and reads the NBT compound at the 1-based
 * slot. It prints a heading, six labelled stat lines and a total against 510. Bad slots, empty
 * slots and parse failures are reported as chat messages instead of being thrown.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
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

public class Evs extends CommandBase {

    @NotNull
    @Override
    public String func_71517_b() {
        return "evs";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/evs <slot>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos blockPos) {
        // Suggestions 1 to 6 are offered only while the first argument is being typed; at any
        // other position null is returned.
        return args.length == 1 ? func_71530_a(args, "1", "2", "3", "4", "5", "6") : null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length >= 1) {
            try {
                // The player is looked up by the sender's own name, so the command only ever
                // reports on the sender's party.
                EntityPlayerMP player = func_184888_a(server, sender, sender.func_70005_c_());
                // Non-digits are removed before parsing, so "#3" becomes 3 and "-2" becomes 2. An
                // input with no digits leaves an empty string, which throws NumberFormatException
                // and is caught below.
                int slot = Integer.parseInt(args[0].replaceAll("[^0-9]", ""));
                PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);
                // A null storage ends the command silently, with no chat output.
                if (pStorage != null) {
                    NBTTagCompound[] party = pStorage.getList();
                    if (slot >= 1 && slot <= 6) {
                        // The slot is 1-based, so slot 1 reads index 0 and slot 6 reads index 5.
                        NBTTagCompound nbt = party[slot - 1];
                        if (nbt != null) {
                            // An entry with no isEgg key is treated as not an egg.
                            boolean isEgg = false;

                            if (nbt.func_74764_b("isEgg"))
                                isEgg = nbt.func_74767_n("isEgg");

                            if (isEgg)
                                CommandChatHandler.sendFormattedChat(sender, TextFormatting.AQUA, "Egg's EVs");
                            else
                                CommandChatHandler.sendFormattedChat(sender, TextFormatting.AQUA, nbt.func_74779_i("Name") + "'s EVs");

                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "HP EVs: " + TextFormatting.YELLOW + nbt.func_74762_e("EVHP"));
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Attack EVs: " + TextFormatting.YELLOW + nbt.func_74762_e("EVAttack"));
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Defence EVs: " + TextFormatting.YELLOW + nbt.func_74762_e("EVDefence"));
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Sp. Attack EVs: " + TextFormatting.YELLOW + nbt.func_74762_e("EVSpecialAttack"));
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Sp. Defence EVs: " + TextFormatting.YELLOW + nbt.func_74762_e("EVSpecialDefence"));
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Speed EVs: " + TextFormatting.YELLOW + nbt.func_74762_e("EVSpeed"));

                            // The six stat reads above are repeated here and summed for the total
                            // line.
                            int total = nbt.func_74762_e("EVHP") + nbt.func_74762_e("EVAttack") + nbt.func_74762_e("EVDefence") + nbt.func_74762_e("EVSpecialAttack") + nbt.func_74762_e("EVSpecialDefence") + nbt.func_74762_e("EVSpeed");

                            // The percentage uses integer division and truncates: a total of 255
                            // gives 25500 / 510 = 50, and a total of 100 gives 10000 / 510 = 19.
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.YELLOW, TextFormatting.AQUA + "Total: " + TextFormatting.YELLOW + total + "/510 " + TextFormatting.AQUA + "(" + TextFormatting.YELLOW + total * 100 / 510 + "%%" + TextFormatting.AQUA + ")");
                        } else
                            CommandChatHandler.sendChat(sender, "Nothing exists in this slot!");
                    } else
                        CommandChatHandler.sendChat(sender, "Slot number must be between 1 and 6.");
                }
            } catch (PlayerNotFoundException e) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            } catch (NumberFormatException e) {
                // Reached when the slot argument is empty after stripping or has too many digits
                // for an int.
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid slot given!");
            }
        } else
            CommandChatHandler.sendChat(sender, func_71518_a(sender));
    }
}
