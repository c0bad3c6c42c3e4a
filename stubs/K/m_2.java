// Stands for the runtime's snapshot type as CollectionActions kind 8 casts its argument to it (a no-op observer, which
// nothing builds). Compile-only: the served runtime keeps its own.
package K;

public abstract class m_2 {
}
