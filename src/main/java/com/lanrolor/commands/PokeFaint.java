/*
 * Faints the whole party of a named player and needs permission level 2. It resolves the first
 * argument to an online player and recalls that player's sent-out Pokémon. It then sets Health to
 * 0 and IsFainted on every team compound, pushes an HP update for each one, and tells both the
 * sender and the target.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.network.EnumUpdateType;
import com.pixelmongenerations.core.storage.PlayerStorage;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

/**
 * Faints the entire party of the specified player.
 * 
 */
public class PokeFaint extends CommandBase {

	@NotNull
	@Override
	public String func_71517_b () {
		return "pokefaint";
	}

	@NotNull
	@Override
	public String func_71518_a (@NotNull ICommandSender sender) {
		return "/pokefaint <player>";
	}

	@Override
	public int func_82362_a () {
		return 2;
	}

	@NotNull
	@Override
	public List<String> func_184883_a (MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
		// Suggests online player names at every argument position, though only the first argument
		// is read.
		return func_71530_a(args, server.func_71213_z());
	}

	@Override
	public void func_184881_a (@NotNull MinecraftServer server, @NotNull ICommandSender sender, @NotNull String[] args) throws CommandException {

		if (args.length < 1) {
			CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
		} else {
			// An unknown name makes this lookup throw a CommandException, which ends the command
			// before any storage is touched.
			final EntityPlayerMP player = func_184888_a(server, sender, args[0]);
			final PlayerStorage storage = PixelmonHelper.getPlayerStorage(player);
			// Sent-out Pokémon are recalled before their stored compounds are edited.
			storage.recallAllPokemon();
			storage.getTeam().forEach(nbt -> {
				nbt.func_74768_a("Health", 0);
				nbt.func_74757_a("IsFainted", true);
				storage.updateClient(nbt, EnumUpdateType.HP);
			});
			CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "Successfully fainted " + player.func_70005_c_() + "'s Party!");
			CommandChatHandler.sendFormattedChat(player, TextFormatting.RED, "Your Party has been fainted.");
		}
	}
}
