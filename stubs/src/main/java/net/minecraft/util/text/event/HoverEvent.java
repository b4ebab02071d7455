// Stand-in for Minecraft 1.12.2: net.minecraft.util.text.event.HoverEvent.
package net.minecraft.util.text.event;

import net.minecraft.util.text.ITextComponent;

public class HoverEvent {
    private final ITextComponent value;

    /**
     * Unlike the game's, drops the action.
     */
    public HoverEvent(Action action, ITextComponent value) {
        this.value = value;
    }

    public ITextComponent func_150702_b() {
        return value;
    }

    public enum Action {
        SHOW_TEXT
    }
}
