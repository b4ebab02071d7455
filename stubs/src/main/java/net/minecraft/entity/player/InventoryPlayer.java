// Stand-in for Minecraft 1.12.2: net.minecraft.entity.player.InventoryPlayer (the main slots).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public final List<ItemStack> field_70462_a = new ArrayList<>(Collections.nCopies(36, ItemStack.field_190927_a));
    /** The hotbar slot in the main hand. */
    public int field_70461_c;

    public ItemStack func_70448_g() {
        return field_70462_a.get(field_70461_c);
    }

    /** deleteStack: empties the slot that holds this very stack. */
    public void func_184437_d(ItemStack stack) {
        // Minecraft also searches armour and the off hand.
        for (int i = 0; i < field_70462_a.size(); i++) {
            if (field_70462_a.get(i) == stack) {
                field_70462_a.set(i, ItemStack.field_190927_a);
            }
        }
    }
}
