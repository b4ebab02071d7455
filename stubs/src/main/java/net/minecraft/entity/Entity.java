// Stand-in for Minecraft 1.12.2: net.minecraft.entity.Entity (world, position, death, UUID).
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public abstract class Entity implements ICommandSender {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    /** isDead: the world drops a dead entity on its next tick. */
    public boolean field_70128_L;
    protected UUID field_96093_i = UUID.randomUUID();

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public void func_70107_b(double x, double y, double z) {
        // Sets the coordinates only; Minecraft also moves the entity's bounding box.
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public Vec3d func_174791_d() {
        return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    @Override
    public String func_70005_c_() {
        // The class's simple name; Minecraft uses the custom name or the entity type's translated
        // name.
        return getClass().getSimpleName();
    }

    @Override
    public void func_145747_a(ITextComponent component) {
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return false;
    }

    @Override
    public World func_130014_f_() {
        return field_70170_p;
    }

    @Override
    public MinecraftServer func_184102_h() {
        return field_70170_p instanceof WorldServer ? ((WorldServer) field_70170_p).func_73046_m() : null;
    }
}
