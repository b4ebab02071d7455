// Stand-in for Minecraft 1.12.2: net.minecraft.util.text.TextComponentBase, the shared parts of
// chat components; print() gives the line the stand-in server prints for a received message.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public abstract class TextComponentBase implements ITextComponent {
    protected List<ITextComponent> siblings = new ArrayList<>();
    private Style style = new Style();

    @Override
    public Style func_150256_b() {
        return style;
    }

    @Override
    public ITextComponent func_150255_a(Style style) {
        this.style = style;
        return this;
    }

    /**
     * Unlike Minecraft, this does not make this style the parent of the sibling's style.
     */
    @Override
    public ITextComponent func_150257_a(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public List<ITextComponent> func_150253_a() {
        return siblings;
    }

    @Override
    public Iterator<ITextComponent> iterator() {
        List<ITextComponent> all = new ArrayList<>();
        all.add(this);
        all.addAll(siblings);
        return all.iterator();
    }

    @Override
    public String func_150260_c() {
        StringBuilder text = new StringBuilder();
        for (ITextComponent part : this) {
            text.append(part == this ? func_150261_e() : part.func_150260_c());
        }
        return text.toString();
    }

    /**
     * Adds only the colour code and no reset, where Minecraft adds the full style code and §r
     * after each non-empty part.
     */
    @Override
    public String func_150254_d() {
        StringBuilder text = new StringBuilder();
        for (ITextComponent part : this) {
            if (part == this) {
                TextFormatting colour = style.func_150215_a();
                text.append(colour == null ? "" : colour.toString()).append(func_150261_e());
            } else {
                text.append(part.func_150254_d());
            }
        }
        return text.toString();
    }

    @Override
    public String toString() {
        return func_150254_d();
    }

    /** The formatted text, then any hover text and click link of its parts. */
    public static String print(ITextComponent component) {
        StringBuilder line = new StringBuilder(component.func_150254_d());
        for (ITextComponent part : component) {
            HoverEvent hover = part.func_150256_b().func_150210_i();
            if (hover != null) {
                line.append(" {hover: ").append(hover.func_150702_b().func_150254_d()).append("}");
            }
            ClickEvent click = part.func_150256_b().func_150235_h();
            if (click != null) {
                line.append(" {link: ").append(click.func_150668_b()).append("}");
            }
        }
        return line.toString();
    }
}
