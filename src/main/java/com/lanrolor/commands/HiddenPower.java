/*
 * Reports the hidden power type of one party entry of the sender. The executor accepts exactly one
 * argument from 1 to 6 and rebuilds an entity from the NBT at that slot. It then asks
 * PixelmonHelper.checkStats for an EnumType and sends that type's name in chat. Eggs and empty
 * slots get an error message instead.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.enums.EnumType;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PlayerStorage;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

public class HiddenPower extends CommandBase{
    @NotNull
    @Override
    public String func_71517_b() {
        return "hiddenpower";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/hiddenpower [slot] - displays the hidden power type of [slot]";
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        // Exactly one argument, a slot from 1 to 6, is accepted. Anything else echoes the usage.
        if (args.length == 1 && args[0].matches("[1-6]")) {
            EntityPlayerMP player = func_71521_c(sender);
            // The regex already limits the argument to a single digit from 1 to 6, so parseInt
            // cannot fail here. Subtracting 1 gives an index from 0 to 5.
            int slot = Integer.parseInt(args[0]) - 1;
            PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);
            if (pStorage == null)
                return;
            // partyPokemon is read directly here, while the other commands call getList().
            NBTTagCompound nbt = pStorage.partyPokemon[slot];
            if (nbt == null) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "There is no Pixelmon in that slot!");
                return;
            }
            // The entity is built in the player's world only to read isEgg and its stats; it is
            // not added to any storage.
            EntityPixelmon pixelmon = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(nbt, player.field_70170_p);
            if (pixelmon.isEgg){
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Eggs have no stats");
            }else{
                EnumType type = PixelmonHelper.checkStats(pixelmon);
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Your " + pixelmon.func_70005_c_() + "'s hidden power is " + type.getName() + " type");
            }
        }else{
            CommandChatHandler.sendChat(sender, func_71518_a(sender));
        }
    }
}
