/*
 * Shows the individual values (IVs) stored for one Pokémon in the sender's own party. The command
 * resolves the sender as a player by their own name, parses a slot number and fetches the party's
 * NBT compounds through PixelmonHelper. It then reads six IV integers from the chosen compound and
 * sends a header, one chat line per stat, and a total out of 186 with a whole-number percentage.
 * Bad names, unparsable slots and other exceptions become chat messages instead of propagating.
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

/**
 * IV checker command.
 */
public class Ivs extends CommandBase {

    @NotNull
    @Override
    public String func_71517_b() {
        return "ivs";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/ivs <slot>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // Only the first argument is completed, offering slots 1 through 6; later positions get
        // null.
        return args.length == 1 ? func_71530_a(args, "1", "2", "3", "4", "5", "6") : null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        // Without any argument, the usage string is echoed back as plain chat.
        if (args.length >= 1) {
            try {
                // The target is looked up by the sender's own name, so the command only ever reads
                // the sender's party.
                EntityPlayerMP entityPlayer = func_184888_a(server, sender, sender.func_70005_c_());
                // Non-digits are stripped before parsing, so "#3" becomes 3 and "-2" becomes 2. An
                // input such as "abc" leaves an empty string, and a digit run too large for int
                // such as "99999999999" overflows; both throw NumberFormatException, which is
                // handled below.
                int slot = Integer.parseInt(args[0].replaceAll("[^0-9]", ""));
                PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(entityPlayer);

                if (pStorage != null) {
                    boolean isEgg;
                    NBTTagCompound[] party = pStorage.getList();

                    if (slot >= 1 && slot <= 6) {
                        // Slots are 1-based for players and 0-based in the array, so slot 1 reads
                        // party[0].
                        NBTTagCompound nbt = party[slot - 1];

                        if (nbt != null) {
                            // The egg flag is read only when its key is present, so a compound
                            // without it is treated as a hatched Pokémon and its stored name is
                            // shown.
                            isEgg = false;

                            if (nbt.func_74764_b("isEgg"))
                                isEgg = nbt.func_74767_n("isEgg");

                            if (isEgg)
                                CommandChatHandler.sendFormattedChat(sender, TextFormatting.AQUA, "Egg's IVs");
                            else
                                CommandChatHandler.sendFormattedChat(sender, TextFormatting.AQUA, nbt.func_74779_i("Name") + "'s IVs");

                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "HP IVs: " + TextFormatting.YELLOW + nbt.func_74762_e("IVHP"));
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Attack IVs: " + TextFormatting.YELLOW + nbt.func_74762_e("IVAttack"));
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Defence IVs: " + TextFormatting.YELLOW + nbt.func_74762_e("IVDefence"));
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Sp. Attack IVs: " + TextFormatting.YELLOW + nbt.func_74762_e("IVSpAtt"));
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Sp. Defence IVs: " + TextFormatting.YELLOW + nbt.func_74762_e("IVSpDef"));
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Speed IVs: " + TextFormatting.YELLOW + nbt.func_74762_e("IVSpeed"));
                            // The same six keys are summed; 186 is six stats at a maximum of 31
                            // each.
                            int total = (nbt.func_74762_e("IVHP") + nbt.func_74762_e("IVAttack") + nbt.func_74762_e("IVDefence") + nbt.func_74762_e("IVSpAtt") + nbt.func_74762_e("IVSpDef") + nbt.func_74762_e("IVSpeed"));
                            // The percentage uses integer division, so it truncates: a total of
                            // 100 gives 10000 / 186 = 53, not 54.
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.YELLOW, TextFormatting.AQUA + "Total: " + TextFormatting.YELLOW + total + "/186 " + TextFormatting.AQUA + "(" + TextFormatting.YELLOW + ((total * 100) / 186) + "%%" + TextFormatting.AQUA + ")");
                        } else
                            CommandChatHandler.sendChat(sender, "Nothing exists in that slot.");
                    } else
                        CommandChatHandler.sendChat(sender, "Slot number must be between 1 and 6.");
                }
            } catch (PlayerNotFoundException notFound) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            } catch (NumberFormatException numberFormat) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid slot given!");
            } catch (Exception e) {
                CommandChatHandler.sendChat(sender, "There was an error! Report this to Quenby! ");
                e.printStackTrace();
            }
        } else
            CommandChatHandler.sendChat(sender, this.func_71518_a(sender));
    }
}
