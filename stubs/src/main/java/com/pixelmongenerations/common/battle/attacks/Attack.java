// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.battle.attacks.Attack, a known move.
package com.pixelmongenerations.common.battle.attacks;

public class Attack {
    public final AttackBase baseAttack;

    public Attack(AttackBase baseAttack) {
        this.baseAttack = baseAttack;
    }
}
