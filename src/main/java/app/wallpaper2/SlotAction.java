package app.wallpaper2;

import kotlin.jvm.functions.Function1;

/** A quick slot's row of the app menu: hands the slot's index to the row's callback (kind 0 clear, kind 1 change). */
public final class SlotAction implements l3.a_2 {
    public final Function1 callback;
    public final Integer slot;
    public final int kind;

    public SlotAction(Function1 callback, Integer slot, int kind) {
        this.callback = callback;
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        this.callback.invoke(this.slot);
        return W2.o_2.a;
    }
}
