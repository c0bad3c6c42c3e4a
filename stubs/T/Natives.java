// Reads the skia filter or shader inside a served Compose ColorFilter or Shader, and wraps a skia shader as one
// (internal members Kotlin may not name), for the files' filters (T.n_2, T.w_2) and shader brush (T.r_2).
package T;

final class Natives {
    private Natives() {
    }

    static org.jetbrains.skia.ColorFilter of(androidx.compose.ui.graphics.ColorFilter filter) {
        return filter.getNativeColorFilter$ui_graphics();
    }

    static org.jetbrains.skia.Shader skia(androidx.compose.ui.graphics.Shader shader) {
        return shader.getInternalSkiaShader$ui_graphics();
    }

    static androidx.compose.ui.graphics.Shader shader(org.jetbrains.skia.Shader shader) {
        return new androidx.compose.ui.graphics.Shader(shader);
    }
}
