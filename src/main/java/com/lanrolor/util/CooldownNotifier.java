/*
 * Tracks players waiting to be told that their /breed cooldown has ended, and checks for them
 * periodically on the server tick. The tick handler counts ticks up to an interval, then looks up
 * each queued UUID's Cooldown in Breed.breedCooldowns. Once the configured cooldown has passed
 * since it was used, the handler sends a chat line and dequeues the player. The static methods
 * share the same list with callers.
 */
package com.lanrolor.util;

import com.lanrolor.commands.Breed;
import com.lanrolor.config.LanroLorConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class CooldownNotifier {
    private static List<UUID> toNotify = new ArrayList<>();
    // Ticks between checks: a fifth of the cooldown (milliseconds) at 20 ticks per second
    private long timer = LanroLorConfig.breedCooldown / 5000 * 20;
    /**
     * For example, a 60000 ms cooldown gives 60000 / 5000 * 20 = 240, and ticked runs from 0 to
     * 240, so a check happens every 241 end-phase ticks.
     */
    private long ticked = 0;
    private final TextComponentTranslation CHAT = new TextComponentTranslation("chat.type.announcement",
            TextFormatting.GREEN + "Pixelmon Extras" + TextFormatting.RESET,
            TextFormatting.LIGHT_PURPLE + "Your /breed cooldown is up!");

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Server ticks fire in both START and END phases, so filtering to one phase makes each
        // tick count once.
        if (event.phase == TickEvent.Phase.END) {
            if (ticked < timer) {
                ticked++;
                return;
            }

            ticked = 0;

            // Iterating a copy lets the loop remove entries from toNotify without a
            // ConcurrentModificationException.
            ArrayList<UUID> toNotifyCopy = new ArrayList<>(toNotify);

            for (UUID playerUUID : toNotifyCopy) {
                // Cooldowns are keyed by the UUID's string form, and a UUID with no entry stays
                // queued.
                Cooldown cd = Breed.breedCooldowns.get(playerUUID.toString());

                if (cd != null) {
                    if (System.currentTimeMillis() - cd.getTimeUsed() >= LanroLorConfig.breedCooldown) {
                        EntityPlayerMP player = FMLCommonHandler.instance().getMinecraftServerInstance()
                                .func_184103_al().func_177451_a(playerUUID);

                        if (player != null && CHAT != null) {
                            player.func_145747_a(CHAT);
                        }
                        // The UUID is dropped even when the player is offline, so no later message
                        // is sent.
                        toNotify.remove(playerUUID);
                    }
                }
            }
        }
    }

    public static void addNotifier(UUID playerUUID) {
        // The contains check keeps each UUID at most once.
        if (!toNotify.contains(playerUUID)) {
            toNotify.add(playerUUID);
        }
    }

    public static void removeNotifier(UUID playerUUID) {
        toNotify.remove(playerUUID);
    }

    /**
     * This returns the live list, so changes made through it affect the queue itself.
     */
    public static List<UUID> getNotifiers() {
        return toNotify;
    }
}
