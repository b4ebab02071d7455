/*
 * Implements a chat command that lists every Pokemon in a named player's computer storage whose
 * stored name matches a given species. searchComputerPokemon walks the boxes and returns
 * hover-text lines grouped under box headers. The executing method sends a header line naming the
 * player, then each returned line, to the sender. Tab completion offers species names from
 * EnumSpecies for the second argument.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.ComputerBox;
import com.pixelmongenerations.core.storage.PixelmonStorage;
import com.pixelmongenerations.core.storage.PlayerComputerStorage;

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
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

public class CompSearch extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "compsearch";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/compsearch <name> <pokemon>";
    }

    @NotNull
    @Override
    public List<String> func_71514_a() {
        return Arrays.asList("pokecompsearch", "pcompsearch");
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    /**
     * Reads boxes 0 to boxCount-1 and positions 0 to 29 in each, skipping empty positions. A box
     * gets a "Box n:" header numbered from 1 only when it has at least one match, so box index 2
     * is labeled "Box 3:".
     */
    private List<ITextComponent> searchComputerPokemon(String pokemon, EntityPlayerMP entityPlayer) {
        ComputerBox[] storageBoxes = PixelmonStorage.computerManager.getPlayerStorage(entityPlayer).getBoxList();
        int boxCount = PlayerComputerStorage.boxCount;
        int boxLimit = 30;

        List<ITextComponent> pokemonList = new ArrayList<>();
        for (int i = 0; i < boxCount; i++) {
            List<ITextComponent> boxList = new ArrayList<>();
            ComputerBox box = storageBoxes[i];

            for (int j = 0; j < boxLimit; j++) {
                NBTTagCompound nbt = box.getNBTByPosition(j);
                if (nbt != null) {
                    // Compares the NBT "Name" string with the argument ignoring case, so "pikachu"
                    // matches a stored "Pikachu".
                    if (nbt.func_74779_i("Name").equalsIgnoreCase(pokemon))
                        boxList.add(PixelmonHelper.getHoverText(nbt));
                }
            }

            if (boxList.size() != 0) {
                pokemonList.add(new TextComponentString(TextFormatting.AQUA + "Box " + (i + 1) + ":"));
                pokemonList.addAll(boxList);
            }
        }
        return pokemonList;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        List<String> pokemon = new ArrayList<>();
        if (args.length == 1)
            return func_71530_a(args, server.func_71213_z());
        else if (args.length == 2) {
            // The full species list is rebuilt on each completion call for the second argument.
            for (EnumSpecies species : EnumSpecies.values()) {
                pokemon.add(species.name);
            }
            return func_175762_a(args, pokemon);
        }
        else
            return null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 2) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, this.func_71518_a(sender));
        } else {
            try{
                // The target player comes from the first argument, so the sender can view another
                // player's computer.
                EntityPlayerMP entityPlayer = func_184888_a(server, sender, args[0]);
                List<ITextComponent> pokemonList = searchComputerPokemon(args[1], entityPlayer);
                // The header is sent even when no Pokemon match, in which case nothing follows it.
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.AQUA, entityPlayer.getDisplayNameString() + "'s Computer: (Mouse over for more info)");

                for (ITextComponent c : pokemonList)
                    sender.func_145747_a(c);
            } catch (PlayerNotFoundException notFound) {
                // Only an unknown player name is caught here; other exceptions propagate to the
                // caller.
                CommandChatHandler.sendChat(sender, "Invalid Name! Try again!");
            }
        }
    }
}
