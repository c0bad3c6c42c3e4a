// Stands for androidx.compose.ui.layout.Placeable under the half-readable name i0.Placeable: measuredWidth,
// measuredHeight, get = the position of an alignment line.
package i0;

import androidx.compose.ui.layout.AlignmentLine;

public class Placeable extends layout.Placeable {
    public final int measuredWidth;
    public final int measuredHeight;

    public Placeable(androidx.compose.ui.layout.Placeable real) {
        super(real);
        measuredWidth = real.getMeasuredWidth();
        measuredHeight = real.getMeasuredHeight();
    }

    public final int get(AlignmentLine line) {
        return real.get(line);
    }
}
