/*
 * Handles pokedel, which deletes Pokemon from a named player's party or PC. The first argument
 * picks the player and the second picks "pc" or "party". The whole argument array is parsed as a
 * PokemonSpec. If that spec matches a blank compound, the remaining arguments are read as slot
 * numbers and that one slot is deleted at once. Otherwise the party, or every PC box, is scanned
 * for matches. Matches are removed only when "confirm" appears among the arguments; without it the
 * sender just gets a warning and a preview.
 */
package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.api.pokemon.PokemonSpec;
import com.pixelmongenerations.core.config.PixelmonConfig;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PixelmonStorage;
import com.pixelmongenerations.core.storage.PlayerComputerStorage;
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

public class PokeDel extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "pokedel";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/pokedel <name> <pc | party> <pokemon [options...] | slot>";
    }

    @NotNull
    @Override
    public List<String> func_71514_a() {
        return Arrays.asList("pdel");
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // Completion depends on position: player names from func_71213_z at position one,
        // "pc"/"party" at two, and every EnumSpecies name at three. Any other position gets null.
        List<String> list= new ArrayList<>();
        if(args.length == 1){
            return func_71530_a(args,server.func_71213_z());
        }
        if(args.length == 2){
            list.add("pc");
            list.add("party");
            return func_175762_a(args,list);
        }
        if(args.length != 3)
            return null;
        for (EnumSpecies species : EnumSpecies.values()) {
            list.add(species.name);
        }
        return func_175762_a(args,list);
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException{
        if(args.length >= 3) {
            try {
                EntityPlayerMP player = func_184888_a(server, sender, args[0]);
                // A nullable Boolean gives three states: false for pc, true for party, and null
                // when the second argument is neither, compared case-insensitively. The null state
                // ends in the usage reply.
                Boolean checkingParty = null;
                if(args[1].toLowerCase().equals("pc")) {
                    checkingParty = false;
                } else if (args[1].toLowerCase().equals("party")) {
                    checkingParty = true;
                }

                if(checkingParty == null) {
                    CommandChatHandler.sendChat(sender, func_71518_a(sender));
                    return;
                }

                int slot2 = -1;
                int slot1 = -1;
                // The spec is built from the full args array, including the player name and the
                // pc/party word.
                PokemonSpec spec = PokemonSpec.from(args);
                boolean emptySpec = false;
                try {
                    NBTTagCompound nbt = new NBTTagCompound();
                    // A spec that matches an empty compound is treated as having no filter, which
                    // switches to slot mode. If matches throws, the exception is swallowed and
                    // emptySpec stays false, so the search path runs.
                    emptySpec = spec.matches(nbt);
                } catch(Exception ignored) {
                }

                if(emptySpec) {
                    try {
                        // Slots are 1-based on input. For "/pokedel Steve pc 2 15", slot1 becomes
                        // 1 and slot2 becomes 14. Party mode supplies no fourth argument, so that
                        // parse throws, leaving slot2 at -1, which only the PC check reads. If the
                        // first parse fails, both stay -1 and the range checks reject them.
                        slot1 = Integer.parseInt(args[2]) - 1;
                        slot2 = Integer.parseInt(args[3]) - 1;
                    } catch (Exception ignored) {}

                    if(checkingParty) {
                        if(slot1 < 0 || slot1 > 5) {
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid slot or Pokemon spec!");
                            return;
                        }
                    } else {
                        // a PC box holds 30 positions
                        if(slot1 < 0 || slot1 >= PixelmonConfig.computerBoxes || slot2 < 0 || slot2 > 29) {
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid slot or Pokemon spec!");
                            return;
                        }
                    }
                }

                boolean confirmed = false;
                // "confirm" may appear in any position and any letter case. It is also part of the
                // array handed to PokemonSpec.from above.
                for(String arg : args) {
                    if(arg.toLowerCase().equals("confirm")) {
                        confirmed = true;
                    }
                }

                PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);
                PlayerComputerStorage cStorage = PixelmonStorage.computerManager.getPlayerStorage(player);

                // Slot mode deletes right away with no confirm step. The "Name" tag is read before
                // removal so the reply can name the deleted Pokemon.
                if(emptySpec) {
                    String name;
                    if(checkingParty) {
                        NBTTagCompound nbt = pStorage.partyPokemon[slot1];
                        if(nbt == null) {
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "No Pokemon in slot");
                            return;
                        }
                        name = nbt.func_74779_i("Name");
                        pStorage.removeFromPartyPlayer(slot1);
                    } else {
                        NBTTagCompound nbt = cStorage.getBox(slot1).getNBTByPosition(slot2);
                        if(nbt == null) {
                            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "No Pokemon in slot");
                            return;
                        }
                        name = nbt.func_74779_i("Name");
                        cStorage.changePokemon(slot1, slot2, null);
                    }
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.DARK_GREEN, "Deleted " + player.func_70005_c_() + "'s " + name);
                    return;
                }

                ArrayList<NBTTagCompound> nbts = new ArrayList<>();

                // The slot advances for empty slots too, so it stays aligned with partyPokemon.
                if(checkingParty) {
                    int slot = 0;
                    for(NBTTagCompound nbt : pStorage.partyPokemon) {
                        if(nbt != null) {
                            if(spec.matches(nbt)) {
                                if(confirmed) pStorage.removeFromPartyPlayer(slot);
                                nbts.add(nbt);
                            }
                        }
                        slot++;
                    }
                } else {
                    // Scans boxes 0 to computerBoxes-1, with 30 positions each, matching the
                    // bounds the slot check uses.
                    for(int box = 0; box < PixelmonConfig.computerBoxes; box++) {
                        for(int i = 0; i < 30; i++) {
                            NBTTagCompound nbt = cStorage.getBox(box).getNBTByPosition(i);
                            if(nbt != null) {
                                if(spec.matches(nbt)) {
                                    if(confirmed) cStorage.changePokemon(box, i, null);
                                    nbts.add(nbt);
                                }
                            }
                        }
                    }
                }

                if(!nbts.isEmpty()) {
                    if(confirmed) {
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.DARK_GREEN, "Successfully deleted " + nbts.size() + " Pokemon");
                        return;
                    }
                    // Joins the matched names with ", ", for example "Pikachu, Eevee, Ditto" for
                    // three matches.
                    String names = nbts.get(0).func_74779_i("Name");
                    for(int i = 1; i < nbts.size(); i++) {
                        names += (", " + nbts.get(i).func_74779_i("Name"));
                    }
                    // Names are listed only when the spec has no species name. A named spec shows
                    // just the count.
                    if(spec.name == null) {
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.YELLOW, "Warning - The following " + nbts.size() + " Pokemon will be deleted: " + names);
                    } else {
                        CommandChatHandler.sendFormattedChat(sender, TextFormatting.YELLOW, "Warning - " + nbts.size() + " Pokemon will be deleted");
                    }
                    CommandChatHandler.sendFormattedChat(sender, TextFormatting.YELLOW, "Run this command again with \"confirm\" to delete these Pokemon");
                    return;
                }
                // Reached whenever nothing matched, with or without confirm.
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "No matches");
            } catch (PlayerNotFoundException e) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "Invalid Name! Try again!");
            } catch (Exception e) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "There was an error! Report this to Quillon!");
                e.printStackTrace();
            }
        } else {
            CommandChatHandler.sendChat(sender, func_71518_a(sender));
        }
    }
}
