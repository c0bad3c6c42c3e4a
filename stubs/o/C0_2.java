// Stands for foundation's drag handler as kind 8 uses it: e = the drag's start offset, a(start, end) = run the drag (it
// throws: nothing here can run it).
// Target of ScreensaverCoroutine's kind 8 (foundation's drag gesture handling, which R8 merged into it); no file builds
// that kind, so this only keeps the file compiling.
package o;

public class C0_2 {
    public Object e;

    public Object a(Object startAction, Object endAction) {
        throw new IllegalStateException("foundation's drag handling is not joined");
    }
}
