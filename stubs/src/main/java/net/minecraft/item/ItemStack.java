// Stand-in for Minecraft 1.12.2: net.minecraft.item.ItemStack.
package net.minecraft.item;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Item.AIR, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == Item.AIR || count <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Item.AIR : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    /** splitStack: takes up to amount items off this stack into a new one. */
    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, count);
        count -= taken;
        return new ItemStack(item, taken);
    }
}
