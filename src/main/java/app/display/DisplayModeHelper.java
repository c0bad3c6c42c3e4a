package app.display;

/**
 * R8 lambda group of easing curves; kind 13 (TileKt.ringSpec, the focused tile's wobble): one
 * smooth swing out and back per cycle, so the repeating tween starts each cycle where the last one
 * ended.
 */
public final class DisplayModeHelper implements C1.m_2 {
    public final int kind;

    public DisplayModeHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public float transform(float fraction) {
        switch (kind) {
            case 13:
                return (float) ((1.0 - Math.cos(2.0 * Math.PI * fraction)) / 2.0);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
