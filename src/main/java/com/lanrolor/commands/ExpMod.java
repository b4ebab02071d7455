/*
 * Sets the shared PixelmonConfig.expModifier from a single argument and confirms the new value in
 * chat; any other argument count echoes the usage in red.
 */
package com.lanrolor.commands;

import com.pixelmongenerations.core.config.PixelmonConfig;
import com.pixelmongenerations.core.network.CommandChatHandler;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

public class ExpMod extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "xpmod";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/xpmod <modifier>";
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length == 1){
            float modifier = Float.parseFloat(args[0]);
            // The value is written into the static PixelmonConfig field, replacing it for every
            // reader of that field.
            PixelmonConfig.expModifier = modifier;
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Exp modifier is now " + modifier);
        }else{
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        }
    }
}
