// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.npcs.NPCRelearner.
package com.pixelmongenerations.common.entity.npcs;

import net.minecraft.world.World;

public class NPCRelearner extends EntityNPC {
    public NPCRelearner(World world) {
        super(world);
    }
}
