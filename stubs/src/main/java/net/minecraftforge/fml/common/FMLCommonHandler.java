// Stand-in for Forge 1.12.2: net.minecraftforge.fml.common.FMLCommonHandler, which knows the
// running server (null when none runs).
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    /**
     * Forge has no such setter.
     */
    public void setMinecraftServerInstance(MinecraftServer server) {
        this.server = server;
    }
}
