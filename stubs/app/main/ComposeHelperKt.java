// Stands for R8's outline class (A.k_2) under an app.* alias: the shared helpers the Compose part's files call; concat joins strings; prefixedId puts a prefix before a number.
package app.main;

public final class ComposeHelperKt {
    private ComposeHelperKt() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String prefixedId(String prefix, int id) {
        return prefix + id;
    }
}
