// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.npcs.NPCNurseJoy.
package com.pixelmongenerations.common.entity.npcs;

import net.minecraft.world.World;

public class NPCNurseJoy extends EntityNPC {
    public NPCNurseJoy(World world) {
        super(world);
    }
}
