// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.npcs.NPCChatting.
package com.pixelmongenerations.common.entity.npcs;

import net.minecraft.world.World;

public class NPCChatting extends EntityNPC {
    public NPCChatting(World world) {
        super(world);
    }
}
