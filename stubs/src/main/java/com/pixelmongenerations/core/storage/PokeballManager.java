// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.storage.PokeballManager, each player's party storage.
package com.pixelmongenerations.core.storage;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayerMP;

public class PokeballManager {
    private final Map<UUID, PlayerStorage> storages = new ConcurrentHashMap<>();

    /** The player's storage, made on first use. */
    public Optional<PlayerStorage> getPlayerStorage(EntityPlayerMP player) {
        PlayerStorage storage = storages.computeIfAbsent(player.func_110124_au(), uuid -> new PlayerStorage());
        storage.player = player;
        return Optional.of(storage);
    }
}
