// Stands for androidx.compose.ui.focus.FocusProperties under its short name: what the focusProperties block gets.
// f(requester) sets where focus goes right from the node (FocusProperties.right; the shelf sets Cancel on the last tile
// of a row).
package R;

public final class n_2 extends app.focus.FocusProperties {
    public n_2(androidx.compose.ui.focus.FocusProperties real) {
        super(real);
    }

    public void f(androidx.compose.ui.focus.FocusRequester requester) {
        real.setRight(requester);
    }
}
