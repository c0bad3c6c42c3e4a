// Stands for the runtime's RememberObserverHolder (a remembered value's wrapper: owner = the value) as ActionRunner kind
// 1 (which nothing builds) reads it. Compile-only: the served runtime keeps it internal.
package app.main;

public abstract class OwnerRef {
    public Object owner;
}
