// Stands for kotlin.Lazy and is one (S.f_2.I makes it on the real lazy).
package W2;

public interface l_2 extends kotlin.Lazy<Object> {
}
