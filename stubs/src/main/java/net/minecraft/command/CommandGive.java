// Stand-in for Minecraft 1.12.2: the host's /give command (net.minecraft.command.CommandGive),
// which puts an item stack into a player's main hand.
package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandGive extends CommandBase {
    @Override
    public String func_71517_b() {
        return "give";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/give <player> <item> [count]";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Minecraft also accepts a data value and an NBT tag after the count.
        if (args.length < 2 || args.length > 3) {
            throw new CommandException("Usage: " + func_71518_a(sender));
        }
        EntityPlayerMP player = func_184888_a(server, sender, args[0]);
        Item item = Item.func_111206_d(args[1]);
        if (item == null || item == Item.AIR) {
            throw new CommandException("There is no item called %s", args[1]);
        }
        int count = 1;
        if (args.length > 2) {
            try {
                count = Integer.parseInt(args[2]);
            } catch (NumberFormatException e) {
                throw new CommandException("'%s' is not a valid number", args[2]);
            }
            if (count < 1 || count > 64) {
                throw new CommandException("The count must be from 1 to 64");
            }
        }
        InventoryPlayer inventory = player.field_71071_by;
        // Replaces the selected hotbar slot; Minecraft adds to the inventory, dropping what does
        // not fit.
        inventory.field_70462_a.set(inventory.field_70461_c, new ItemStack(item, count));
        sender.func_145747_a(new TextComponentString("Gave " + count + " " + args[1] + " to " + player.func_70005_c_()));
    }
}
