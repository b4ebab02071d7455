/*
 * Wipes a player's party and PC and lets them choose a starter again. Arguments are scanned for
 * the word confirm and for one player name. With no arguments, or with confirm alone, the sender
 * is the target. Without confirm, only a prompt is sent. Restarting someone else needs permission
 * level 4 or the admin node. resetPlayerFiles does the wipe and then queues the starter selection.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.core.Pixelmon;
import com.pixelmongenerations.core.config.PixelmonConfig;
import com.pixelmongenerations.core.event.TickHandler;
import com.pixelmongenerations.core.network.packetHandlers.clientStorage.Remove;
import com.pixelmongenerations.core.storage.PixelmonStorage;
import com.pixelmongenerations.core.storage.PlayerComputerStorage;
import com.pixelmongenerations.core.storage.PlayerStorage;
import com.pixelmongenerations.core.util.PixelmonMethods;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

/**
 * Clears the party and PC of the specified player and lets them pick a new
 * starter.
 * 
 */
public class PokeRestart extends CommandBase {

	@NotNull
	@Override
	public String func_71517_b () {
		return "pokerestart";
	}

	@NotNull
	@Override
	public String func_71518_a (@NotNull ICommandSender sender) {
		return "/pokerestart <confirm | player> <confirm>- allows <player> to reselect their starter";
	}

	@Override
	public void func_184881_a (@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {

		EntityPlayerMP player = null;
		boolean confirming = false;

		if (args.length == 0) {
			if (sender instanceof EntityPlayerMP) {
				player = (EntityPlayerMP) sender;
			} else {
				sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Missing argument: player"));
			}
		} else {
			// Confirm is matched in any case. Of the other arguments, only the first is resolved
			// as a player, and getPlayer throws for an unknown name, which ends the command.
			for (String arg : args) {
				if (arg.toLowerCase().equals("confirm"))
					confirming = true;
				else if (player == null)
					player = func_184888_a(server, sender, arg);
			}
		}

		// A single argument that was confirm means the sender restarts themselves. A non-player
		// sender then gets both the missing-argument and the not-found messages.
		if (confirming && args.length == 1) {
			if (sender instanceof EntityPlayerMP) {
				player = (EntityPlayerMP) sender;
			} else {
				sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Missing argument: player"));
			}
		}

		if (player == null)
			sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Player not found"));
		else if (!confirming)
			sender.func_145747_a(new TextComponentString(TextFormatting.GRAY + "Are you sure? Add 'confirm' to the command to restart " + player.func_70005_c_() + "'s Pokemon"));
		else if (player != sender && !sender.func_70003_b(4, "lanrolor.command.admin.pokerestart"))
			sender.func_145747_a(new TextComponentString(TextFormatting.RED + "You don't have permission to restart others"));
		else {
			resetPlayerFiles(player);
			if (sender != player)
				sender.func_145747_a(new TextComponentString(TextFormatting.DARK_GREEN + "Successfully restarted " + player.func_70005_c_() + "'s Pokemon"));
		}
	}

	/**
	 * A null storage makes the whole reset do nothing.
	 */
	private void resetPlayerFiles (EntityPlayerMP player) {
		PlayerStorage storage = PixelmonHelper.getPlayerStorage(player);
		if (storage != null) {
			storage.starterPicked = false;
			PlayerComputerStorage pcStorage = PixelmonStorage.computerManager.getPlayerStorage(player);
	
			for (int slot = 0; slot < 6; ++slot) {
				// Each filled party slot is emptied, and the client is sent a Remove carrying the
				// ID read from the compound held from before the slot was cleared.
				NBTTagCompound nbt = storage.partyPokemon[slot];
				if (nbt != null) {
					storage.changePokemon(slot, null);
					Pixelmon.NETWORK.sendTo(new Remove(PixelmonMethods.getID(nbt)), player);
				}
			}
	
			// Every box up to the configured count is cleared across 30 positions, whether filled
			// or not.
			for (int box = 0; box < PixelmonConfig.computerBoxes; ++box) {
				for (int boxPos = 0; boxPos < 30; ++boxPos) {
					pcStorage.changePokemon(box, boxPos, null);
				}
			}
	
			// The starter list is registered only after the emptied party has been synced.
			storage.sendUpdatedList();
			TickHandler.registerStarterList(player);
		}
	}

}
