/*
 * Answers a species name with a clickable chat line that opens that species' wiki page. The
 * argument is matched against EnumSpecies ignoring case, and the page title is the species' own
 * stored name rather than the text typed. An unknown name gets a red not-in-game message.
 */
package com.lanrolor.commands;

import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.network.CommandChatHandler;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Sends a clickable link to a species' page on the Pixelmon Generations wiki.
 */
public class Wiki extends CommandBase {
    /**
     * The species name is appended directly to this prefix as the page title.
     */
    private static final String WIKI_PAGE = "https://generationsmod.com/index.php?title=";

    @NotNull
    @Override
    public String func_71517_b() {
        return "wiki";
    }

    @NotNull
    @Override
    public String func_71518_a(@NotNull ICommandSender sender) {
        return "/wiki <pokemon>";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
        // Only the first argument completes, from the species name list.
        return args.length == 1 ? func_175762_a(args, EnumSpecies.getNameList()) : null;
    }

    @Override
    public void func_184881_a(@NotNull MinecraftServer server, @NotNull ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, func_71518_a(sender));
        } else if (!EnumSpecies.hasPokemonAnyCase(args[0])) {
            CommandChatHandler.sendFormattedChat(sender, TextFormatting.RED, args[0] + " is not in game!");
        } else {
            // Because the stored name is used, "PIKACHU" and "pikachu" both give the same link and
            // the same displayed name.
            String name = EnumSpecies.getFromNameAnyCase(args[0]).name;
            ITextComponent link = new TextComponentString("Click here for " + name + "'s wiki page");
            // The aqua colour and the open-URL click action are set on the component's style, so
            // the whole line acts as the link.
            link.func_150256_b().func_150238_a(TextFormatting.AQUA)
                    .func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, WIKI_PAGE + name));
            sender.func_145747_a(link);
        }
    }
}
