/*
 * Resets one party Pokémon's level and EVs. It accepts player, slot and an optional level, or just
 * a slot in the sender's own party. If the target is in a battle, it stops without a message. The
 * slot's compound is turned into an entity, and the entity gets the given level or 5. The entity
 * is then written back into that same compound, the six EV keys are zeroed on it, and the party is
 * synced to the client. Parse and lookup failures are caught and answered with usage text.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.common.battle.BattleRegistry;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PlayerStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

/**
 * This command allows you to reset the Level and EVs of a specified Pixelmon in
 * a player's party.
 */
public class PokeReset extends CommandBase {

	/**
	 * Returned as the command's aliases and holds the single alias preset.
	 */
	private static final List<String> aliases = new ArrayList<>();
	/**
	 * Suggestions for the slot argument.
	 */
	private static final List<String> slots = Arrays.asList("1", "2", "3", "4", "5", "6");

	static {
		aliases.add("preset");
	}

	@NotNull
	@Override
	public String func_71517_b () {
		return "pokereset";
	}

	@NotNull
	@Override
	public String func_71518_a (@NotNull ICommandSender sender) {
		return "/pokereset <player> <slot> [lvl] - resets the pokemon in <slot> of <player> to lvl 5 and 0 EVs";
	}

	@NotNull
	@Override
	public List<String> func_71514_a () {
		return aliases;
	}
	
	@NotNull
	@Override
	public List<String> func_184883_a (MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
		// The second argument completes slot numbers; every other position, including the optional
		// level, completes online player names.
		return args.length == 2 ? func_175762_a(args, slots) : func_71530_a(args, server.func_71213_z());
	}

	@Override
	public void func_184881_a (@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
		if (args.length == 2 || args.length == 3) {
			try {
				// An unknown name throws PlayerNotFoundException, and the first catch turns it
				// into the invalid-name message.
				final EntityPlayerMP player = func_184888_a(server, sender, args[0]);
				if (BattleRegistry.getBattle(player) != null) {
					return;
				}
				// The slot is typed 1-based. A non-number, or an index outside the party array,
				// throws and falls to the generic catch, which prints usage and the stack trace.
				final int slot = Integer.parseInt(args[1]) - 1;
				final PlayerStorage storage = PixelmonHelper.getPlayerStorage(player);
				if (storage == null) {
					return;
				}
				if (storage.getList()[slot] != null) {
					// Recall happens only once the slot is known to be filled. The compound is
					// fetched again after it, and every following edit goes to that fetched
					// compound.
					storage.recallAllPokemon();
					final NBTTagCompound nbtFromSlot = storage.getList()[slot];
					final EntityPixelmon pokemon = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(nbtFromSlot, sender.func_130014_f_());
					if (args.length == 3) {
						// The level is parsed with no range check; a non-number is caught like any
						// other failure.
						final int lvl = Integer.parseInt(args[2]);
						pokemon.getLvl().setLevel(lvl);
					} else {
						pokemon.getLvl().setLevel(5);
					}
					// Writing the entity back stores the new level in the compound. The EVs are
					// zeroed after this write because the entity still carries the old EVs and the
					// write would restore them.
					pokemon.func_189511_e(nbtFromSlot);

					nbtFromSlot.func_74768_a("EVHP", 0);
					nbtFromSlot.func_74768_a("EVAttack", 0);
					nbtFromSlot.func_74768_a("EVDefence", 0);
					nbtFromSlot.func_74768_a("EVSpecialAttack", 0);
					nbtFromSlot.func_74768_a("EVSpecialDefence", 0);
					nbtFromSlot.func_74768_a("EVSpeed", 0);
					storage.sendUpdatedList();
					CommandChatHandler.sendFormattedChat(sender, TextFormatting.WHITE, "%s's %s was reset!", player.getDisplayNameString(), pokemon.func_70005_c_());
				} else {
					CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "There is no Pixelmon in that slot!");
				}
			} catch (PlayerNotFoundException ex) {
				CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
			} catch (Exception ex) {
				CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Incorrect usage. %s", func_71518_a(sender));
				ex.printStackTrace();
			}
		} else if (args.length == 1) {
			try {
				// A non-player sender makes this throw, and the catch below reports it as
				// incorrect usage.
				final EntityPlayerMP player = func_71521_c(sender);
				if (BattleRegistry.getBattle(player) != null) {
					return;
				}
				final int slot = Integer.parseInt(args[0]);
				final PlayerStorage storage = PixelmonHelper.getPlayerStorage(player);

				if (storage != null) {
					// Unlike the two-argument form, this branch recalls before it checks the slot,
					// and a null storage gives no message.
					storage.recallAllPokemon();
					final NBTTagCompound[] party = storage.getList();
					final NBTTagCompound nbtFromSlot = party[slot - 1];
					if (nbtFromSlot == null) {
						CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "There is no Pixelmon in that slot!");
						return;
					}
					final EntityPixelmon pokemon = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(nbtFromSlot, sender.func_130014_f_());
					// This form has no level argument, so the level is always 5.
					pokemon.getLvl().setLevel(5);
					pokemon.func_189511_e(nbtFromSlot);
					
					nbtFromSlot.func_74768_a("EVHP", 0);
					nbtFromSlot.func_74768_a("EVAttack", 0);
					nbtFromSlot.func_74768_a("EVDefence", 0);
					nbtFromSlot.func_74768_a("EVSpecialAttack", 0);
					nbtFromSlot.func_74768_a("EVSpecialDefence", 0);
					nbtFromSlot.func_74768_a("EVSpeed", 0);
					storage.sendUpdatedList();
					CommandChatHandler.sendFormattedChat(sender, TextFormatting.WHITE, "%s's %s was reset!", player.getDisplayNameString(), pokemon.func_70005_c_());
				}
			} catch (Exception ex) {
				CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Incorrect usage. %s", func_71518_a(sender));
				ex.printStackTrace();
			}
		} else {
			// Reached with zero or more than three arguments.
			CommandChatHandler.sendFormattedChat(sender, TextFormatting.WHITE, "Incorrect usage. %s", func_71518_a(sender));
		}
	}

}
