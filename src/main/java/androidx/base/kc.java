package androidx.base;

/** Main-thread work, one case per kind. Kind 4: reports a failure of the FunASR server check to its listener. */
public final class kc implements Runnable {
    public final int kind;
    public final Object owner;
    public final String text;

    public kc(int kind, Object owner, String text) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                k20 tester = (k20) owner;
                if (tester.b != null) {
                    tester.b.b(text);
                }
                break;
            }
            default:
                break;
        }
    }
}
