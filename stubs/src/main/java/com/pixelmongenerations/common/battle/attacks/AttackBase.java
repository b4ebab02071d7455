// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.battle.attacks.AttackBase, a move of the move table.
package com.pixelmongenerations.common.battle.attacks;

public class AttackBase {
    public final int attackIndex;
    private final String name;

    public AttackBase(int attackIndex, String name) {
        this.attackIndex = attackIndex;
        this.name = name;
    }

    public String getLocalizedName() {
        return name;
    }
}
