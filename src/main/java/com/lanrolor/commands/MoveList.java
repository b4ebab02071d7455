/*
 * Lists the moves a species can know. The name is checked case-insensitively against EnumSpecies,
 * and an entity is created in the sender's world. Its level-up, tutor and egg moves from
 * DatabaseMoves are merged and sent as one comma-separated line.
 */
package com.lanrolor.commands;

import com.pixelmongenerations.common.battle.attacks.Attack;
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
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

public class MoveList extends CommandBase {

    @NotNull
    @Override
    public String func_71517_b() {
        return "movelist";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/movelist <name>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // Only the first argument completes, against the full species name list.
        return args.length != 1 ? null : func_175762_a(args, EnumSpecies.getNameList());
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        // With no species name, the usage string is sent in red.
        if (args.length < 1)
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, this.func_71518_a(sender));
        else {
            // The sender's world is needed only for creating the entity.
            World world = sender.func_130014_f_();
            String poke = args[0];

            if (!EnumSpecies.hasPokemonAnyCase(poke))
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, poke + " is not in game!");
            else {
                EntityPixelmon p = (EntityPixelmon)PixelmonEntityList.createEntityByName(poke, world);
                List<String> attackNames = new ArrayList<>();
                // Tutor and egg moves are appended to the list returned for level-up moves, with
                // no de-duplication, so a move that appears in two sources is listed twice.
                List<Attack> attacks = DatabaseMoves.getAllAttacks(p);
                attacks.addAll(DatabaseMoves.getAllTutorAttacks(p));
                attacks.addAll(DatabaseMoves.getAllEggAttacks(p));
                attacks.forEach((a) -> attackNames.add(a.baseAttack.getLocalizedName()));
                CommandChatHandler.sendChat(sender, TextFormatting.AQUA + p.getLocalizedName() + "'s Move List:");
                // Each separator carries its own green code, so the comma and every name after it
                // stay green.
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, StringUtils.join(attackNames, TextFormatting.GREEN + ", "));
            }
        }
    }
}
