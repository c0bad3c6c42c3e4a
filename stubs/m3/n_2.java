// Stands in for kotlin.jvm.internal.Ref.BooleanRef (a final class, so not extended): h = element.
package m3;

public final class n_2 {
    public boolean h;
}
