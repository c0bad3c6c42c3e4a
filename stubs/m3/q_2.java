// Stands in for kotlin.jvm.internal.Ref.LongRef (a final class, so not extended): h = element.
package m3;

public final class q_2 {
    public long h;
}
