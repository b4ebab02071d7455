/*
 * Handles the pc command, also reachable through the listed aliases, which opens a Pixelmon PC
 * screen for the player who runs it. func_82362_a returns 2 for this command. The sender's own
 * name is resolved to a player and their storage is fetched. The command refuses if storage
 * reports a GUI already open. Otherwise PC contents are sent asynchronously, and then the GUI
 * opens with a sound played, as the callback describes.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.core.Pixelmon;
import com.pixelmongenerations.core.enums.EnumGui;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PCServer;
import com.pixelmongenerations.core.storage.PlayerStorage;
import com.pixelmongenerations.core.util.PixelSounds;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

public class PC extends CommandBase
{
    @NotNull
    @Override
    public String func_71517_b() {
        return "pc";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @NotNull
    @Override
    public List<String> func_71514_a() {
        return Arrays.asList("pokepc", "ppc");
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/pc";
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, @NotNull String[] args) throws CommandException {
        try {
            // The lookup uses the sender's own name rather than an argument. A sender with no
            // matching player ends in the PlayerNotFoundException branch below.
            EntityPlayerMP player = func_184888_a(server, sender, sender.func_70005_c_());
            PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);
            // A null storage ends the command silently, with no chat reply.
            if(pStorage == null) return;
            if (pStorage.guiOpened) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You can't do that right now!");
                return;
            }
            // Contents are sent on another thread. The GUI and sound follow on the server's thread,
            // only after sendContentsToPlayer returns. If that call throws, the callback never
            // runs and no GUI opens.
            CompletableFuture.runAsync(() -> PCServer.sendContentsToPlayer(player)).thenAcceptAsync(ignored -> {
                World world = player.field_70170_p;
                player.openGui(Pixelmon.INSTANCE, EnumGui.PC.getIndex(), world, 0, 0, 0);
                // PixelSounds.pc plays at the player's current coordinates in the BLOCKS category,
                // with the values 0.7f and 1f.
                world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, PixelSounds.pc, SoundCategory.BLOCKS, 0.7f, 1f);
            }, server::func_152344_a);
        } catch(PlayerNotFoundException e) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Player doesn't exist!");
        }
    }
}
