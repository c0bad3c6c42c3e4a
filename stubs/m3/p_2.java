// Stands in for kotlin.jvm.internal.Ref.IntRef (a final class, so not extended): h = element.
package m3;

public final class p_2 {
    public int h;
}
