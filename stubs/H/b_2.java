// Stands for the runtime's EndOfChain marker of its ordered sets: a = the marker.
// Target of ScreensaverCoroutine's kind 0 (the Compose runtime's Recomposer runner, which R8 merged into it); no file
// builds that kind (A.O0_2 kind 0 and A.x_2 kind 1 are not joined), so this only keeps the file compiling.
package H;

public final class b_2 {
    public static final Object a = new Object();

    private b_2() {
    }
}
