// Stand-in for Pixelmon Generations: com.pixelmongenerations.api.enums.ReceiveType, how a player got a Pokémon.
package com.pixelmongenerations.api.enums;

public enum ReceiveType {
    Command, PokeBall, Starter, Trade, Fossil
}
