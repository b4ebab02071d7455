// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.storage.PixelmonStorage, the storage managers.
package com.pixelmongenerations.core.storage;

public class PixelmonStorage {
    public static PokeballManager pokeBallManager = new PokeballManager();
    public static ComputerManager computerManager = new ComputerManager();
}
