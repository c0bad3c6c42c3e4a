// Stand-in for media3's Assertions (not served): c = checkArgument.
package i1;

public final class b_2 {
    private b_2() {
    }

    public static void c(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
