// Stands for kotlin.jvm.functions.Function2 and is one (invoke).
package l3;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
