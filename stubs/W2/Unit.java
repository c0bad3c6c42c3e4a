// Forwards to kotlin.Unit: INSTANCE.
package W2;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
