// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.event.TickHandler.
package com.pixelmongenerations.core.event;

import net.minecraft.entity.player.EntityPlayerMP;

public class TickHandler {
    public static void registerStarterList(EntityPlayerMP player) {
        player.sendToClient("starter screen");
    }
}
