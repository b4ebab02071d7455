// Stand-in for Forge 1.12.2: net.minecraftforge.fml.common.event.FMLInitializationEvent.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLInitializationEvent extends Event {
}
