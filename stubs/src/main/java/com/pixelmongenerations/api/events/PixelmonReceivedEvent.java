// Stand-in for Pixelmon Generations: com.pixelmongenerations.api.events.PixelmonReceivedEvent, posted before a player gets a Pokémon.
package com.pixelmongenerations.api.events;

import com.pixelmongenerations.api.enums.ReceiveType;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class PixelmonReceivedEvent extends Event {
    public final EntityPlayerMP player;
    public final ReceiveType receiveType;
    public final EntityPixelmon pokemon;

    public PixelmonReceivedEvent(EntityPlayerMP player, ReceiveType receiveType, EntityPixelmon pokemon) {
        this.player = player;
        this.receiveType = receiveType;
        this.pokemon = pokemon;
    }
}
