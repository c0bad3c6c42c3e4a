// Stands for Compose's DrawContext (CanvasDrawScope's drawContext) as the files see it: z = size, M = set size,
// t = canvas (the files' view; getCanvas stays the real one, which the served drawing needs), j = transform (A.I_2, whose i_3 is this context). A view on the real DrawContext; app.main.DrawContext
// and ui.LayerSlot, the same type, extend it.
package A;

import androidx.compose.ui.graphics.drawscope.DrawContext;

public class T0_2 extends V.DrawContextAdapter {
    public final I_2 j;

    public T0_2(DrawContext real) {
        super(real);
        this.j = real != null ? new ui.DrawTransform(real.getTransform(), this) : null;
    }

    public final long z() {
        return V.DrawValues.size(real);
    }

    public final void M(long size) {
        V.DrawValues.setSize(real, size);
    }

    public final V.CanvasOps t() {
        return new V.CanvasOps(getCanvas());
    }
}
