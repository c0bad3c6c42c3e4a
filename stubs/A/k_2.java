// Stands in for an R8 outline class of the Compose part (A.k_2, app.main.ComposeHelperKt): B and N join three strings, M two.
package A;

public final class k_2 {
    private k_2() {
    }

    public static String B(String first, String second, String third) {
        return first + second + third;
    }

    public static String M(String first, String second) {
        return first + second;
    }

    public static String N(String first, String second, String third) {
        return first + second + third;
    }
}
