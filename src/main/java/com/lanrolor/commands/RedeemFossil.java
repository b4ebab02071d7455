/*
 * Turns the fossil item in a player's main hand into level-1 Pokémon in a Poké Ball and adds them
 * to the party. An ItemFossil maps to its Pokémon directly, while an ItemCoveredFossil goes
 * through its cleanedFossil, and the FISH, BIRD, DINO and DRAKE kinds are refused until combined.
 * Without arguments one Pokémon is made and the held stack is passed 1; with all, one Pokémon is
 * made per item and the whole stack is removed from the inventory. Each Pokémon made fires a
 * PixelmonReceivedEvent with ReceiveType.Command.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.api.enums.ReceiveType;
import com.pixelmongenerations.api.events.PixelmonReceivedEvent;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.common.item.ItemCoveredFossil;
import com.pixelmongenerations.common.item.ItemFossil;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.enums.items.EnumFossils;
import com.pixelmongenerations.core.enums.items.EnumPokeball;
import com.pixelmongenerations.core.network.CommandChatHandler;

import java.util.NoSuchElementException;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;

import org.jetbrains.annotations.NotNull;

public class RedeemFossil extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "redeemfossil";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/redeemfossil [all]";
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, @NotNull String[] args) throws CommandException {
        // Only an EntityPlayerMP sender has a held item and a party to work with, so any other
        // sender gets an error.
        if (!(sender instanceof EntityPlayerMP)) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You must be a player to use that command");
            return;
        }

        EntityPlayerMP player = (EntityPlayerMP) sender;
        ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);

        if (held == null) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You do not have an fossil in your hand to redeem");
            return;
        }

        Item itemInHand = held.func_77973_b();
        String pokemonName;
        if (itemInHand instanceof ItemFossil) {
            ItemFossil fossil = (ItemFossil) itemInHand;
            // These four fossil kinds are rejected before any Pokémon name is looked up.
            if (fossil.getFossil() == EnumFossils.FISH || fossil.getFossil() == EnumFossils.BIRD
                    || fossil.getFossil() == EnumFossils.DINO || fossil.getFossil() == EnumFossils.DRAKE) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "You must combine this fossil first!");
                return;
            }
            pokemonName = fossil.fossil.getPokemon().name;
        } else if (itemInHand instanceof ItemCoveredFossil) {
            ItemCoveredFossil fossil = (ItemCoveredFossil) itemInHand;
            pokemonName = fossil.cleanedFossil.fossil.getPokemon().name;
        } else {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "The item in your hand is not a fossil");
            return;
        }

        // The all keyword is matched after toLowerCase, so ALL also works, and any other first
        // argument redeems a single item.
        boolean iterate = args.length > 0 && args[0].toLowerCase().equals("all");
        // Always redeem one; with "all", redeem one per item in the stack
        for(int i = 0; i < 1 || (iterate && i < held.func_190916_E()); i ++) {

            // Example: with all and a stack of 5, i runs from 0 to 4 and five entities are made;
            // without all only i = 0 runs.
            EntityPixelmon pixelmon = (EntityPixelmon) PixelmonEntityList.createEntityByName(pokemonName, player.func_130014_f_());
            // Every redeemed Pokémon starts at level 1 with a plain PokeBall as its caught ball.
            pixelmon.getLvl().setLevel(1);
            pixelmon.caughtBall = EnumPokeball.PokeBall;

            // A NoSuchElementException from the storage lookup is printed and not rethrown, so the
            // loop and the event post carry on.
            try {
                PixelmonHelper.getPlayerStorage(player).addToParty(pixelmon);
            } catch (NoSuchElementException e) {
                e.printStackTrace();
            }
            MinecraftForge.EVENT_BUS.post(new PixelmonReceivedEvent(player, ReceiveType.Command, pixelmon));
        }

        if(iterate) {
            // The count is read before the stack is removed on the next line, so it reports how
            // many were redeemed.
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "You've successfully redeemed " + held.func_190916_E() + " " + TextFormatting.DARK_AQUA + pokemonName);
            player.field_71071_by.func_184437_d(held);
        }
        else {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "You've successfully redeemed a " + TextFormatting.DARK_AQUA + pokemonName);
            // The single-redeem path passes 1 to the held stack, matching the one Pokémon made.
            held.func_77979_a(1);
        }
    }
}
