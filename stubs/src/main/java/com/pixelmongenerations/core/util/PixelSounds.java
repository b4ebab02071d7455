// Stand-in for Pixelmon Generations: com.pixelmongenerations.core.util.PixelSounds.
package com.pixelmongenerations.core.util;

import net.minecraft.util.SoundEvent;

public class PixelSounds {
    public static final SoundEvent pc = new SoundEvent("pixelmon:pc");
}
