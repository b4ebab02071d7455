// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.StatsType.
package com.pixelmongenerations.common.entity.pixelmon.stats;

public enum StatsType {
    HP, Attack, Defence, SpecialAttack, SpecialDefence, Speed, Accuracy, Evasion, None
}
