// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.npcs.EntityNPC.
package com.pixelmongenerations.common.entity.npcs;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityNPC extends Entity {
    public EntityNPC(World world) {
        super(world);
    }
}
