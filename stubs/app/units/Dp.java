// Stands for androidx.compose.ui.unit.Dp boxed (value), the readable name of F0.f_2.
package app.units;

public class Dp extends F0.f_2 {
    public final float value;

    public Dp(float value) {
        super(value);
        this.value = value;
    }
}
