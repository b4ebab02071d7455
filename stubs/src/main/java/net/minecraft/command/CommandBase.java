// Stand-in for Minecraft 1.12.2: net.minecraft.command.CommandBase, the defaults and statics that
// commands use.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() {
        return 4;
    }

    @Override
    public List<String> func_71514_a() {
        return Collections.emptyList();
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        return Collections.emptyList();
    }

    public static EntityPlayerMP func_71521_c(ICommandSender sender) throws PlayerNotFoundException {
        if (sender instanceof EntityPlayerMP) {
            return (EntityPlayerMP) sender;
        }
        // Gives a plain English message here, where Minecraft throws with a translation key.
        throw new PlayerNotFoundException("You must specify which player you wish to perform this action on.");
    }

    public static EntityPlayerMP func_184888_a(MinecraftServer server, ICommandSender sender, String target) throws PlayerNotFoundException {
        EntityPlayerMP player = server.func_184103_al().func_152612_a(target);
        if (player == null) {
            throw new PlayerNotFoundException("commands.generic.player.notFound", target);
        }
        return player;
    }

    public static List<String> func_71530_a(String[] args, String... possibilities) {
        return func_175762_a(args, Arrays.asList(possibilities));
    }

    public static List<String> func_175762_a(String[] args, Collection<?> possibilities) {
        String last = args[args.length - 1].toLowerCase();
        List<String> matches = new ArrayList<>();
        for (Object possibility : possibilities) {
            String s = String.valueOf(possibility);
            if (s.toLowerCase().startsWith(last)) {
                matches.add(s);
            }
        }
        return matches;
    }

    public static void func_152373_a(ICommandSender sender, ICommand command, String key, Object... args) {
        func_152374_a(sender, command, 0, key, args);
    }

    /** Tells the other operators, the console and (unless bit 1 of flags is set) the sender what the sender did. */
    public static void func_152374_a(ICommandSender sender, ICommand command, int flags, String key, Object... args) {
        // Minecraft consults game rules such as sendCommandFeedback first and also italicises the
        // note; this stub does neither.
        MinecraftServer server = sender.func_184102_h();
        TextComponentTranslation note = new TextComponentTranslation("chat.type.admin", sender.func_70005_c_(), new TextComponentTranslation(key, args));
        note.func_150256_b().func_150238_a(TextFormatting.GRAY);
        for (EntityPlayerMP op : server.func_184103_al().func_181057_v()) {
            if (op != sender && op.func_70003_b(1, command.func_71517_b())) {
                op.func_145747_a(note);
            }
        }
        if (sender != server) {
            server.func_145747_a(note);
        }
        if ((flags & 1) != 1 || sender == server) {
            sender.func_145747_a(new TextComponentTranslation(key, args));
        }
    }
}
