// Forwards to animation's AnimatedContentKt: b is read only for the class's initialization (its value unused).
package androidx.compose.animation;

public final class a_2 {
    public static final int b = 0;

    private a_2() {
    }
}
