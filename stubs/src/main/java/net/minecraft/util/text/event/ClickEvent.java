// Stand-in for Minecraft 1.12.2: net.minecraft.util.text.event.ClickEvent.
package net.minecraft.util.text.event;

public class ClickEvent {
    private final String value;

    /**
     * Unlike the game's, drops the action.
     */
    public ClickEvent(Action action, String value) {
        this.value = value;
    }

    public String func_150668_b() {
        return value;
    }

    public enum Action {
        OPEN_URL, RUN_COMMAND, SUGGEST_COMMAND
    }
}
