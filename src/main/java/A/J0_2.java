package A;

import app.home.Pin;
import app.wallpaper2.SessionHolder;
import kotlin.jvm.functions.Function0;

/**
 * Lambdas R8 grouped into one class, a kind each: 9 is the PIN dialog's onDone for the shelf's Pin overlay (it runs the
 * overlay's onDone; none while no PIN overlay is open), 10 reads whether a film session's overlay is shown (the
 * snapshotFlow block FadeSequenceJob waits on).
 */
public final class J0_2 implements l3.a_2 {
    public final int kind;
    public final Object target;

    public J0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 9: {
                Pin pin = (Pin) this.target;
                if (pin != null) {
                    ((Function0) pin.onDone).invoke();
                }
                return W2.o_2.a;
            }
            case 10:
                return ((SessionHolder) this.target).visibleState.getValue();
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
