/*
 * Command that runs a trade-evolution test on a Pokémon in the sender's own party, using a partner
 * species that is Magikarp unless a second argument names another. It resolves the sender's
 * PlayerStorage, parses the 1-based slot and checks its range, and validates the optional species
 * name case-insensitively. It then sends the slot's Pokémon out into the sender's world and calls
 * testTradeEvolution with the partner species. Tab completion offers slots 1 to 6 for the first
 * argument and species names for the second.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PlayerStorage;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

public class TradeSim extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "tradesim";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/tradesim <slot>";
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        } else {
            try {
                // A failed lookup of the sender as a player throws PlayerNotFoundException, and
                // the catch below only prints a stack trace, so the sender gets no chat reply.
                EntityPlayerMP entityPlayer = func_184888_a(server, sender, sender.func_70005_c_());
                PlayerStorage storage = PixelmonHelper.getPlayerStorage(entityPlayer);
                // A missing storage ends the command with no message.
                if (storage == null) return;

                // Non-digits are stripped first, so "#2" parses as 2; an argument with no digits
                // becomes "" and throws NumberFormatException, reported as a missing slot.
                int slot = Integer.parseInt(args[0].replaceAll("[^0-9]",""));
                if (slot < 1 || slot > 6) { CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Slot number must be between 1 and 6.");
                } else if (slot > storage.partyPokemon.length) {
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Nothing exists in that slot.");
                } else {
                    // Magikarp is the partner species whenever only the slot is given.
                    String name = "Magikarp";
                    if (args.length > 1) {
                        name = args[1];
                        // An unknown name returns before anything is sent out.
                        if (!EnumSpecies.hasPokemonAnyCase(name)) {
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Unknown Pok\u00e9mon that the trade is simulating with: " + args[1]);
                            return;
                        }
                    }
                    // The storage takes a 0-based index, so slot 2 sends out index 1 into the
                    // sender's world; the returned entity receives the test.
                    EntityPixelmon pixelmon = storage.sendOutFromPosition(slot - 1, entityPlayer.field_70170_p);
                    // getFromNameAnyCase matches the case-insensitive check above, so "mAgIkArP"
                    // passes both.
                    pixelmon.testTradeEvolution(EnumSpecies.getFromNameAnyCase(name));
                    // This message is sent whatever testTradeEvolution did.
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Simulation complete!");
                }
            } catch (PlayerNotFoundException notFound) {
                notFound.printStackTrace();
            } catch (NumberFormatException badNumber) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Please provide a slot!");
            }
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        // Slot strings "1" to "6" match the range execute accepts; species names come only for the
        // second argument, and other counts return null.
        if (args.length == 1) {
            return func_71530_a(args, "1", "2", "3", "4", "5", "6");
        } else if (args.length == 2) {
            return func_175762_a(args, EnumSpecies.getNameList());
        } else return null;
    }
}
