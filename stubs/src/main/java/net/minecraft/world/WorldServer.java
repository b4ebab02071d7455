// Stand-in for Minecraft 1.12.2: net.minecraft.world.WorldServer.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World {
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server, String name) {
        super(new WorldInfo(name));
        this.server = server;
    }

    public MinecraftServer func_73046_m() {
        return server;
    }
}
