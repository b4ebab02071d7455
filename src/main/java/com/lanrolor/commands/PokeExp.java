/*
 * Lets a player turn their own vanilla experience into experience for the Pixelmon in one party
 * slot. The player is charged the requested amount times the configured conversion rate. The
 * slot's Pokémon is rebuilt from its stored NBT, awarded the unscaled amount, written back and
 * synced. The charge is taken last, through removeExperience, so every rejection leaves the
 * player's experience untouched.
 */
package com.lanrolor.commands;

import com.lanrolor.config.LanroLorConfig;
import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PlayerStorage;

import java.util.List;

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
 * This command gives the specified slot of the player exp
 */
public class PokeExp extends CommandBase {

	@NotNull
	@Override
	public String func_71517_b () {
		return "pokexp";
	}

	@NotNull
	@Override
	public String func_71518_a (@NotNull ICommandSender sender) {
		return "/pokexp <slot> <player exp> - converts <player exp> into Pixelmon exp on <slot>";
	}

	@NotNull
	@Override
	public List<String> func_184883_a (MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
		// Only the first argument, the slot, gets suggestions, one for each party position.
		return args.length == 1 ? func_71530_a(args, "1", "2", "3", "4", "5", "6") : super.func_184883_a(server, sender, args, pos);
	}

	/**
	 * Applies a signed change to the player's total experience; the executor passes the charge
	 * negated.
	 */
	private static void removeExperience(final EntityPlayerMP player, int amount) {
		// Clamp so the player's total experience cannot underflow
		int minAmount = Integer.MIN_VALUE + player.field_71067_cb;

		if (amount < minAmount) {
			amount = minAmount;
		}

		// Adding a negative amount lowers no level, so the levels and bar are rebuilt from the new total
		int total = player.field_71067_cb + amount;
		player.field_71068_ca = 0;
		player.field_71106_cc = 0f;
		player.field_71067_cb = 0;
		player.func_71023_q(total);
	}

	@Override
	public void func_184881_a (@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
		// Nine digits at most keeps parseInt from overflowing, since 999999999 fits in an int. A
		// leading minus passes here so the negative check below can answer with the usage text.
		if (args.length == 2 && sender instanceof EntityPlayerMP && args[0].matches("-?\\d{1,9}") && args[1].matches("-?\\d{1,9}")) {
			final EntityPlayerMP player = func_71521_c(sender);
			// Slots are typed 1 to 6 and kept 0-based; typing 0 gives -1, which the bounds check
			// further down rejects.
			final int slot = Integer.parseInt(args[0]) - 1;
			final int exp = Integer.parseInt(args[1]);
			if (exp < 0) {
				CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
				return;
			}
			// The charge is truncated to an int. For example, with a rate of 2.0 and exp 100 the
			// charge is 200, so a player holding 150 is refused and told 150 exp is left.
			final int expToUse = (int) (exp * LanroLorConfig.expConversionRate);
			final int playerTotalXP = player.field_71067_cb;
			if (expToUse > playerTotalXP) {
				CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Not enough experience!");

				if (playerTotalXP > 0) {
					CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, playerTotalXP + " exp is left!");
				}

				return;
			}
			
			// A null storage ends the command without any message.
			PlayerStorage storage = PixelmonHelper.getPlayerStorage(player);
			if (storage == null) {
				return;
			}
			final NBTTagCompound[] partyNBT = storage.partyPokemon;
			if (slot < 0 || slot >= partyNBT.length || partyNBT[slot] == null) {
				CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "There is no Pixelmon in that slot!");
				return;
			}

			final EntityPixelmon pixelmon = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(partyNBT[slot], player.field_70170_p);
			// The Pokémon receives the unscaled amount, not the charge.
			pixelmon.getLvl().awardEXP(exp);
			storage.replace(pixelmon, pixelmon);
			storage.sendUpdatedList();
			removeExperience(player, -expToUse);
		} else {
			CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
		}
	}
}
