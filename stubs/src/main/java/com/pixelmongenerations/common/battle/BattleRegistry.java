// Stand-in for Pixelmon Generations: com.pixelmongenerations.common.battle.BattleRegistry. Nothing in the
// stand-in host starts battles; only a test's own registerBattle does.
package com.pixelmongenerations.common.battle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.entity.player.EntityPlayer;

public class BattleRegistry {
    private static final Map<EntityPlayer, BattleControllerBase> battles = new ConcurrentHashMap<>();

    public static BattleControllerBase getBattle(EntityPlayer player) {
        return battles.get(player);
    }

    public static void registerBattle(EntityPlayer player, BattleControllerBase battle) {
        battles.put(player, battle);
    }

    /** Ends the battle: its players leave the registry and its Pokémon lose their controller. */
    public static void endBattle(BattleControllerBase battle) {
        battles.values().remove(battle);
        for (PixelmonWrapper wrapper : battle.getActivePokemon()) {
            if (wrapper.pokemon.battleController == battle) {
                wrapper.pokemon.battleController = null;
            }
        }
    }
}
