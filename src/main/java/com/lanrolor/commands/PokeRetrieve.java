/*
 * Recalls players' sent-out Pokémon through their PlayerStorage, in response to a chat command.
 * With no argument it acts on the sender, with one name it acts on that player, and with the word
 * all it acts on every player in the sender's world. In every path, a player who has a battle in
 * BattleRegistry is skipped without a message, and recallAllPokemon runs only when PixelmonHelper
 * returns a non-null storage. Any other argument count sends the usage text back.
 */
package com.lanrolor.commands;

import com.lanrolor.config.LanroLorConfig;
import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.common.battle.BattleRegistry;
import com.pixelmongenerations.core.network.ChatHandler;
import com.pixelmongenerations.core.storage.PlayerStorage;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

public class PokeRetrieve extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "pokeretrieve";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/pokeretrieve <player> - returns pokemon to their pokeballs";
    }

    @NotNull
    @Override
    public List<String> func_71514_a() {
        return Arrays.asList("pretrieve", "retrieveplayer");
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        // With no arguments the sender must resolve to a player; if it does not, the exception is
        // only printed and no chat reply is sent.
        if (args.length == 0) {
            try {
                EntityPlayerMP player = func_71521_c(sender);
                // A player in battle is left alone, and returning here sends no message, so the
                // command does nothing visible.
                if (BattleRegistry.getBattle(player) != null) return;

                PlayerStorage storage = PixelmonHelper.getPlayerStorage(player);
                if (storage == null) return;
                storage.recallAllPokemon();
                ChatHandler.sendFormattedChat(player, TextFormatting.GREEN, "You have retrieved all of your Pok\u00e9mon");
            } catch(PlayerNotFoundException e) {
                e.printStackTrace();
            }
        }
        else if (args.length == 1) {
            // The match on all ignores case, so ALL or All also take the whole-world branch, and a
            // player actually named all cannot be targeted by name.
            if (!args[0].equalsIgnoreCase("all")) {
                try {
                    EntityPlayerMP player = func_184888_a(server, sender, args[0]);
                    if (BattleRegistry.getBattle(player) != null) return;

                    PlayerStorage storage = PixelmonHelper.getPlayerStorage(player);
                    if (storage == null) return;
                    storage.recallAllPokemon();

                    // The confirmation goes to the sender, not to the player whose Pokémon were
                    // recalled.
                    ChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "You have retrieved " + player.func_70005_c_() + "'s Pokemon!");
                } catch (PlayerNotFoundException e) {
                    ChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Player not found!");
                    e.printStackTrace();
                }
            } else {
                // Each EntityPlayer in this list is checked for battle and recalled on its own,
                // and no per-player message is sent.
                List<EntityPlayer> players = sender.func_130014_f_().field_73010_i;
                for (EntityPlayer entityPlayer : players) {
                    if (BattleRegistry.getBattle(entityPlayer) == null) {
                        PlayerStorage storage = PixelmonHelper.getPlayerStorage((EntityPlayerMP) entityPlayer);
                        if (storage != null) storage.recallAllPokemon();
                    }
                }
                // The all branch reports only through this notification, and only when
                // LanroLorConfig.notifyOPs is set; otherwise the sender sees nothing.
                if (LanroLorConfig.notifyOPs)
                    func_152373_a(sender, this, "All pixelmon were returned to their pokeballs");
            }
        } else {
            // With two or more arguments the usage text is sent through the sender resolved as a
            // player, so this path also needs a player sender.
            EntityPlayerMP player = func_71521_c(sender);
            ChatHandler.sendFormattedChat(player, TextFormatting.RED, func_71518_a(sender));
        }
    }

    @NotNull
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // Completion is the same for every argument position, with no check on args.length.
        return func_71530_a(args, server.func_71213_z());
    }
}
