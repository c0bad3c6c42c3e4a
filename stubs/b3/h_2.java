// Stands for kotlin.coroutines.CoroutineContext and is one.
package b3;

public interface h_2 extends kotlin.coroutines.CoroutineContext {
}
