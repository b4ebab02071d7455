// Stand-in for Minecraft 1.12.2: net.minecraft.command.ServerCommandManager, which finds a command
// by name or alias, checks the sender may use it, runs it and shows its errors in red.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public class ServerCommandManager {
    private final MinecraftServer server;
    private final Map<String, ICommand> commands = new TreeMap<>();

    public ServerCommandManager(MinecraftServer server) {
        this.server = server;
    }

    /** registerCommand: under its name and each alias, lower case; an alias does not replace a name. */
    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b().toLowerCase(), command);
        for (String alias : command.func_71514_a()) {
            // An alias never replaces an earlier entry here; Minecraft lets it replace another
            // command's alias, though not a name.
            commands.putIfAbsent(alias.toLowerCase(), command);
        }
        return command;
    }

    /** executeCommand: returns 1 when the command ran without an error, else 0. */
    public int func_71556_a(ICommandSender sender, String rawCommand) {
        String[] words = strip(rawCommand).split(" ");
        ICommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.func_145747_a(red(new TextComponentTranslation("commands.generic.notFound")));
            return 0;
        }
        if (!command.func_184882_a(server, sender)) {
            sender.func_145747_a(red(new TextComponentTranslation("commands.generic.permission")));
            return 0;
        }
        try {
            // Runs once; Minecraft runs once per player a selector argument matches and returns
            // that count.
            command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
            return 1;
        } catch (CommandException e) {
            sender.func_145747_a(red(new TextComponentTranslation(e.getMessage(), e.getErrorObjects())));
        } catch (Throwable e) {
            sender.func_145747_a(red(new TextComponentTranslation("commands.generic.exception")));
            e.printStackTrace();
        }
        return 0;
    }

    /** getTabCompletions: command names for the first word, else what the command offers. */
    public List<String> func_180524_a(ICommandSender sender, String input, BlockPos pos) {
        String[] words = strip(input).split(" ", -1);
        if (words.length == 1) {
            List<String> names = new ArrayList<>();
            // Lists every name and alias regardless of permission; Minecraft offers only commands
            // the sender may use.
            for (String name : commands.keySet()) {
                if (name.startsWith(words[0].toLowerCase())) {
                    names.add(name);
                }
            }
            return names;
        }
        ICommand command = commands.get(words[0].toLowerCase());
        if (command == null || !command.func_184882_a(server, sender)) {
            return Collections.emptyList();
        }
        List<String> options = command.func_184883_a(server, sender, Arrays.copyOfRange(words, 1, words.length), pos);
        return options == null ? Collections.<String>emptyList() : options;
    }

    private static String strip(String input) {
        return input.startsWith("/") ? input.substring(1) : input;
    }

    private static ITextComponent red(ITextComponent component) {
        component.func_150256_b().func_150238_a(TextFormatting.RED);
        return component;
    }
}
