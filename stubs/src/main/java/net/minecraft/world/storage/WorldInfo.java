// Stand-in for Minecraft 1.12.2: net.minecraft.world.storage.WorldInfo (the world's name).
package net.minecraft.world.storage;

public class WorldInfo {
    private final String worldName;

    public WorldInfo(String worldName) {
        this.worldName = worldName;
    }

    public String func_76065_j() {
        return worldName;
    }
}
