/*
 * Moves one party entry from the command sender to a named online player. The executor requires a
 * player sender, resolves the target from the first argument, loads both storages and reads the
 * sender's 1-based slot. It then rebuilds an entity from the slot's NBT and posts a
 * PixelmonReceivedEvent and then a PokegiftEvent on the Forge bus. Only if neither event is
 * cancelled does it clear the sender's slot and add the entity to the target's party. Both players
 * are then told of the transfer.
 */
package com.lanrolor.commands;

import com.lanrolor.api.event.PokegiftEvent;
import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.api.enums.ReceiveType;
import com.pixelmongenerations.api.events.PixelmonReceivedEvent;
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
import net.minecraftforge.common.MinecraftForge;

import org.jetbrains.annotations.NotNull;

public class Gift extends CommandBase {


    @NotNull
    @Override
    public String func_71517_b() {
        return "pokesell";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/pokesell <player> <slot>";
    }

    @NotNull
    @Override
    public List<String> func_71514_a() {
        return Arrays.asList("psell", "pokegift", "pgift", "gift");
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos blockPos) {
        // The first argument completes from server.func_71213_z() and the second from 1 to 6; any
        // later position gets null.
        if (args.length == 1) {
            return func_71530_a(args, server.func_71213_z());
        }
        return args.length == 2 ? func_71530_a(args, "1", "2", "3", "4", "5", "6") : null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 2) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        } else {
            // The sender is cast to EntityPlayerMP to reach its own storage, so senders that are
            // not players are turned away here.
            if (sender instanceof EntityPlayerMP) {
                try {
                    EntityPlayerMP player = CommandBase.func_184888_a(server, sender, args[0]);
                    PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);
                    PlayerStorage sStorage = PixelmonHelper.getPlayerStorage((EntityPlayerMP) sender);
                    // If either storage is missing, the command ends without any message.
                    if (sStorage == null || pStorage == null) {
                        return;
                    }
                    // Non-digits are stripped first, so "s4" is slot 4.
                    int slot = Integer.parseInt(args[1].replaceAll("[^0-9]", ""));
                    if (slot >= 1 && slot <= 6) {
                        NBTTagCompound nbt = sStorage.getList()[slot - 1];
                        if (nbt != null) {
                            // When countTeam() reports 1 and the chosen entry is not flagged as an
                            // egg, the gift is refused. An entry without the isEgg key reads as
                            // false here and counts as not an egg.
                            if (sStorage.countTeam() == 1 && !nbt.func_74767_n("isEgg")) {
                                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You must have more than one pokemon in your party to do this.");
                                return;
                            }
                            // All of the sender's sent-out entities are recalled before the entity
                            // is rebuilt from NBT.
                            sStorage.recallAllPokemon();
                            EntityPixelmon p = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(nbt, sender.func_130014_f_());
                            PixelmonReceivedEvent event = new PixelmonReceivedEvent(player, ReceiveType.Command, p);
                            // A cancelled event returns here before any storage change, so the
                            // sender keeps the entry; the gift event below works the same way.
                            if (MinecraftForge.EVENT_BUS.post(event)) {
                                return;
                            }
                            PokegiftEvent giftEvent = new PokegiftEvent((EntityPlayerMP) sender, player, p);
                            if (MinecraftForge.EVENT_BUS.post(giftEvent)) {
                                return;
                            }
                            // The sender's slot is cleared only after both events have passed. The
                            // target then receives the entity that was rebuilt from that slot's
                            // NBT.
                            sStorage.changePokemonAndAssignID(slot - 1, null);
                            pStorage.addToParty(p);
                            CommandChatHandler.sendFormattedChat(player, TextFormatting.GREEN, sender.func_70005_c_() + " has sent you " + p.func_70005_c_() + "!");
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "You successfully gave " + player.func_70005_c_() + " your " + p.func_70005_c_() + "!");
                        } else {
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Nothing is in that slot!");
                        }
                    } else {
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Slot number must be between 1 and 6.");
                    }
                } catch (PlayerNotFoundException e) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
                } catch (NumberFormatException e) {
                    // Raised when the slot argument has no digits left after stripping or is too
                    // long for an int.
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid slot given!");
                }
            } else {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Only players can use this command");
            }
        }
    }
}
