// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.config.PixelmonConfig, the settings the callers read.
package com.pixelmongenerations.core.config;

public class PixelmonConfig {
    public static float expModifier = 1.0f;
    public static int computerBoxes = 30;
    public static int stepsPerEggCycle = 255;
    /** Whether generation n is enabled, at index n - 1. */
    public static boolean[] generations = {true, true, true, true, true, true, true};

    public static boolean allGenerationsDisabled() {
        for (boolean enabled : generations) {
            if (enabled) {
                return false;
            }
        }
        return true;
    }
}
