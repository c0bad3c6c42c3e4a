// compile-only: R8 merged an easing constant (P2.f_2.a) into TileExportTask.kt kind 4, which nothing builds.
package P2;

public abstract class f_2 {
    public static androidx.compose.animation.core.Easing a;
}
