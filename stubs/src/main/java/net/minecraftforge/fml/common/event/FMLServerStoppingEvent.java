// Stand-in for Forge 1.12.2: net.minecraftforge.fml.common.event.FMLServerStoppingEvent.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLServerStoppingEvent extends Event {
}
