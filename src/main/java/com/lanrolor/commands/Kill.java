/*
 * Removes wild Pixelmon from the sender's world. Each entity in the world's list that is an
 * EntityPixelmon, has a known species name and has no owner is removed and counted, unless
 * checkBattles keeps it out. The count is sent back to the sender and, when
 * LanroLorConfig.notifyOPs is set, also passed to func_152373_a with the sender's name.
 */
package com.lanrolor.commands;

import com.lanrolor.config.LanroLorConfig;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.network.CommandChatHandler;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextFormatting;

import org.jetbrains.annotations.NotNull;

public class Kill extends CommandBase {

    @NotNull
    @Override
    public String func_71517_b() {
        return "pokekill";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/pokekill";
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, ICommandSender sender, @NotNull String[] args) throws CommandException {
        int killed = 0;

        for (Entity e : sender.func_130014_f_().field_72996_f) {
            if (e instanceof EntityPixelmon) {
                EntityPixelmon p = (EntityPixelmon) e;

                if (EnumSpecies.hasPokemon(p.func_70005_c_()) && checkBattles(p)) {
                    if (!p.hasOwner()) {
                        p.field_70170_p.func_72900_e(p);
                        killed++;
                    }
                }
            }
        }

        CommandChatHandler.sendFormattedChat(sender, TextFormatting.GREEN, "You've killed " + killed + " pixelmon!");

        if(LanroLorConfig.notifyOPs)
            func_152373_a(sender, this, sender.func_70005_c_() + " butchered " + killed + " pixelmon!");
    }

    /**
     * Returns true when the Pokémon is not in a battle, or when at least one active battle
     * participant has an owner. For example, a wild Pokémon fighting a player's Pokémon can be
     * removed, but two wild Pokémon fighting each other are both kept.
     */
    private boolean checkBattles(EntityPixelmon pixelmon) {
        if (pixelmon.battleController != null) {
            int ownerCount = (int) pixelmon.battleController.getActivePokemon().stream()
                    .filter(pw -> pw.pokemon.hasOwner())
                    .count();

            return ownerCount != 0;
        }

        return true;
    }
}
