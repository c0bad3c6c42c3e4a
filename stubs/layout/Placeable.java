// Stands for androidx.compose.ui.layout.Placeable under the name layout.Placeable: holds the served placeable, which
// layout.PlacementScope.place puts in place. i0.Placeable and i0.M_2 (the files' other names) extend it.
package layout;

public class Placeable {
    public final androidx.compose.ui.layout.Placeable real;

    public Placeable(androidx.compose.ui.layout.Placeable real) {
        this.real = real;
    }
}
