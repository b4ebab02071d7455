// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.network.packetHandlers.OpenReplaceMoveScreen.
package com.pixelmongenerations.core.network.packetHandlers;

import com.pixelmongenerations.common.battle.attacks.Attack;
import com.pixelmongenerations.core.database.DatabaseMoves;
import java.util.UUID;

public class OpenReplaceMoveScreen {
    private final int attackIndex;

    /**
     * Only attackIndex is kept; Pixelmon's packet also carries the other arguments.
     */
    public OpenReplaceMoveScreen(UUID trainer, int[] pokemonId, int attackIndex, int battleIndex, int level) {
        this.attackIndex = attackIndex;
    }

    @Override
    public String toString() {
        Attack attack = DatabaseMoves.getAttack(attackIndex);
        return "replace move screen: " + (attack == null ? "move " + attackIndex : attack.baseAttack.getLocalizedName());
    }
}
