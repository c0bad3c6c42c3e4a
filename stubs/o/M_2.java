// Forwards to foundation.gestures' float helper as MultiStepLambda kind 6 uses it: a = is the value (about) zero.
package o;

public final class M_2 {
    private M_2() {
    }

    public static boolean a(float value) {
        return Math.abs(value) < 0.5f;
    }
}
