// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.storage.Pokedex, the species a player has caught.
package com.pixelmongenerations.core.storage;

import java.util.HashSet;
import java.util.Set;

public class Pokedex {
    private final Set<String> caught = new HashSet<>();

    public void setCaught(String species) {
        caught.add(species);
    }

    public int countCaught() {
        return caught.size();
    }
}
