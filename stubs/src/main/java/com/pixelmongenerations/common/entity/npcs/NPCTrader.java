// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.npcs.NPCTrader.
package com.pixelmongenerations.common.entity.npcs;

import net.minecraft.world.World;

public class NPCTrader extends EntityNPC {
    public NPCTrader(World world) {
        super(world);
    }
}
