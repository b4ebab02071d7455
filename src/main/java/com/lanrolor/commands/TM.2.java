package com.lanrolor.commands;

import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.comm.CommandChatHandler;
import com.pixelmonmod.pixelmon.config.PixelmonEntityList;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;
import com.pixelmonmod.pixelmon.enums.EnumPokemon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

import org.apache.commons.lang3.StringUtils;

public class TM extends CommandBase
{
    @Override
    public String func_71517_b()
    {
        return "tms";
    }

    @Override
    public int func_82362_a()
    {
        return 2;
    }

    @Override
    public String func_71518_a(ICommandSender icommandsender)
    {
        return "/tms <name>";
    }

    @Override
    public void func_184881_a(MinecraftServer minecraftServer, ICommandSender sender, String[] args) throws CommandException
    {
        if (args.length < 1)
        {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
            return;
        }

        EntityPlayerMP entityPlayer = null;

        try
        {
            entityPlayer = func_184888_a(minecraftServer, sender, sender.func_70005_c_());
        }
        catch (PlayerNotFoundException e)
        {
            e.printStackTrace();
        }

        String poke = args[0];

        if (EnumPokemon.hasPokemonAnyCase(poke))
        {
            EntityPixelmon p = (EntityPixelmon) PixelmonEntityList.createEntityByName(poke, entityPlayer.field_70170_p);

            List<Attack> attacks = p.baseStats.tmMoves;
            List<String> attackNames = new ArrayList<String>();

            for(Attack a : attacks)
            {
                attackNames.add(a.baseAttack.getLocalizedName());
            }

            CommandChatHandler.sendChat(sender, TextFormatting.AQUA + p.getLocalizedName() + "'s TM/HM List:");
            CommandChatHandler.sendChat(sender, StringUtils.join(attackNames, TextFormatting.GREEN + ", "));
        }
        else
        {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, poke + " is not in game!");
        }
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos)
    {
        List<String> list = new ArrayList<>();

        if (args.length == 1)
        {
            for (EnumPokemon p : EnumPokemon.values())
            {
                list.add(p.name);
            }

            return func_175762_a(args, list);
        }

        return super.func_184883_a(server, sender, args, pos);
    }
}
