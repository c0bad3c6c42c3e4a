// Stands for Compose's DrawContext under an invented name: getSize, setSize, getCanvas, transform (the same type as
// A.T0_2). R8 merged the lazy list's interval content (key, type, item) into the same class: the second constructor.
package ui;

public class LayerSlot extends app.main.DrawContext {
    public final Object transform;
    public final Object key;
    public final Object type;
    public final Object item;

    public LayerSlot(androidx.compose.ui.graphics.drawscope.DrawContext real) {
        super(real);
        this.transform = j;
        this.key = null;
        this.type = null;
        this.item = null;
    }

    /** The lazy list's interval content: key and type functions and the item's content; mask 14 as R8 left it. */
    public LayerSlot(Object key, Object type, Object item, int mask) {
        super(null);
        this.transform = null;
        this.key = key;
        this.type = type;
        this.item = item;
    }

    public final long getSize() {
        return z();
    }

    public final void setSize(long size) {
        M(size);
    }
}
