// Stands for R8's outlined helper class (A.k_2, here app.main.ComposeHelperKt): the string joins it was given.
package app.main;

public final class ComposeHelperKt {
    private ComposeHelperKt() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String joinTexts(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }
}
