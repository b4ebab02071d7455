// Stand-in for Minecraft 1.12.2: the host's /op command (net.minecraft.command.server.CommandOp),
// which makes a player an operator (permission level 4).
package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandOp extends CommandBase {
    @Override
    public String func_71517_b() {
        return "op";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/op <player>";
    }

    @Override
    public int func_82362_a() {
        return 3;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length != 1) {
            throw new CommandException("Usage: " + func_71518_a(sender));
        }
        EntityPlayerMP player = func_184888_a(server, sender, args[0]);
        // Only an online player; Minecraft records the operator in its ops list, kept across
        // restarts.
        player.permissionLevel = 4;
        sender.func_145747_a(new TextComponentString("Made " + player.func_70005_c_() + " a server operator"));
    }
}
