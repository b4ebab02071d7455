// Stand-in for Minecraft 1.12.2: net.minecraft.util.SoundEvent, named by its resource location.
package net.minecraft.util;

public class SoundEvent {
    private final String name;

    public SoundEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
