package com.lanrolor.api.event;

import com.pixelmongenerations.common.entity.pixelmon.stats.evolution.conditions.EvoCondition;

import net.minecraft.command.ICommandSender;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Triggered when Pixelmon Extras finds an evolution condition it doesn't know how to deal with.
 */
public class UnknownEvolutionConditionEvent extends Event {
    /** The Command Sender */
    public final ICommandSender sender;

    /** The unknown EvoCondition */
    public final EvoCondition condition;

    /**
     * Constructor
     *
     * @param sender    Command Sender
     * @param condition Unknown evolution condition
     */
    public UnknownEvolutionConditionEvent(ICommandSender sender, EvoCondition condition) {
        // Not marked @Cancelable, so a listener can act on the sender and condition but cannot
        // cancel the event. Both values are stored as passed.
        this.sender = sender;
        this.condition = condition;
    }
}
