// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.network.CommandChatHandler.
package com.pixelmongenerations.core.network;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public class CommandChatHandler {
    public static void sendChat(ICommandSender sender, String key, Object... args) {
        sendFormattedChat(sender, null, key, args);
    }

    public static void sendFormattedChat(ICommandSender sender, TextFormatting colour, String key, Object... args) {
        TextComponentTranslation text = new TextComponentTranslation(key, args);
        if (colour != null) {
            text.func_150256_b().func_150238_a(colour);
        }
        sender.func_145747_a(text);
    }
}
