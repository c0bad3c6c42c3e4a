// Stands for the runtime's ordered-set Links: a = previous, b = next.
// Target of ScreensaverCoroutine's kind 0 (the Compose runtime's Recomposer runner, which R8 merged into it); no file
// builds that kind (A.O0_2 kind 0 and A.x_2 kind 1 are not joined), so this only keeps the file compiling.
package G;

public final class a_2 {
    public final Object a;
    public final Object b;

    public a_2(Object previous, Object next) {
        this.a = previous;
        this.b = next;
    }
}
