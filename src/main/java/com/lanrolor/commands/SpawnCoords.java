/*
 * Spawns a Pokémon described by a PokemonSpec, either in a world and at coordinates given in the
 * arguments or at a named player's position. The argument array is read twice: once as a spec for
 * the species and its attributes, then token by token to find a player, a world name and up to
 * three numbers for x, y and z. Once a world and all three coordinates are known, the entity is
 * created, given the spec, positioned, marked as not despawning and added to the world. Completion
 * offers species names for the first argument and server names for the second.
 */
package com.lanrolor.commands;

import com.lanrolor.config.LanroLorConfig;
import com.pixelmongenerations.api.pokemon.PokemonSpec;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.network.CommandChatHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.jetbrains.annotations.NotNull;

public class SpawnCoords extends CommandBase {
    @NotNull
    @Override
    public String func_71517_b() {
        return "pspawn";
    }

    @Override
    public int func_82362_a() {
        // Returns 2, the same value PokeSee returns.
        return 2;
    }

    @NotNull
    @Override
    public List<String> func_71514_a() {
        return Arrays.asList("pokespawncoords", "pspawnc", "pspawncoords");
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/pspawn <pokemon> <x> <y> <z>";
    }

    @NotNull
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos)
    {
        List<String> list = new ArrayList<>();
        // The list is filled only on the first-argument path, where every EnumSpecies name is
        // collected and passed to func_175762_a with args.
        if (args.length == 2) {
            return func_71530_a(args, server.func_71213_z());
        } else if (args.length == 1) {
            for (EnumSpecies species : EnumSpecies.values()) {
                list.add(species.name);
            }

            return func_175762_a(args, list);
        } else {
            // Positions past the second fall back to the inherited completion.
            return super.func_184883_a(server, sender, args, pos);
        }
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, @NotNull String[] args) throws CommandException {
        // The spec is built from all arguments, coordinates and names included; only its name is
        // checked here.
        PokemonSpec spec = PokemonSpec.from(args);

        // Without a species name nothing else is parsed.
        if (spec.name == null) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED,"Missing argument: Pokemon name");
        } else {

            World world = null;
            Double posX = null, posY = null, posZ = null;
            // A player argument supplies world and position; otherwise an argument may name a world or give a coordinate
            for (String arg : args) {
                // Each token is first tried as a player, and an unknown name throws and is
                // ignored, leaving player null.
                EntityPlayerMP player = null;
                try {
                    player = func_184888_a(server, sender, arg);
                } catch (PlayerNotFoundException ignored) {
                }
                if (player == null) {
                    // Only the first matching world name is kept; once world is set, later tokens
                    // skip the name check and go straight to number parsing.
                    if (world == null) {
                        WorldServer[] allServers = FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c;
                        for (World worldServer : allServers) {
                            // A token matching a loaded world's name, ignoring case, sets world
                            // and is not then read as a number.
                            if (worldServer.func_72912_H().func_76065_j().equalsIgnoreCase(arg)) {
                                world = worldServer;
                                break;
                            }
                        }
                        if (world != null) {
                            continue;
                        }
                    }

                    Double d = null;
                    try {
                        // Tokens that are neither a world nor a number, such as the species name
                        // or spec options, are skipped.
                        d = Double.parseDouble(arg);
                    } catch (NumberFormatException ignored) {
                        continue;
                    }
                    // Numbers fill x, then y, then z in the order they appear, and a fourth number
                    // is ignored; for example, Pikachu 10 64 -5 gives x 10, y 64 and z -5.
                    if (posX == null) {
                        posX = d;
                    } else if (posY == null) {
                        posY = d;
                    } else if (posZ == null) {
                        posZ = d;
                    }
                } else {
                    // A player token replaces any world or numbers found so far with that player's
                    // world and position, and ends the scan, so later tokens are never read.
                    world = player.func_71121_q();
                    posX = player.func_174791_d().field_72450_a;
                    posY = player.func_174791_d().field_72448_b;
                    posZ = player.func_174791_d().field_72449_c;
                    break;
                }
            }

            // Coordinates are checked before the world, so a command missing both reports the
            // coordinates first.
            if (posX == null || posY == null || posZ == null) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED,"Missing at least one of the x y z arguments (or player)");
            } else if (world == null) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED,"Missing argument: world (or player)");
            } else {
                EntityPixelmon pokemon = (EntityPixelmon) PixelmonEntityList.createEntityByName(spec.name, world);
                spec.apply(pokemon);
                pokemon.func_70107_b(posX, posY, posZ);
                // canDespawn is cleared so the spawned Pokémon is not removed by despawning.
                pokemon.canDespawn = false;
                world.func_72838_d(pokemon);
                // The reply uses a translation key built from the entity's lowercased name, of the
                // form pixelmon.<name>.name.
                CommandChatHandler.sendChat(sender, "pixelmon.command.spawn.spawned", new TextComponentTranslation("pixelmon." + pokemon.func_70005_c_().toLowerCase() + ".name"));

                // Operators are notified only when LanroLorConfig.notifyOPs is on, with the
                // sender's name and the spec name as arguments.
                if(LanroLorConfig.notifyOPs)
                    func_152374_a(sender, this, 0, "pixelmon.command.spawn.spawnednotify", sender.func_70005_c_(), spec.name);
            }
        }
    }
}
