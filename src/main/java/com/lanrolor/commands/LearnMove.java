/*
 * Teaches a move to a Pokémon in a player's party. The three-argument form names the player, a 1-6
 * slot and a move; the two-argument form reruns itself with the sender's name prepended. After
 * checks on open menus, the slot and the move, the slot's NBT is turned into an entity and the
 * move's learnability is checked against DatabaseMoves. The move is then either added directly or,
 * when the moveset is full, offered to the owner through a replace-move screen.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.common.battle.attacks.Attack;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.Pixelmon;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.database.DatabaseMoves;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.network.EnumUpdateType;
import com.pixelmongenerations.core.network.packetHandlers.OpenReplaceMoveScreen;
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

public class LearnMove extends CommandBase {

    @NotNull
    @Override
    public String func_71517_b() {
        return "learnmove";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/learnmove <player> <slot> <move>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    /**
     * Gives the DatabaseMoves.CanLearnAttack answer for the Pokémon's base stats id and the given
     * move name.
     */
    private boolean canLearnOtherMove(EntityPixelmon p, String move) {
        return DatabaseMoves.CanLearnAttack(p.baseStats.id, move);
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // The first position completes online player names, and the second offers slots 1 to 6.
        if (args.length == 1)
            return func_71530_a(args, server.func_71213_z());
        else if (args.length == 2)
            return func_71530_a(args, "1", "2", "3", "4", "5", "6");
        else
            return null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        // With two arguments, they are the slot and move for the sender: "/learnmove 2 Tackle"
        // runs as "/learnmove <sender name> 2 Tackle".
        if (args.length < 1)
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, this.func_71518_a(sender));
        else if (args.length == 2)
            func_184881_a(server, sender, new String[]{sender.func_70005_c_(), args[0], args[1]});
        else if (args.length == 3) {
            try {
                EntityPlayerMP player = func_184888_a(server, sender, args[0]);
                PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);

                if (pStorage == null)
                    return;

                // Non-digits are stripped first, so "slot2" parses as 2; an argument with no
                // digits throws NumberFormatException, which is caught at the end.
                int slot = Integer.parseInt(args[1].replaceAll("[^0-9]", ""));

                // While the target's storage reports a GUI open, nothing is changed and the sender
                // is told why.
                if (pStorage.guiOpened)
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You can't do this right now," + player.getDisplayNameString() + " has a menu open.");
                else if (slot >= 1 && slot <= 6) {
                    NBTTagCompound nbt = pStorage.getList()[slot - 1];

                    if (nbt == null) {
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You have nothing in that slot!");
                        return;
                    }

                    // Look the move up by name first, then by its number
                    Attack a = DatabaseMoves.getAttack(args[2].replaceAll("_", " ")) == null
                            ? DatabaseMoves.getAttack(Integer.parseInt(args[2].replaceAll("[^0-9]", "")))
                            : DatabaseMoves.getAttack(args[2].replaceAll("_", " "));

                    // A move name that isn't found and has no digits never reaches this check,
                    // because parsing the empty string throws. So a is null only when both the
                    // name lookup and the number lookup come back empty.
                    if (a != null) {
                        // The player's sent-out Pokémon are recalled before an entity is built
                        // from the slot's NBT.
                        pStorage.recallAllPokemon();
                        EntityPixelmon p = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(nbt, player.field_70170_p);

                        // Learnability is checked with the localized move name and the species id
                        // from baseStats; failing the check ends the command with a message.
                        if (!DatabaseMoves.CanLearnAttack(p.baseStats.id, a.baseAttack.getLocalizedName()) && !canLearnOtherMove(p, a.baseAttack.getLocalizedName())) {
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, p.func_70005_c_() + " can not learn " + a.baseAttack.getLocalizedName() + "!");
                            return;
                        }

                        if (!p.getMoveset().hasAttack(a)) {
                            // With four moves already known, the move is not added here. Instead,
                            // a replace-move screen for this Pokémon and move index is sent to the
                            // entity's owner, and the sender is told it was sent.
                            if (p.getMoveset().size() >= 4) {
                                Pixelmon.NETWORK.sendTo(new OpenReplaceMoveScreen(null, p.getPokemonId(), a.baseAttack.attackIndex, 0, 0), (EntityPlayerMP) p.func_70902_q());
                                CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Successfully sent the move to " + player.getDisplayNameString() + "'s " + p.func_70005_c_());
                                return;
                            }

                            // With room left, the move is appended and the Moveset update is
                            // pushed. The sender then gets the translated learned-move message
                            // with the nickname and move name.
                            p.getMoveset().add(a);
                            p.update(EnumUpdateType.Moveset);
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "pixelmon.stats.learnedmove", p.getNickname(), a.baseAttack.getLocalizedName());
                        } else
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, p.func_70005_c_() + " has already learned this move!");
                    } else
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "That move does not exist!");
                } else {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Slot number must be between 1 and 6.");
                }
            } catch (PlayerNotFoundException notFound) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            } catch (NumberFormatException numberFormat) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid number or move name given!");
            }
        }
    }
}
