// Stands for kotlin.coroutines.CoroutineContext.Key and is one.
package b3;

import kotlin.coroutines.CoroutineContext;

public interface g_2 extends CoroutineContext.Key<CoroutineContext.Element> {
}
