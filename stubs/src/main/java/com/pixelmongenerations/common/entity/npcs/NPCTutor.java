// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.npcs.NPCTutor.
package com.pixelmongenerations.common.entity.npcs;

import net.minecraft.world.World;

public class NPCTutor extends EntityNPC {
    public NPCTutor(World world) {
        super(world);
    }
}
