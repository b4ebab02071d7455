// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.util.PixelmonPlayerUtils.
package com.pixelmongenerations.core.util;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class PixelmonPlayerUtils {
    /** The one online player whose name starts with prefix, ignoring case (an exact name wins); else null. */
    public static EntityPlayerMP getUniquePlayerStartingWith(String prefix) {
        EntityPlayerMP found = null;
        int matches = 0;
        for (EntityPlayerMP player : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
            String name = player.func_70005_c_();
            if (name.equalsIgnoreCase(prefix)) {
                return player;
            }
            if (name.toLowerCase().startsWith(prefix.toLowerCase())) {
                found = player;
                matches++;
            }
        }
        return matches == 1 ? found : null;
    }
}
