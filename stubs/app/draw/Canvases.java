// Forwards to Compose foundation's Canvas (CanvasKt.Canvas(modifier, onDraw)) under the files' name: canvas, the
// files' draw lambda handed the files' DrawScope view (V.DrawBlock).
package app.draw;

public final class Canvases {
    private Canvases() {
    }

    public static void canvas(Object modifier, Object onDraw, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(M.m_2.real(modifier), V.DrawBlock.of(onDraw), composer, changed);
    }
}
