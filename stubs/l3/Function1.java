// Stands for kotlin.jvm.functions.Function1 and is one (invoke).
package l3;

public interface Function1 extends kotlin.jvm.functions.Function1 {
}
