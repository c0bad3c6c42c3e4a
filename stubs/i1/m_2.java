// Stands in for media3 ListenerSet.IterationFinishedEvent: c = invoke(listener, flags).
package i1;

public interface m_2 {
    void c(Object listener, f1.n_2 flags);
}
