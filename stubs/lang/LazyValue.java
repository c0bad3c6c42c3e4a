// Forwards to kotlin.Lazy: getValue.
package lang;

import kotlin.Lazy;

public interface LazyValue<T> extends Lazy<T> {
}
