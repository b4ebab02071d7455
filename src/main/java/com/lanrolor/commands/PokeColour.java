package com.lanrolor.commands;

import com.lanrolor.util.PixelmonHelper;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.config.PixelmonEntityList;
import com.pixelmongenerations.core.network.CommandChatHandler;
import com.pixelmongenerations.core.storage.PlayerStorage;

import java.util.ArrayList;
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
 * Colours the nickname of a Pokemon in the user's party
 */
public class PokeColour extends CommandBase {
    /**
     * Built once from every TextFormatting constant and used only to tab-complete the colour
     * argument.
     */
    private static final List<String> formats = new ArrayList<>();

    static {
        for (TextFormatting format : TextFormatting.values()) {
            formats.add(format.func_96297_d());
        }
    }

    @NotNull
    @Override
    public String func_71517_b() {
        return "pokecolor";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/pokecolor <slot> <colour>";
    }

    @NotNull
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        if (args.length == 1) {
            // Slots are offered 1-based, matching what the user types. Execute subtracts one.
            return func_71530_a(args, "1", "2", "3", "4", "5", "6");
        } else if (args.length == 2) {
            return func_175762_a(args, formats);
        }
        return super.func_184883_a(server, sender, args, pos);
    }

    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        // Only a slot from 1 to 6 and a colour that TextFormatting knows get past the usage.
        if (args.length == 2 && args[0].matches("[1-6]") && TextFormatting.func_96300_b(args[1]) != null) {
            // Converts the 1-based slot to a party index: "1" becomes 0 and "6" becomes 5.
            int slot = Integer.parseInt(args[0]) - 1;
            TextFormatting format = TextFormatting.func_96300_b(args[1]);
            EntityPlayerMP player = func_184888_a(server, sender, sender.func_70005_c_());
            PlayerStorage pStorage = PixelmonHelper.getPlayerStorage(player);
            if(pStorage == null) return;
            NBTTagCompound[] partyNBT = pStorage.partyPokemon;
            if (partyNBT[slot] == null) {
                CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, "There is no Pixelmon in that slot!");
                return;
            }
            EntityPixelmon pixelmon = (EntityPixelmon) PixelmonEntityList.createEntityFromNBT(partyNBT[slot], player.field_70170_p);
            String name = pixelmon.getNickname();
            // If the nickname begins with a colour code (the section sign and its character), both
            // characters are dropped, and so is the WHITE this command appended. The new colour
            // then replaces the old one instead of stacking around it.
            if(name.startsWith("\u00a7")) {
                name = name.substring(2);
            }
            if(name.endsWith(TextFormatting.WHITE.toString())) {
                name = name.substring(0, name.length() - 2);
            }
            // The chosen colour goes first and WHITE is appended after the name.
            pixelmon.setNickname(format + name + TextFormatting.WHITE);
            // The recoloured entity is passed as both arguments, and sendUpdatedList then sends
            // the changed party.
            pStorage.replace(pixelmon, pixelmon);
            pStorage.sendUpdatedList();
        } else {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        }
    }

}
