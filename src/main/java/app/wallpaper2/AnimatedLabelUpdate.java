package app.wallpaper2;

/** AppMenus.animatedLabel's restart (both kinds): composes the label again with the same text and modifier. */
public final class AnimatedLabelUpdate implements l3.e_2 {
    public final String text;
    public final M.m_2 modifier;
    public final int changed;
    public final int kind;

    public AnimatedLabelUpdate(String text, M.m_2 modifier, int changed, int kind) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object g(Object composer, Object force) {
        ((Integer) force).intValue();
        AppMenus.animatedLabel(this.text, this.modifier, (A.v_2) composer, A.b_2.A(this.changed | 1));
        return W2.o_2.a;
    }
}
