/*
 * Tells the sender how many steps the egg in one of their own six party slots still needs. The
 * sender is looked up as a player by their own name. The slot argument is stripped to its digits,
 * checked to lie from 1 to 6, and used to read that party compound. An empty slot and a slot
 * without an egg each get their own red message. An egg gets its remaining step count, worked out
 * from its stored cycles and steps and the configured steps per cycle.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.core.config.PixelmonConfig;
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

/**
 * Tells how many more steps the egg in one of the sender's party slots needs before it hatches.
 */
public class EggSteps extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "eggsteps";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/eggsteps <slot>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // Only the first argument completes, from the six slot numbers.
        return args.length == 1 ? func_71530_a(args, "1", "2", "3", "4", "5", "6") : null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        } else {
            try {
                // Resolving the sender by name throws PlayerNotFoundException when no online
                // player has that name; the exception is handled at the end.
                EntityPlayerMP player = func_184888_a(server, sender, sender.func_70005_c_());
                // Non-digits are removed before parsing, so "slot2" gives 2, while "two" leaves an
                // empty string and falls through to the invalid-slot message.
                int slot = Integer.parseInt(args[0].replaceAll("[^0-9]", ""));
                PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);
                if (pStorage == null) return;

                // The range check comes before the array index below, so slot - 1 lies from 0 to
                // 5.
                if (slot < 1 || slot > 6) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Slot number must be between 1 and 6.");
                    return;
                }
                NBTTagCompound nbt = pStorage.getList()[slot - 1];
                if (nbt == null) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You have nothing in that slot!");
                } else if (!nbt.func_74767_n("isEgg")) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "This slot does not contain an egg.");
                } else {
                    // Every egg cycle left takes the configured steps; those walked in the current
                    // cycle are already done.
                    int steps = nbt.func_74762_e("eggCycles") * PixelmonConfig.stepsPerEggCycle - nbt.func_74762_e("steps");
                    // For example, 3 cycles left at 200 steps per cycle, with 50 steps already
                    // walked, gives 3 * 200 - 50 = 550.
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Your egg needs " + steps + " more steps to hatch.");
                }
            } catch (PlayerNotFoundException notFound) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            } catch (NumberFormatException badNumber) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid slot given!");
            }
        }
    }
}
