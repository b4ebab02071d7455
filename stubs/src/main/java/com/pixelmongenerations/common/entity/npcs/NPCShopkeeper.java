// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.npcs.NPCShopkeeper.
package com.pixelmongenerations.common.entity.npcs;

import net.minecraft.world.World;

public class NPCShopkeeper extends EntityNPC {
    public NPCShopkeeper(World world) {
        super(world);
    }
}
