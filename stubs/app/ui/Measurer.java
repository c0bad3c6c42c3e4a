// Stands for compose ui's LayoutNode measure pass as R8 merged it into ActionRunner kind 18, which nothing builds: the
// node's policy and the result it stores (compile-only; the served LayoutNode is internal).
package app.ui;

public abstract class Measurer {
    public Object result;
    public Policy measurePolicy;

    public interface Policy {
        Object measure(java.util.List<?> children, Object layoutDirection, Object scope);
    }
}
