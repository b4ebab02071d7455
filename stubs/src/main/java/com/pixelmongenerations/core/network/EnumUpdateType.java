// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.network.EnumUpdateType, what a client update carries.
package com.pixelmongenerations.core.network;

public enum EnumUpdateType {
    HP, Stats, Nickname, Name, Friendship, Moveset, CanLevel, Egg, Ability, Status
}
