// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.item.ItemCoveredFossil.
package com.pixelmongenerations.common.item;

import net.minecraft.item.Item;

public class ItemCoveredFossil extends Item {
    public final ItemFossil cleanedFossil;

    public ItemCoveredFossil(ItemFossil cleanedFossil) {
        this.cleanedFossil = cleanedFossil;
    }
}
