/*
 * Gives a random species, with legendaries allowed or not by config, either to every player
 * matched by @a or to one player found by name prefix. In both paths the remaining arguments are
 * parsed as a PokemonSpec and applied with its name cleared, and the ball is set to a Poké Ball. A
 * PixelmonReceivedEvent is posted, and the Pokémon joins the party only if the event is not
 * cancelled. A player who gives no arguments re-enters the executor with their own name.
 */
package com.lanrolor.commands;

import com.lanrolor.config.LanroLorConfig;
import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.api.enums.ReceiveType;
import com.pixelmongenerations.api.events.PixelmonReceivedEvent;
import com.pixelmongenerations.api.pokemon.PokemonSpec;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.enums.items.EnumPokeball;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PlayerStorage;
import com.pixelmongenerations.core.util.PixelmonPlayerUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.EntitySelector;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;

import org.jetbrains.annotations.NotNull;

/**
 * This command gives a random Pixelmon to yourself, to another player, or to
 * all players with @a.
 * 
 */
public class PokeRandom extends CommandBase {

	@Override
	@NotNull
	public String func_71517_b () {
		return "pokerandom";
	}

	@NotNull
	@Override
	public List<String> func_71514_a () {
		return Arrays.asList("prandom");
	}

	@NotNull
	@Override
	public String func_71518_a (@NotNull ICommandSender sender) {
		return "/pokerandom <player> [options]";
	}

	@Override
	public int func_82362_a () {
		return 2;
	}
	
	@Override
	public List<String> func_184883_a (MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
		// Only the first argument completes, against online player names; later positions get null
		// instead of a list.
		return args.length == 1 ? func_71530_a(args, server.func_71213_z()) : null;
	}

	@Override
	public void func_184881_a (@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
		// Only the literal @a token takes the bulk path. Any other first argument, including other
		// selectors, is treated below as a name prefix.
		if (args.length > 0 && args[0].equals("@a")) {
			final List<EntityPlayerMP> players = EntitySelector.func_193531_b(sender, args[0]);
			if (players.isEmpty()) {
				sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Failed to find players with the specified token"));
				return;
			}
			// Players whose storage lookup returns null are skipped, yet the success message below
			// still counts every matched player.
			players.stream().map(PixelmonHelper::getPlayerStorage).filter(Objects::nonNull).forEach(storage -> {
				final EntityPixelmon pixelmon = (EntityPixelmon) PixelmonEntityList.createEntityByName(EnumSpecies.randomPoke(LanroLorConfig.allowRandomLegendaries).name, storage.getPlayer().field_70170_p);
				// The spec is parsed from all arguments, the token included, and its name is
				// nulled before it is applied over the random species.
				final PokemonSpec spec = PokemonSpec.from(args);
				spec.name = null;
				pixelmon.caughtBall = EnumPokeball.PokeBall;
				spec.apply(pixelmon);
				final PixelmonReceivedEvent event = new PixelmonReceivedEvent(storage.getPlayer(), ReceiveType.Command, pixelmon);
				// Forge's post returns true when a listener cancels the event, and then the
				// Pokémon is dropped instead of being added.
				if (!MinecraftForge.EVENT_BUS.post(event)) {
					storage.addToParty(pixelmon);
				}
			});
			CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "You randomly gave a Pokemon to " + players.size() + " Players!");
			if (LanroLorConfig.notifyOPs) {
				func_152373_a(sender, this, sender.func_70005_c_() + " randomly gave a Pokemon to " + players.size() + " Players!");
			}
		} else if (args.length >= 1 || !(sender instanceof EntityPlayerMP)) {
			if (args.length < 1) {
				sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Missing argument: player"));
			} else {

				// The argument is matched as the start of an online player's name; a null result
				// ends the command with a not-found message.
				final EntityPlayerMP entityPlayer = PixelmonPlayerUtils.getUniquePlayerStartingWith(args[0]);
				if (entityPlayer == null) {
					sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Player not found: " + TextFormatting.DARK_AQUA + args[0]));
					return;
				}
				
				PlayerStorage storage = PixelmonHelper.getPlayerStorage(entityPlayer);
				if (storage != null) {
					final EntityPixelmon pixelmon = (EntityPixelmon) PixelmonEntityList.createEntityByName(EnumSpecies.randomPoke(LanroLorConfig.allowRandomLegendaries).name, entityPlayer.field_70170_p);
					final PokemonSpec spec = PokemonSpec.from(args);
					spec.name = null;
					pixelmon.caughtBall = EnumPokeball.PokeBall;
					spec.apply(pixelmon);
					final PixelmonReceivedEvent event = new PixelmonReceivedEvent(entityPlayer, ReceiveType.Command, pixelmon);
					// A cancelled event here sends no message to the sender at all.
					if (!MinecraftForge.EVENT_BUS.post(event)) {
						storage.addToParty(pixelmon);
						CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "You randomly gave a " + pixelmon.getNickname() + " to " + entityPlayer.getDisplayNameString());
						if (LanroLorConfig.notifyOPs) {
							func_152373_a(sender, this, sender.func_70005_c_() + " randomly gave a " + pixelmon.getNickname() + " to " + entityPlayer.getDisplayNameString());
						}
					}

				}
			}
		} else {
			// The sender's own name becomes the single argument, which lands in the named-player
			// branch, so this recursion runs only once.
			func_184881_a(server, sender, new String[] { sender.func_70005_c_() });
		}
	}
}
