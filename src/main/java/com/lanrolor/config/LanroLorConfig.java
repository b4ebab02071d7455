/*
 * Keeps the mod's general settings as static fields that commands read directly, such as notifyOPs
 * in CompTake and PokeClone. The initial values are in effect until loadConfig runs. loadConfig
 * then replaces each field from the general category of the given Forge Configuration, using the
 * same defaults.
 */
package com.lanrolor.config;

import net.minecraftforge.common.config.Configuration;

/**
 * The main settings, read from lanrolor.cfg in preInit. Cooldowns are in milliseconds.
 */
public class LanroLorConfig {
    public static boolean allowNotifications = true;
    public static long breedCooldown = 60000;
    public static long hatchCooldown = 60000;
    public static boolean notifyOPs = true;
    public static float expConversionRate = 1.0f;
    public static boolean allowRandomLegendaries = false;

    public static void loadConfig(Configuration config) {
        allowNotifications = config.getBoolean("allowNotifications", "general", true, "Lets players be told when their /breed cooldown is up");
        // This is read as an int limited to 0 through Integer.MAX_VALUE and widened to the long
        // field, and the same holds for hatchCooldown below.
        breedCooldown = config.getInt("breedCooldown", "general", 60000, 0, Integer.MAX_VALUE, "Milliseconds between uses of /breed");
        hatchCooldown = config.getInt("hatchCooldown", "general", 60000, 0, Integer.MAX_VALUE, "Milliseconds between uses of /hatch");
        notifyOPs = config.getBoolean("notifyOPs", "general", true, "Tells operators when a command changes another player's Pokemon");
        // The allowed range runs from 0 up to Float.MAX_VALUE, with 1.0 as the default.
        expConversionRate = config.getFloat("expConversionRate", "general", 1.0f, 0f, Float.MAX_VALUE, "Player experience used for each point of Pokemon experience in /pokexp");
        allowRandomLegendaries = config.getBoolean("allowRandomLegendaries", "general", false, "Lets /pokerandom give legendaries and ultra beasts");

        // Writes the file with its defaults on the first start
        if (config.hasChanged())
            config.save();
    }
}
