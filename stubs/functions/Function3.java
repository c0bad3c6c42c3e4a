// Stands for kotlin.jvm.functions.Function3 and is one (invoke).
package functions;

public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
