// Stands for compose ui's inner node coordinator as R8 merged it into ActionRunner kind 18 (its layout node and
// direction); compile-only, see app.ui.Measurer.
package app.node;

public abstract class Scope {
    public Holder node;

    public abstract Object getLayoutDirection();

    public abstract static class Holder {
        public Children layoutNode;
    }

    public interface Children {
        java.util.List<?> getChildren();
    }
}
