// Stands for foundation.gestures' drag delta (a packed Offset, a) as FilmOverlayLambda's library branch (which nothing
// in the program builds) folds it: a(other) = the sum.
package o;

public abstract class N_2 {
    public long a;

    public abstract N_2 a(N_2 other);
}
