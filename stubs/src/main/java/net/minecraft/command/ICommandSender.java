// Stand-in for Minecraft 1.12.2: net.minecraft.command.ICommandSender.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/**
 * Lacks Minecraft's position and feedback methods.
 */
public interface ICommandSender {
    String func_70005_c_();

    void func_145747_a(ITextComponent component);

    boolean func_70003_b(int permLevel, String commandName);

    World func_130014_f_();

    MinecraftServer func_184102_h();
}
