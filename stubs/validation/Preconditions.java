// Stands for compose's InlineClassHelper throwIllegalArgumentException (a failed precondition).
package validation;

public final class Preconditions {
    private Preconditions() {
    }

    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }
}
