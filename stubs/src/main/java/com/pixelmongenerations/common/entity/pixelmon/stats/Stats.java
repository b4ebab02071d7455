// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.Stats, a Pokémon's EVs and IVs.
package com.pixelmongenerations.common.entity.pixelmon.stats;

public class Stats {
    public EVsStore EVs = new EVsStore();
    public IVStore IVs = new IVStore();
}
