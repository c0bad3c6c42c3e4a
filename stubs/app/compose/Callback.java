// Stands for kotlin.jvm.functions.Function1 and is one (invoke).
package app.compose;

public interface Callback extends kotlin.jvm.functions.Function1 {
}
