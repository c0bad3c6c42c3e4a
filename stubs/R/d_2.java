// Stands for androidx.compose.ui.focus.FocusDirection (a value class) boxed, under its short name: a = the value
// (Next 1, Previous 2, Left 3, Right 4, Up 5, Down 6, Enter 7, Exit 8).
package R;

public final class d_2 {
    public final int a;

    public d_2(int value) {
        this.a = value;
    }
}
