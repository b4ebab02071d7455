/*
 * Hatches an egg in the sender's own party on demand, limited by a per-player cooldown. The
 * executor first checks the static hatchCooldowns map, then loads the sender's storage and reads
 * the 1-based slot. If that entry is flagged as an egg, it sets originalTrainer, clears the flag,
 * announces the hatch and writes the compound back to the slot. The cooldown time is stamped only
 * after a successful hatch.
 */
package com.lanrolor.commands;

import com.lanrolor.config.LanroLorConfig;
import com.lanrolor.util.Cooldown;
import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.core.network.ChatHandler;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PlayerStorage;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

public class Hatch extends CommandBase {

    /**
     * Shared by every execution and keyed by the string form of player.func_110124_au(). A
     * ConcurrentHashMap allows concurrent access, and this class only adds entries to it.
     */
    public static Map<String, Cooldown> hatchCooldowns = new ConcurrentHashMap<>();

    @NotNull
    @Override
    public String func_71517_b() {
        return "hatch";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/hatch <slot>";
    }

    @NotNull
    @Override
    public List<String> func_71514_a() {
        return Arrays.asList("phatch", "pokehatch");
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length >= 1) {
            try {
                EntityPlayerMP player = CommandBase.func_184888_a(server, sender, sender.func_70005_c_());
                Cooldown cd;
                if (hatchCooldowns.containsKey(player.func_110124_au().toString())) {
                    cd = hatchCooldowns.get(player.func_110124_au().toString());
                    // LanroLorConfig.hatchCooldown is compared with a difference of
                    // System.currentTimeMillis() values, so it is in milliseconds.
                    if (System.currentTimeMillis() - cd.getTimeUsed() < LanroLorConfig.hatchCooldown) {
                        // The remaining seconds truncate: with a 60000 ms cooldown used 14500 ms
                        // ago, (60000 - 14500) / 1000 gives 45.
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You may use this command again in " + (LanroLorConfig.hatchCooldown - (System.currentTimeMillis() - cd.getTimeUsed())) / 1000 + " seconds.");
                        return;
                    }
                } else {
                    // A new entry starts at time 0, so a player's first check passes as long as
                    // the cooldown is shorter than the current epoch time in milliseconds.
                    cd = new Cooldown(player.func_110124_au(), 0);
                    hatchCooldowns.put(player.func_110124_au().toString(), cd);
                }

                // The cooldown entry already exists at this point, so a player whose storage is
                // null still gets an entry, but its time stays 0.
                PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);
                if (pStorage == null) {
                    return;
                }
                int slot = Integer.parseInt(args[0].replaceAll("[^0-9]", ""));
                if (slot >= 1 && slot <= 6) {
                    NBTTagCompound nbt = pStorage.getList()[slot - 1];
                    if (nbt != null) {
                        // An entry without the isEgg key reads as false and gets the "not an egg"
                        // reply.
                        if (nbt.func_74767_n("isEgg")) {
                            nbt.func_74778_a("originalTrainer", player.getDisplayNameString());
                            nbt.func_74757_a("isEgg", false);
                            String name = nbt.func_74779_i("Name").toLowerCase();
                            // The first letter of the lower-cased name picks the message key:
                            // "Eevee" starts with a vowel and uses pixelmon.egg.hatchingan, while
                            // "Pichu" uses pixelmon.egg.hatching.
                            if (name.startsWith("a") || name.startsWith("e") || name.startsWith("i") || name.startsWith("o") || name.startsWith("u")) {
                                ChatHandler.sendFormattedChat(player, TextFormatting.GREEN, "pixelmon.egg.hatchingan", nbt.func_74779_i("Name"));
                            } else
                                ChatHandler.sendFormattedChat(player, TextFormatting.GREEN, "pixelmon.egg.hatching", nbt.func_74779_i("Name"));
                            // The edited compound is passed to changePokemonAndAssignID for index
                            // slot - 1, replacing that slot's entry in the storage.
                            pStorage.changePokemonAndAssignID(slot - 1, nbt);
                            // Because the time is stamped only here, bad slots, empty slots and
                            // entries that are not eggs do not start the cooldown.
                            cd.setTimeUsed(System.currentTimeMillis());
                        } else {
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "This slot does not contain an egg.");
                        }
                    } else {
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You have nothing in that slot!");
                    }
                } else {
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Slot number must be between 1 and 6.");
                }
            } catch (PlayerNotFoundException e) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            } catch (NumberFormatException e) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid number given!");
            }

        } else {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        }
    }
}
