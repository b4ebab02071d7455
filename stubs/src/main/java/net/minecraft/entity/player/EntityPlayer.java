// Stand-in for Minecraft 1.12.2 and Forge: net.minecraft.entity.player.EntityPlayer (name,
// inventory, experience, held item, Forge's openGui).
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityPlayer extends Entity {
    protected final String name;
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public ItemStack offHand = ItemStack.field_190927_a;
    /** experienceLevel, experienceTotal and the progress towards the next level. */
    public int field_71068_ca;
    public int field_71067_cb;
    public float field_71106_cc;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    public String getDisplayNameString() {
        return name;
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : offHand;
    }

    /** addExperience, as Minecraft does it: the bar fills and rolls over into levels. */
    public void func_71023_q(int amount) {
        int room = Integer.MAX_VALUE - field_71067_cb;
        if (amount > room) {
            amount = room;
        }
        field_71106_cc += (float) amount / xpBarCap();
        for (field_71067_cb += amount; field_71106_cc >= 1.0F; field_71106_cc /= xpBarCap()) {
            field_71106_cc = (field_71106_cc - 1.0F) * xpBarCap();
            field_71068_ca++;
        }
    }

    public int xpBarCap() {
        return field_71068_ca >= 30 ? 112 + (field_71068_ca - 30) * 9 : field_71068_ca >= 15 ? 37 + (field_71068_ca - 15) * 5 : 7 + field_71068_ca * 2;
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        // This only records a line; Forge opens the container on the server and syncs it.
        sendToClient("opened GUI " + modGuiId + " of " + mod);
    }

    /** Stand-in: what the server would send this player's client, shown as a line. */
    public abstract void sendToClient(String what);
}
