// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.item.ItemFossil.
package com.pixelmongenerations.common.item;

import com.pixelmongenerations.core.enums.items.EnumFossils;
import net.minecraft.item.Item;

public class ItemFossil extends Item {
    public final EnumFossils fossil;

    public ItemFossil(EnumFossils fossil) {
        this.fossil = fossil;
    }

    public EnumFossils getFossil() {
        return fossil;
    }
}
