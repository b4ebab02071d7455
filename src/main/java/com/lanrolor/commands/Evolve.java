/*
 * Evolves a Pokemon in one of the sender's six party slots when it qualifies for one of its
 * species' evolutions. After the slot checks, all of the player's Pokemon are recalled and an
 * entity is rebuilt from the slot's compound. Its species' evolutions are then tried in list
 * order, and the first that qualifies is applied, its name is updated, and the sender is told the
 * old and new names. Each evolution that is not a LevelingEvolution, and each condition other than
 * friendship, is posted on the Forge event bus. If none qualifies, the sender is told the Pokemon
 * can't evolve right now.
 */
package com.lanrolor.commands;

import com.lanrolor.api.event.UnknownEvolutionConditionEvent;
import com.lanrolor.api.event.UnknownEvolutionTypeEvent;
import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.Evolution;
import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.LevelingEvolution;
import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.conditions.EvoCondition;
import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.conditions.FriendshipCondition;
import com.pixelmongenerations.core.config.PixelmonEntityList;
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
import net.minecraftforge.common.MinecraftForge;

import org.jetbrains.annotations.NotNull;

/**
 * Evolves one of the sender's party Pokemon through the first evolution of its species that it
 * meets. Only level evolutions and friendship conditions are understood; any other evolution or
 * condition is posted as an event and that evolution is not used.
 */
public class Evolve extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "evolve";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/evolve <slot>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        return args.length == 1 ? func_71530_a(args, "1", "2", "3", "4", "5", "6") : null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        } else {
            try {
                // The sender is resolved as a player by their own name, so a sender that isn't an
                // online player ends in the invalid-name message.
                EntityPlayerMP player = func_184888_a(server, sender, sender.func_70005_c_());
                // Only digits are kept, so "#4" parses as 4, and input with no digit throws
                // NumberFormatException, which is caught below.
                int slot = Integer.parseInt(args[0].replaceAll("[^0-9]", ""));
                PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);
                if (pStorage == null) return;

                // This is checked before the party list is indexed, so slot - 1 stays from 0 to 5.
                if (slot < 1 || slot > 6) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Slot number must be between 1 and 6.");
                    return;
                }
                NBTTagCompound nbt = pStorage.getList()[slot - 1];
                if (nbt == null) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You have nothing in that slot!");
                    return;
                }
                if (nbt.func_74767_n("isEgg")) {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Eggs can't evolve!");
                    return;
                }
                // The recall runs before the entity is built and before any evolution is checked,
                // so it also happens when no evolution ends up applying.
                pStorage.recallAllPokemon();
                EntityPixelmon pixelmon = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(nbt, player.field_70170_p);

                for (Evolution evolution : pixelmon.baseStats.evolutions) {
                    // The event is posted and this evolution is skipped, but the loop goes on, so
                    // a later level evolution can still be used.
                    if (!(evolution instanceof LevelingEvolution)) {
                        MinecraftForge.EVENT_BUS.post(new UnknownEvolutionTypeEvent(sender, evolution));
                        continue;
                    }
                    // Equal levels qualify, so a level-16 evolution is taken by a level-16 Pokemon
                    // but not by a level-15 one. Conditions are checked, and their events posted,
                    // only once the level is reached.
                    if (pixelmon.getLvl().getLevel() < ((LevelingEvolution) evolution).level)
                        continue;

                    boolean met = true;
                    // Every condition is visited even after one fails, so each unknown condition
                    // posts its own event. met stays true only when all conditions are friendship
                    // ones whose value is reached, and it also stays true for an evolution with no
                    // conditions.
                    for (EvoCondition condition : evolution.conditions) {
                        if (condition instanceof FriendshipCondition) {
                            met &= pixelmon.getFriendship() >= ((FriendshipCondition) condition).friendship;
                        } else {
                            MinecraftForge.EVENT_BUS.post(new UnknownEvolutionConditionEvent(sender, condition));
                            met = false;
                        }
                    }
                    if (met) {
                        // The old name is read before evolve changes the entity, so the message
                        // can show both names.
                        String name = pixelmon.func_70005_c_();
                        pixelmon.evolve(evolution.to);
                        pixelmon.update(EnumUpdateType.Name);
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Your " + name + " evolved into " + pixelmon.func_70005_c_() + "!");
                        return;
                    }
                }
                // This is reached when the list is empty, or when no level evolution had its level
                // reached and all its conditions met.
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Your " + pixelmon.func_70005_c_() + " can't evolve right now!");
            } catch (PlayerNotFoundException notFound) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            } catch (NumberFormatException badNumber) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid slot given!");
            }
        }
    }
}
