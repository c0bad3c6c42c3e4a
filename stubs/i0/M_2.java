// Stands for androidx.compose.ui.layout.Placeable under its short name: h = width, i_3 = height (what Measurable.measure
// gave).
package i0;

public final class M_2 extends Placeable {
    public final int h;
    public final int i_3;

    public M_2(androidx.compose.ui.layout.Placeable real) {
        super(real);
        h = real.getWidth();
        i_3 = real.getHeight();
    }
}
