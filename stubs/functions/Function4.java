// Stands for kotlin.jvm.functions.Function4 and is one (invoke).
package functions;

public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
