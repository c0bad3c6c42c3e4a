// Stands in for media3 ListenerSet.Event: a = invoke(listener).
package i1;

public interface h_2 {
    void a(Object listener);
}
