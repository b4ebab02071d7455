/*
 * Command that moves one Pokémon out of a named player's party slot and into the sender's own
 * party. Execution resolves both players' PlayerStorage through PixelmonHelper, parses the 1-based
 * slot and checks its range, then reads that slot's NBT. It recalls the target's Pokémon, empties
 * the slot, rebuilds an entity from the saved NBT and adds it to the sender's party. The sender
 * gets a chat reply, and func_152373_a also sends a message when LanroLorConfig.notifyOPs is set.
 * Unknown player names and unparsable slots are caught and reported in red.
 */
package com.lanrolor.commands;

import com.lanrolor.config.LanroLorConfig;
import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonEntityList;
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

public class Take extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "poketake";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/poketake <player> <slot>";
    }

    @NotNull
    @Override
    public List<String> func_71514_a() {
        return Arrays.asList("ptake");
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        // The first argument matches against server.func_71213_z() names and the second against
        // "1" to "6", the range execute accepts; any other count returns null.
        if (args.length == 1) {
            return func_71530_a(args, server.func_71213_z());
        } else if (args.length == 2) {
            return func_71530_a(args, "1", "2", "3", "4", "5", "6");
        } else return null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 2) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        } else {

            try {
                // An unknown name throws PlayerNotFoundException, which the catch below turns into
                // a chat message.
                EntityPlayerMP player = func_184888_a(server, sender, args[0]);

                PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);
                // The sender is resolved as a player by its own name as well, to get the party
                // that receives the Pokémon; a failed lookup goes through the same catch.
                PlayerStorage sStorage = PixelmonHelper.getPlayerStorage(func_184888_a(server, sender, sender.func_70005_c_()));

                // A missing storage on either side ends the command with no message.
                if (pStorage == null || sStorage == null) return;

                // Non-digits are stripped first, so "slot3" or "#3" parses as 3. An argument with
                // no digits leaves "", and a digit run too large for an int also fails; both throw
                // NumberFormatException, caught below.
                int slot = Integer.parseInt(args[1].replaceAll("[^0-9]",""));
                if (slot < 1 || slot > 6) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Slot number must be between 1 and 6.");
                } else {
                    // Storage slots are 0-based, so slot 1 reads index 0; a null entry means the
                    // slot is empty.
                    NBTTagCompound nbt = pStorage.getList()[slot - 1];
                    if (nbt == null) {
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "They have nothing in that slot!");
                    } else {
                        // The NBT reference was taken before these two calls, and it is what the
                        // new entity is built from afterwards.
                        pStorage.recallAllPokemon();
                        pStorage.changePokemonAndAssignID(slot - 1, null);
                        // The entity is rebuilt in the sender's world, and the cast assumes the
                        // saved NBT describes a Pixelmon.
                        EntityPixelmon p = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(nbt, sender.func_130014_f_());
                        sStorage.addToParty(p);
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "You took " + p.func_70005_c_() + " from " + player.getDisplayNameString() + "!");
                        // With notifyOPs off, only the sender sees the success message.
                        if (LanroLorConfig.notifyOPs) {
                            func_152373_a(sender, this, sender.func_70005_c_() + " has taken a " + p.func_70005_c_() + " from " + player.getDisplayNameString() + "!");
                        }
                    }
                }
            } catch (PlayerNotFoundException notFound) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            } catch (NumberFormatException badNumber) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid slot  given!");
            }
        }
    }
}
