package app.motion;

import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSize;

/**
 * The slide offsets of AppMenus' notices (showNotice: kinds 28 in, 29 out; animatedLabel: 26 in, 27 out), from the
 * notice's size to its offset (a packed IntOffset): a notice comes up from half its height below its place and goes
 * back down the same way.
 */
public final class OffsetFunction implements l3.c_2 {
    public final int kind;

    public OffsetFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a(Object size) {
        int height = (int) (((IntSize) size).getPackedValue() & 0xffffffffL);
        return IntOffsetKt.IntOffset(0, height / 2);
    }
}
