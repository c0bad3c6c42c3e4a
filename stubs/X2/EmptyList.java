// Forwards to kotlin.collections.EmptyList: INSTANCE.
package X2;

public final class EmptyList {
    public static final kotlin.collections.EmptyList INSTANCE = kotlin.collections.EmptyList.INSTANCE;

    private EmptyList() {
    }
}
