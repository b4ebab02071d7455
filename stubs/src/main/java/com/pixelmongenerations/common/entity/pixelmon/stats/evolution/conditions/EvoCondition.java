// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.evolution.conditions.EvoCondition.
package com.pixelmongenerations.common.entity.pixelmon.stats.evolution.conditions;

public abstract class EvoCondition {
}
