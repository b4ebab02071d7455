// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.storage.PCServer.
package com.pixelmongenerations.core.storage;

import net.minecraft.entity.player.EntityPlayerMP;

public class PCServer {
    /** Shows the player's PC as one client line; only reads the storage (it may run off the main thread). */
    public static void sendContentsToPlayer(EntityPlayerMP player) {
        PlayerComputerStorage pc = PixelmonStorage.computerManager.getPlayerStorage(player);
        int count = 0;
        for (int box = 0; box < PlayerComputerStorage.boxCount; box++) {
            for (int pos = 0; pos < 30; pos++) {
                if (pc.getBox(box).getNBTByPosition(pos) != null) {
                    count++;
                }
            }
        }
        player.sendToClient("PC contents: " + count + " Pok\u00e9mon in " + PlayerComputerStorage.boxCount + " boxes");
    }
}
