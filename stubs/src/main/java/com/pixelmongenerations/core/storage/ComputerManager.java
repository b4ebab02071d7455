// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.storage.ComputerManager, each player's PC.
package com.pixelmongenerations.core.storage;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayerMP;

public class ComputerManager {
    private final Map<UUID, PlayerComputerStorage> storages = new ConcurrentHashMap<>();

    /** The player's PC, made on first use. */
    public PlayerComputerStorage getPlayerStorage(EntityPlayerMP player) {
        return storages.computeIfAbsent(player.func_110124_au(), uuid -> new PlayerComputerStorage());
    }
}
