// Forwards to kotlin.jvm.functions.Function0: invoke.
package l3;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
