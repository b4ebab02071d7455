// Stand-in for Forge 1.12.2: net.minecraftforge.fml.common.event.FMLPreInitializationEvent, with
// the config folder and the mod's own config file (<config folder>/<modid>.cfg).
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLPreInitializationEvent extends Event {
    private final File configDirectory;
    private final File suggestedConfigFile;

    public FMLPreInitializationEvent(File configDirectory, File suggestedConfigFile) {
        this.configDirectory = configDirectory;
        this.suggestedConfigFile = suggestedConfigFile;
    }

    public File getModConfigurationDirectory() {
        return configDirectory;
    }

    public File getSuggestedConfigurationFile() {
        return suggestedConfigFile;
    }
}
