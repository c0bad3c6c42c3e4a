// Forwards to kotlin.jvm.functions.Function0: invoke.
package functions;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Object> {
}
