// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.evolution.conditions.TimeCondition.
package com.pixelmongenerations.common.entity.pixelmon.stats.evolution.conditions;

public class TimeCondition extends EvoCondition {
    /** "Day" or "Night". */
    public String time;

    public TimeCondition(String time) {
        this.time = time;
    }
}
