// Stands for foundation's draggable node as kind 8 uses it: m0(node, target) = the start offset for a target (it throws).
// Target of ScreensaverCoroutine's kind 8 (foundation's drag gesture handling, which R8 merged into it); no file builds
// that kind, so this only keeps the file compiling.
package o;

public class g_2 {
    public static Object m0(g_2 node, d_2 target) {
        throw new IllegalStateException("foundation's drag handling is not joined");
    }
}
