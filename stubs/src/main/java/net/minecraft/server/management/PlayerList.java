// Stand-in for Minecraft 1.12.2: net.minecraft.server.management.PlayerList, the online players.
package net.minecraft.server.management;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {
    /**
     * Copy-on-write list here, so loops survive joins and leaves; the game's is a plain ArrayList.
     */
    private final List<EntityPlayerMP> players = new CopyOnWriteArrayList<>();

    public List<EntityPlayerMP> func_181057_v() {
        return players;
    }

    public EntityPlayerMP func_177451_a(UUID id) {
        for (EntityPlayerMP player : players) {
            if (player.func_110124_au().equals(id)) {
                return player;
            }
        }
        return null;
    }

    /** The online player with this name, ignoring case, or null. */
    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : players) {
            if (player.func_70005_c_().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }
}
