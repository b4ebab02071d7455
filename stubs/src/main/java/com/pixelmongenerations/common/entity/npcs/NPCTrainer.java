// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.npcs.NPCTrainer.
package com.pixelmongenerations.common.entity.npcs;

import com.pixelmongenerations.common.battle.BattleControllerBase;
import net.minecraft.world.World;

public class NPCTrainer extends EntityNPC {
    /** The battle this trainer is in; null unless a test sets it. */
    public BattleControllerBase battleController;

    public NPCTrainer(World world) {
        super(world);
    }
}
