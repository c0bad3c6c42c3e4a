// Stands for kotlin.jvm.functions.Function3 and is one (invoke).
package l3;

public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
