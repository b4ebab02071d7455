// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.entity.pixelmon.abilities.BattleArmor.
package com.pixelmongenerations.common.entity.pixelmon.abilities;

public class BattleArmor extends AbilityBase {
}
