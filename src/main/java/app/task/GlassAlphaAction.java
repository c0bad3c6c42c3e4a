package app.task;

/** R8 lambda group of value readers; kind 0 (GlassUtils.rememberGlassParams): the backdrops' crossfade amount, read at draw time. */
public final class GlassAlphaAction implements l3.a_2.ByInvoke {
    public final Object animatable;
    public final int kind;

    public GlassAlphaAction(Object animatable, int kind) {
        this.animatable = animatable;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ((l.c_2) animatable).d();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
