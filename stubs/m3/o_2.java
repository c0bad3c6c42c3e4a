// Stands in for kotlin.jvm.internal.Ref.FloatRef (a final class, so not extended): h = element.
package m3;

public final class o_2 {
    public float h;
}
