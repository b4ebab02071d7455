// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.evolution.conditions.FriendshipCondition.
package com.pixelmongenerations.common.entity.pixelmon.stats.evolution.conditions;

public class FriendshipCondition extends EvoCondition {
    public int friendship;

    public FriendshipCondition(int friendship) {
        this.friendship = friendship;
    }
}
