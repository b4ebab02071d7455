// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.Moveset, up to four attacks.
package com.pixelmongenerations.common.entity.pixelmon.stats;

import java.util.ArrayList;
import java.util.List;

import com.pixelmongenerations.common.battle.attacks.Attack;

public class Moveset {
    private final List<Attack> attacks = new ArrayList<>();

    public int size() {
        return attacks.size();
    }

    public Attack get(int index) {
        return attacks.get(index);
    }

    public boolean hasAttack(Attack attack) {
        for (Attack known : attacks) {
            if (known.baseAttack.attackIndex == attack.baseAttack.attackIndex) {
                return true;
            }
        }
        return false;
    }

    /** Adds the attack when fewer than four are known. */
    public boolean add(Attack attack) {
        return attacks.size() < 4 && attacks.add(attack);
    }

    public void clear() {
        attacks.clear();
    }
}
