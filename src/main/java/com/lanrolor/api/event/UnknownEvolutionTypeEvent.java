package com.lanrolor.api.event;

import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.Evolution;

import net.minecraft.command.ICommandSender;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Triggered when Pixelmon Extras finds an evolution type it doesn't know how to deal with.
 */
public class UnknownEvolutionTypeEvent extends Event {
    /** The Command Sender */
    public final ICommandSender sender;

    /** The unknown evolution */
    public final Evolution evolution;

    /**
     * Constructor
     *
     * @param sender    Command Sender
     * @param evolution Unknown evolution
     */
    public UnknownEvolutionTypeEvent(ICommandSender sender, Evolution evolution) {
        // Not marked @Cancelable, so a listener can act on the sender and evolution but cannot
        // cancel the event. Both values are stored as passed.
        this.sender = sender;
        this.evolution = evolution;
    }
}
