package app.motion;

/**
 * The slide offsets of AppMenus' notices (showNotice: kinds 28 in, 29 out; animatedLabel: 26 in, 27 out), from the
 * notice's full width to its x offset: a notice slides in from half its width aside and out the same way, as the
 * shelf's move hint does (CollectionActions kinds 23 and 24).
 */
public final class OffsetFunction implements l3.c_2 {
    public final int kind;

    public OffsetFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a(Object width) {
        return ((Integer) width) / 2;
    }
}
