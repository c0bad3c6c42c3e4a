// Stands for kotlin.jvm.functions.Function1 and is one (invoke).
package app.functions;

public interface Function1 extends kotlin.jvm.functions.Function1 {
}
