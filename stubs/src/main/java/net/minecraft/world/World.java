// Stand-in for Minecraft 1.12.2: net.minecraft.world.World (loaded entities and players).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.storage.WorldInfo;

public abstract class World {
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    protected final WorldInfo field_72986_A;

    protected World(WorldInfo info) {
        this.field_72986_A = info;
    }

    public WorldInfo func_72912_H() {
        return field_72986_A;
    }

    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        if (entity instanceof EntityPlayer) {
            field_73010_i.add((EntityPlayer) entity);
        }
        return true;
    }

    /** removeEntity only marks it dead; the next tick drops it, so callers may remove while iterating. */
    public void func_72900_e(Entity entity) {
        entity.func_70106_y();
    }

    /**
     * Ignores position, volume and pitch, and reaches every other player, where Minecraft limits
     * it by distance.
     */
    public void func_184148_a(EntityPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        for (EntityPlayer player : field_73010_i) {
            if (player != except) {
                player.sendToClient("sound " + sound + " (" + category + ")");
            }
        }
    }

    /** Stand-in for the entity tick: drops the entities that died. */
    public void removeDeadEntities() {
        field_72996_f.removeIf(entity -> entity.field_70128_L);
        field_73010_i.removeIf(entity -> entity.field_70128_L);
    }
}
