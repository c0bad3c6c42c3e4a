package androidx.base;

/** Gives the confirm button of a just-shown {@link x60} dialog the focus (for the remote). */
public final class w60 implements Runnable {
    public final x60.a a;

    public w60(x60.a builder) {
        this.a = builder;
    }

    @Override
    public final void run() {
        if (a.f != null) {
            a.f.requestFocus();
        }
    }
}
