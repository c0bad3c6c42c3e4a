// Stands in for kotlin.jvm.internal.Ref.BooleanRef (a final class, so not extended): flag = element.
package checks;

public final class ReceiverState {
    public boolean flag;
}
