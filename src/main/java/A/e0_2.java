// R8 lambda of a text field's state update (MultiStepLambda's last kind, a foundation text-field effect merged into
// it). No app file builds that kind; the update waits for a caller that shows what it hands in.
package A;

public final class e0_2 {
    public final Object textManager;
    public final Object textInput;
    public final Object textLayout;

    public e0_2(Object textManager, Object textInput, Object textLayout) {
        this.textManager = textManager;
        this.textInput = textInput;
        this.textLayout = textLayout;
    }
}
