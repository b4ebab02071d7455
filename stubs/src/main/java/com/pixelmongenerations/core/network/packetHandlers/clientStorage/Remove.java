// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.network.packetHandlers.clientStorage.Remove.
package com.pixelmongenerations.core.network.packetHandlers.clientStorage;

public class Remove {
    private final int[] id;

    public Remove(int[] id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "remove pokemon " + id[0] + ":" + id[1];
    }
}
