/*
 * Implements a chat command that turns the /breed cooldown notification on or off for the sender.
 * It updates both the notifying flag on the sender's Breed cooldown, if one exists, and the
 * sender's membership in the CooldownNotifier set. With no argument it flips both; with an
 * argument it sets both to that value.
 */
package com.lanrolor.commands;

import com.lanrolor.util.Cooldown;
import com.lanrolor.util.CooldownNotifier;
import com.pixelmongenerations.core.network.CommandChatHandler;

import java.util.UUID;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

public class Breeding extends CommandBase {

    @NotNull
    @Override
    public String func_71517_b() {
        return "breeding";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/breeding true/false - toggles a notification when /breed cooldown is done";
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length == 0) {
            EntityPlayerMP player = func_71521_c(sender);

            UUID playerUUID = player.func_110124_au();
            // Players who have never bred have no cooldown, so only the notifier set changes for
            // them.
            Cooldown cd = Breed.breedCooldowns.get(playerUUID.toString());
            if (cd != null) {
                cd.toggleNotifying();
            }

            // The flag and the set are flipped separately, so they match afterward only if they
            // matched before.
            if (CooldownNotifier.getNotifiers().contains(playerUUID)) {
                CooldownNotifier.removeNotifier(playerUUID);
            } else {
                CooldownNotifier.addNotifier(playerUUID);
            }

            // Reports set membership after the flip, not the cooldown flag.
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "/breed notification set to " + CooldownNotifier.getNotifiers().contains(playerUUID));
        } else {
            // Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" or "1"
            // turn notifications off.
            boolean notify = Boolean.parseBoolean(args[0]);
            EntityPlayerMP player = func_71521_c(sender);

            UUID playerUUID = player.func_110124_au();
            Cooldown cd = Breed.breedCooldowns.get(playerUUID.toString());
            if (cd != null) {
                cd.setNotifying(notify);
            }

            if (notify) {
                CooldownNotifier.addNotifier(playerUUID);
            } else if (CooldownNotifier.getNotifiers().contains(playerUUID)) {
                CooldownNotifier.removeNotifier(playerUUID);
            }

            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "/breed notification set to " + notify);
        }
    }
}
