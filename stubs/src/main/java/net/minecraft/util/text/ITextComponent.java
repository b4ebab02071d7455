// Stand-in for Minecraft 1.12.2: net.minecraft.util.text.ITextComponent.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent extends Iterable<ITextComponent> {
    Style func_150256_b();

    ITextComponent func_150255_a(Style style);

    ITextComponent func_150257_a(ITextComponent sibling);

    List<ITextComponent> func_150253_a();

    /** This component's own text, without its siblings. */
    String func_150261_e();

    /** The text of this component and its siblings, without colour codes. */
    String func_150260_c();

    /** The text of this component and its siblings, each behind its colour code. */
    String func_150254_d();
}
