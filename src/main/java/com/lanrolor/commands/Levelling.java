/*
 * Turns the DoesLevel flag on or off for a player's party Pokémon, either for every non-egg slot
 * or for one chosen slot, and pushes each change to the client. Arguments may come in any order:
 * the loop takes the first integer as the slot, "on"/"off" as the setting, and the first other
 * word as a player-name prefix. With no player given, a player sender targets themselves. Changing
 * someone else's party needs an extra permission check, and both sides get a confirmation.
 */
package com.lanrolor.commands;

import com.pixelmongenerations.core.network.EnumUpdateType;
import com.pixelmongenerations.core.storage.PixelmonStorage;
import com.pixelmongenerations.core.storage.PlayerStorage;
import com.pixelmongenerations.core.util.PixelmonPlayerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

public class Levelling extends CommandBase {

    @NotNull
    @Override
    public String func_71517_b() {
        return "levelling";
    }

    @NotNull
    @Override
    public List<String> func_71514_a() {
        // "leveling" is accepted as an alternative spelling of the command.
        return Arrays.asList("leveling");
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/levelling [player] [slot] <on/off>";
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // Because arguments are order-free, the first position offers online names together with
        // on/off and the slot numbers.
        if (args.length == 1) {
            ArrayList<String> tabCompletes = new ArrayList<>(func_71530_a(args, server.func_71213_z()));
            tabCompletes.add("on");
            tabCompletes.add("off");
            tabCompletes.addAll(Arrays.asList("1", "2", "3", "4", "5", "6"));

            return tabCompletes;
        } else if (args.length == 2)
            return func_71530_a(args, "1", "2", "3", "4", "5", "6", "on", "off");
        else if (args.length == 3)
            return func_71530_a(args, "on", "off");
        else
            return null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length == 0)
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Missing arguments: on/off"));
        else {
            // These defaults mean an omitted on/off disables levelling: "/levelling 2" turns slot
            // 2 off. An omitted slot stays -1, which means the whole party.
            EntityPlayerMP player = null;
            int slot = -1;
            boolean levelling = false;

            // Only the first integer is tried as a slot; once it is set, later numbers are checked
            // as on/off or a name. For "/levelling on 3 off", the slot is 3 and the last on/off
            // wins, giving off.
            for (String arg : args) {
                if (slot == -1) {
                    try {
                        slot = Integer.parseInt(arg);

                        // An out-of-range first integer such as 0 or 7 ends the command. A valid
                        // one skips the name checks for this argument.
                        if (slot > 6 || slot < 1) {
                            sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Bad slot: " + slot));
                            return;
                        } else
                            continue;
                    } catch (NumberFormatException ex) {
                        // Not a slot number, so it is checked as on/off or a player name below
                    }
                }

                if (arg.toLowerCase().equals("on"))
                    levelling = true;
                else if (arg.toLowerCase().equals("off"))
                    levelling = false;
                else if (player == null) {
                    // Only the first word that isn't a slot or on/off is resolved, as a unique
                    // player whose name starts with it; any later such words are ignored.
                    player = PixelmonPlayerUtils.getUniquePlayerStartingWith(arg);
                    if (player == null) {
                        sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Player not found: " + TextFormatting.DARK_AQUA + arg));
                        return;
                    }
                }
            }
            // With no player named, a player sender targets themselves. Other senders must name
            // someone.
            if (player == null) {
                if (!(sender instanceof EntityPlayerMP)) {
                    sender.func_145747_a(new TextComponentString(TextFormatting.RED + "No player specified!"));
                    return;
                } else
                    player = (EntityPlayerMP)sender;
            }
            // The permission check, with the node "lanrolor.command.admin.levelling", applies only
            // when a player sender targets someone else. Non-player senders, which had to name a
            // target, skip it.
            if (player != sender && sender instanceof EntityPlayerMP && !sender.func_70003_b(this.func_82362_a(), "lanrolor.command.admin.levelling"))
                sender.func_145747_a(new TextComponentString(TextFormatting.RED + "You don't have permission to use that on others!"));
            else {
                PlayerStorage storage = PixelmonStorage.pokeBallManager.getPlayerStorage(player).get();

                // On the whole-party path, empty slots and eggs are skipped, and each changed
                // compound is sent to the client with a CanLevel update.
                if (slot == -1) {
                    for (NBTTagCompound nbt : storage.partyPokemon) {
                        if (nbt != null && !nbt.func_74767_n("isEgg")) {
                            nbt.func_74757_a("DoesLevel", levelling);
                            storage.updateClient(nbt, EnumUpdateType.CanLevel);
                        }
                    }

                    // The target gets a separate notice only when they aren't the sender.
                    if (player != sender) {
                        player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Your Pokemon now have levelling " + (levelling ? "enabled.," : "disabled.")));
                        sender.func_145747_a(new TextComponentString(TextFormatting.DARK_GREEN + "Successfully " + (levelling ? "enabled" : "disabled") + " " + TextFormatting.DARK_AQUA + player.func_70005_c_() + TextFormatting.DARK_GREEN + "'s party's levelling"));
                    } else
                        sender.func_145747_a(new TextComponentString(TextFormatting.DARK_GREEN + "Successfully " + (levelling ? "enabled" : "disabled") + " levelling."));
                } else if (storage.partyPokemon[slot - 1] == null)
                    sender.func_145747_a(new TextComponentString(TextFormatting.RED + "There is no Pokemon in slot " + slot + "!"));
                else if (storage.partyPokemon[slot - 1].func_74767_n("isEgg"))
                    sender.func_145747_a(new TextComponentString(TextFormatting.RED + "That's an egg."));
                else {
                    // On the single-slot path, slot was validated as 1-6, so slot - 1 indexes the
                    // party array; an empty slot or an egg was already refused above.
                    String name = storage.partyPokemon[slot - 1].func_74779_i("Name");
                    storage.partyPokemon[slot - 1].func_74757_a("DoesLevel", levelling);
                    storage.updateClient(storage.partyPokemon[slot - 1], EnumUpdateType.CanLevel);
                    if (player != sender) {
                        player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + name + " now has levelling " + (levelling ? "enabled.," : "disabled.")));
                        sender.func_145747_a(new TextComponentString(TextFormatting.DARK_GREEN + "Successfully " + (levelling ? "enabled" : "disabled") + " " + TextFormatting.DARK_AQUA + player.func_70005_c_() + TextFormatting.DARK_GREEN + "'s " + name + "'s levelling"));
                    } else
                        sender.func_145747_a(new TextComponentString(TextFormatting.DARK_GREEN + "Successfully " + (levelling ? "enabled" : "disabled") + " " + name + "'s levelling."));
                }
            }
        }
    }
}
