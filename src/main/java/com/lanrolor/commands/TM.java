/*
 * Chat command that takes a species name and sends the sender the localized names of the moves
 * DatabaseMoves reports as TM/HM moves for that species. Execution resolves the sender as a player
 * only to use its world, checks the name case-insensitively, and creates a Pixelmon entity for the
 * species that nothing here spawns. It then asks DatabaseMoves for the entity's TM/HM attacks and
 * sends a header line and a single comma-joined line of names.
 */
package com.lanrolor.commands;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.database.DatabaseMoves;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.network.CommandChatHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

public class TM extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "tms";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/tms <name>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        // Only a single argument gets matches from the species name list; any other argument count
        // returns null.
        if (args.length != 1) return null;
        return func_175762_a(args, EnumSpecies.getNameList());
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        } else {
            // The sender is looked up as a player by its own name, and nothing in this method
            // catches a PlayerNotFoundException, so a failed lookup leaves execute with that
            // exception.
            EntityPlayerMP entityPlayer = func_184888_a(server, sender, sender.func_70005_c_());
            String poke = args[0];
            // Unknown names stop here with a red message, before any entity is created.
            if (!EnumSpecies.hasPokemonAnyCase(poke)) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, poke + " is not in game!");
            } else {
                // The cast assumes the entity created for this name is an EntityPixelmon.
                EntityPixelmon p = (EntityPixelmon) PixelmonEntityList.createEntityByName(poke, entityPlayer.field_70170_p);
                List<String> attackNames = new ArrayList<>();
                DatabaseMoves.getAllTMHMAttacks(p).forEach(a -> attackNames.add(a.baseAttack.getLocalizedName()));
                CommandChatHandler.sendChat(sender, TextFormatting.AQUA + p.getLocalizedName() + "'s TM/HM List:");
                // Names are joined with a green ", " between them, so [Cut, Surf] becomes "Cut" +
                // GREEN + ", Surf": the first name has no colour code and every later one follows
                // the green separator. An empty list sends an empty line.
                CommandChatHandler.sendChat(sender, StringUtils.join(attackNames, TextFormatting.GREEN + ", "));
            }
        }
    }
}
