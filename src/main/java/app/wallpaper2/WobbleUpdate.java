package app.wallpaper2;

/**
 * The moving tile's wobble, kept up to date on every composition (a SideEffect): its infinite animation takes the
 * current bounds and repeat spec.
 */
public final class WobbleUpdate implements l3.a_2 {
    public final Float from;
    public final l.B_2 wobble;
    public final Float to;
    public final l.A_2 repeat;

    public WobbleUpdate(Float from, l.B_2 wobble, Float to, l.A_2 repeat) {
        this.from = from;
        this.wobble = wobble;
        this.to = to;
        this.repeat = repeat;
    }

    @Override
    public final Object b() {
        this.wobble.updateValues(this.from, this.to, this.repeat.real);
        return W2.o_2.a;
    }
}
