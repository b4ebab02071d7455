package com.lanrolor.api.event;

import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Cancelable event for a Pokemon being gifted from one player to another. */
@Cancelable
public class PokegiftEvent extends Event {
    /** The player giving the Pokemon. */
    public final EntityPlayerMP giver;

    /** The player receiving the Pokemon. */
    public final EntityPlayerMP receiver;

    /** The pokemon being gifted. */
    public final EntityPixelmon pokemon;

    /**
     * Constructor
     * @param giver Player giving the Pokemon
     * @param receiver Player receiving the Pokemon
     * @param pokemon Pokemon being gifted
     */
    public PokegiftEvent(EntityPlayerMP giver, EntityPlayerMP receiver, EntityPixelmon pokemon) {
        // Stored as passed, with no null checks, and final afterwards. Because the class is
        // @Cancelable, a listener may mark the event canceled.
        this.giver = giver;
        this.receiver = receiver;
        this.pokemon = pokemon;
    }
}
