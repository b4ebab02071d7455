/*
 * Reads saved hatch and breed cooldowns from a Forge Configuration into the static maps
 * Hatch.hatchCooldowns and Breed.breedCooldowns, keyed by the player's UUID string. Each kind is
 * stored as two parallel string lists in the "cooldowns" category: one with UUIDs written as
 * "most:least" signed longs and one with times at the same index. A third pair of lists sets each
 * player's notify flag on the Breed cooldown already loaded, so the breed lists must be read
 * before the notify lists, which is the order loadConfig uses.
 */
package com.lanrolor.config;

import com.lanrolor.commands.Breed;
import com.lanrolor.commands.Hatch;
import com.lanrolor.util.Cooldown;

import java.util.UUID;

import net.minecraftforge.common.config.Configuration;

public class CooldownsConfig {
    /**
     * Set by loadConfig to the configuration it is given.
     */
    public static Configuration config;

    /**
     * Raw arrays as read; index i of each UUID array pairs with index i of its matching time or
     * boolean array.
     */
    public static String[] hatchUUIDArray;
    public static String[] hatchTimeArray;
    public static String[] breedUUIDArray;
    public static String[] breedTimeArray;

    public static String[] notifyUUIDArray;
    public static String[] notifyBooleanArray;

    public static void loadConfig(Configuration configuration) {
        CooldownsConfig.config = configuration;
        config.addCustomCategoryComment("Cooldowns", "Do NOT touch!");
        hatchUUIDArray = config.getStringList("HatchUUID", "cooldowns", new String[0], "Don't touch this");
        hatchTimeArray = config.getStringList("HatchTime", "cooldowns", new String[0], "Don't touch this");

        // The loop runs over the UUID array length, so the time array needs at least as many
        // entries: a shorter one throws ArrayIndexOutOfBoundsException, and a malformed number
        // throws NumberFormatException.
        for (int i = 0; i < hatchUUIDArray.length; i++) {
            // An entry "123:-456" splits into most-significant bits 123 and least-significant bits
            // -456, rebuilt with new UUID(123, -456).
            String[] sigBits = hatchUUIDArray[i].split(":");
            Cooldown cd = new Cooldown(new UUID(Long.parseLong(sigBits[0]), Long.parseLong(sigBits[1])), Long.parseLong(hatchTimeArray[i]));
            // Two entries for the same UUID leave only the later one in the map.
            Hatch.hatchCooldowns.put(cd.getPlayerUUID().toString(), cd);
        }

        breedUUIDArray = config.getStringList("BreedUUID", "cooldowns", new String[0], "Don't touch this");
        breedTimeArray = config.getStringList("BreedTime", "cooldowns", new String[0], "Don't touch this");

        for (int i = 0; i < breedUUIDArray.length; i++) {
            String[] sigBits = breedUUIDArray[i].split(":");
            Cooldown cd = new Cooldown(new UUID(Long.parseLong(sigBits[0]), Long.parseLong(sigBits[1])), Long.parseLong(breedTimeArray[i]));
            Breed.breedCooldowns.put(cd.getPlayerUUID().toString(), cd);
        }

        notifyUUIDArray = config.getStringList("NotifyUUID", "cooldowns", new String[0], "Don't touch this");
        notifyBooleanArray = config.getStringList("NotifyBoolean", "cooldowns", new String[0], "Don't touch this");
        for (int i = 0; i < notifyUUIDArray.length; i++) {
            String[] sigBits = notifyUUIDArray[i].split(":");
            UUID playerUUID = new UUID(Long.parseLong(sigBits[0]), Long.parseLong(sigBits[1]));

            boolean notify = Boolean.parseBoolean(notifyBooleanArray[i]);

            // Finds the breed cooldown loaded above; a notify UUID with no breed entry gives null,
            // and setNotifying then throws NullPointerException.
            Cooldown cd = Breed.breedCooldowns.get(playerUUID.toString());
            cd.setNotifying(notify);

            // Puts the same object back under the same key, so the map entry keeps the cooldown
            // that was just updated.
            Breed.breedCooldowns.put(playerUUID.toString(), cd);
        }
    }
}
