// Stand-in for Minecraft 1.12.2: net.minecraft.util.text.Style (colour, hover and click only).
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style {
    private TextFormatting color;
    private HoverEvent hoverEvent;
    private ClickEvent clickEvent;

    /**
     * No parent here; the game's Style inherits unset values from a parent style.
     */
    public TextFormatting func_150215_a() {
        return color;
    }

    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    public HoverEvent func_150210_i() {
        return hoverEvent;
    }

    public Style func_150209_a(HoverEvent event) {
        this.hoverEvent = event;
        return this;
    }

    public ClickEvent func_150235_h() {
        return clickEvent;
    }

    public Style func_150241_a(ClickEvent event) {
        this.clickEvent = event;
        return this;
    }
}
