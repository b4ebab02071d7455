/*
 * Moves one Pokemon from a named player's computer into the storage of the player who runs the
 * command. The first argument names the owner, and the next two pick a box and a position, both
 * counted from 1. These are checked against the box count and 30 before use. The chosen compound
 * is read, its computer slot is cleared, and an entity rebuilt from that compound in the sender's
 * world is passed to the sender's addToParty. The sender is told what was taken, and when
 * notifyOPs is set the action is also sent as a command notification.
 */
package com.lanrolor.commands;

import com.lanrolor.config.LanroLorConfig;
import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PixelmonStorage;
import com.pixelmongenerations.core.storage.PlayerComputerStorage;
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
 * Moves one Pokémon out of another player's computer into the sender's party, or the sender's
 * computer when the party is full.
 */
public class CompTake extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "comptake";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/comptake <player> <box> <position>";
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
        // Fewer than three arguments sends the usage text and changes nothing.
        if (args.length < 3) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        } else {
            try {
                EntityPlayerMP player = func_184888_a(server, sender, args[0]);
                PlayerComputerStorage cStorage = PixelmonStorage.computerManager.getPlayerStorage(player);
                // The sender is looked up as a player by their own name, so a sender that is not
                // an online player ends in the invalid-name message. A null storage ends the
                // command with no message.
                PlayerStorage sStorage = PixelmonHelper.getPlayerStorage(func_184888_a(server, sender, sender.func_70005_c_()));
                if (sStorage == null) return;

                // Box and position are 1-based and lose their non-digits, like the party slots.
                int box = Integer.parseInt(args[1].replaceAll("[^0-9]", ""));
                // For example, "-3" becomes 3 and "x" becomes an empty string, which parseInt
                // rejects with NumberFormatException. That exception is reported as an invalid
                // slot.
                int position = Integer.parseInt(args[2].replaceAll("[^0-9]", ""));
                if (box < 1 || box > PlayerComputerStorage.boxCount) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Box number must be between 1 and " + PlayerComputerStorage.boxCount + ".");
                } else if (position < 1 || position > 30) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Position must be between 1 and 30.");
                } else {
                    // Both values are shifted to 0-based indexes here, so box 1, position 1 reads
                    // box 0, position 0.
                    NBTTagCompound nbt = cStorage.getBox(box - 1).getNBTByPosition(position - 1);
                    if (nbt == null) {
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "They have nothing in that position!");
                    } else {
                        // The computer slot is emptied before the entity is built and given to the
                        // sender, using the compound already read into nbt.
                        cStorage.changePokemon(box - 1, position - 1, null);
                        EntityPixelmon p = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(nbt, sender.func_130014_f_());
                        sStorage.addToParty(p);
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "You took " + p.func_70005_c_() + " from " + player.getDisplayNameString() + "'s computer!");
                        if (LanroLorConfig.notifyOPs) {
                            func_152373_a(sender, this, sender.func_70005_c_() + " has taken a " + p.func_70005_c_() + " from " + player.getDisplayNameString() + "'s computer!");
                        }
                    }
                }
            } catch (PlayerNotFoundException notFound) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            } catch (NumberFormatException badNumber) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid slot given!");
            }
        }
    }
}
