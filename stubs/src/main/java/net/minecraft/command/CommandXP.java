// Stand-in for Minecraft 1.12.2: the host's /xp command (net.minecraft.command.CommandXP), which
// gives a player experience points.
package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandXP extends CommandBase {
    @Override
    public String func_71517_b() {
        return "xp";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/xp <amount> [player]";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1 || args.length > 2) {
            throw new CommandException("Usage: " + func_71518_a(sender));
        }
        int amount;
        try {
            // Minecraft also accepts a trailing L to give or take levels; here that fails as not a
            // number.
            amount = Integer.parseInt(args[0]);
        } catch (NumberFormatException e) {
            throw new CommandException("'%s' is not a valid number", args[0]);
        }
        if (amount < 0) {
            throw new CommandException("The amount must not be negative");
        }
        EntityPlayerMP player = args.length > 1 ? func_184888_a(server, sender, args[1]) : func_71521_c(sender);
        player.func_71023_q(amount);
        sender.func_145747_a(new TextComponentString("Gave " + amount + " experience to " + player.func_70005_c_()));
    }
}
