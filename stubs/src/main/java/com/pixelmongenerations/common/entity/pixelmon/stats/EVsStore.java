// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.EVsStore, effort values.
package com.pixelmongenerations.common.entity.pixelmon.stats;

public class EVsStore {
    public int HP, Attack, Defence, SpecialAttack, SpecialDefence, Speed;

    public EVsStore cloneEVs() {
        EVsStore copy = new EVsStore();
        copy.HP = HP;
        copy.Attack = Attack;
        copy.Defence = Defence;
        copy.SpecialAttack = SpecialAttack;
        copy.SpecialDefence = SpecialDefence;
        copy.Speed = Speed;
        return copy;
    }
}
