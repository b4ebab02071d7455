// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.enums.items.EnumPokeball, the balls.
package com.pixelmongenerations.core.enums.items;

public enum EnumPokeball {
    PokeBall, GreatBall, UltraBall, MasterBall, LevelBall, MoonBall, FriendBall, LoveBall, SafariBall, HeavyBall,
    FastBall, RepeatBall, TimerBall, NestBall, NetBall, DiveBall, LuxuryBall, HealBall, DuskBall, PremierBall, SportBall,
    QuickBall, ParkBall, CherishBall, GSBall, BeastBall, DreamBall;

    /** True when a ball has exactly this name. */
    public static boolean hasPokeball(String name) {
        for (EnumPokeball ball : values()) {
            if (ball.name().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
