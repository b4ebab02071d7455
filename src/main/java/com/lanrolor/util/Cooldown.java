package com.lanrolor.util;

import java.util.UUID;

/**
 * When a player last used a command with a cooldown, and whether they want to be told once it is
 * up.
 */
public class Cooldown {
    private final UUID playerUUID;
    private long timeUsed;
    private boolean notifying;

    public Cooldown(UUID playerUUID, long timeUsed) {
        this.playerUUID = playerUUID;
        this.timeUsed = timeUsed;
        // Set once from the notifier list at construction. Later changes to that list don't reach
        // this object; only setNotifying and toggleNotifying change it.
        this.notifying = CooldownNotifier.getNotifiers().contains(playerUUID);
    }

    public UUID getPlayerUUID() {
        return playerUUID;
    }

    public long getTimeUsed() {
        return timeUsed;
    }

    public void setTimeUsed(long timeUsed) {
        this.timeUsed = timeUsed;
    }

    public boolean getNotifying() {
        return notifying;
    }

    public void setNotifying(boolean notifying) {
        this.notifying = notifying;
    }

    public void toggleNotifying() {
        notifying = !notifying;
    }
}
