package app.main;

import app.focus.FocusState;
import app.functions.Function1;
import kotlin.Unit;

/**
 * A one-argument lambda group; {@code kind} picks the body. Kind 11 is a settings row's focus listener: when the row
 * gains focus it hands the row's key to onFocus.
 */
public final class FunctionAdapter implements l3.c_2.ByInvoke {
    public final Object callback;
    public final int kind;
    public final Object key;

    public FunctionAdapter(Object callback, int kind, Object key) {
        this.callback = callback;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 11: {
                FocusState state = (FocusState) value;
                if (state.isFocused()) {
                    ((kotlin.jvm.functions.Function1) this.callback).invoke(this.key);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("FunctionAdapter kind " + this.kind);
        }
    }
}
