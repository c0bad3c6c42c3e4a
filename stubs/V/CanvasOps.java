// The files' view of Compose's Canvas (drawContext.canvas): k = save, i = restore, a = clipPath (the path unwrapped
// from T.l_2 when it is one), saveLayer with the files' Rect and paint. Hands everything on to the real canvas.
package V;

import androidx.compose.ui.graphics.Canvas;

public final class CanvasOps extends CanvasAdapter {
    public CanvasOps(Canvas real) {
        super(real);
    }

    public void k() {
        real.save();
    }

    public void i() {
        real.restore();
    }

    public void a(Object path) {
        DrawValues.clipPath(real, T.l_2.real(path));
    }

    public void saveLayer(app.geometry.AnchorInfo bounds, app.canvas.LayerPaint paint) {
        DrawValues.saveLayer(real, bounds, paint.real);
    }
}
