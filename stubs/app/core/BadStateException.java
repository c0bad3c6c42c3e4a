// Stands for kotlin.NoWhenBranchMatchedException (a when without a matching branch) and is one, as W2.d_2.
package app.core;

public final class BadStateException extends W2.d_2 {
    public BadStateException(int unused) {
        super(unused);
    }
}
