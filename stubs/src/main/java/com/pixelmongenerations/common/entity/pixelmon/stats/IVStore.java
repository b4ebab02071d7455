// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.stats.IVStore, individual values.
package com.pixelmongenerations.common.entity.pixelmon.stats;

public class IVStore {
    public int HP, Attack, Defence, SpAtt, SpDef, Speed;

    public void CopyIVs(IVStore from) {
        HP = from.HP;
        Attack = from.Attack;
        Defence = from.Defence;
        SpAtt = from.SpAtt;
        SpDef = from.SpDef;
        Speed = from.Speed;
    }
}
