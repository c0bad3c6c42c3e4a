// Stands in for the media3 value that CallbackAdapter builds: a pending format with its kind and session, or the events of one onEvents call.
package A;

public final class m0 {
    public final Object first;
    public final Object second;

    public m0(f1.p_2 format, int kind, String sessionId) {
        this.first = format;
        this.second = sessionId;
    }

    public m0(f1.n_2 flags, android.util.SparseArray<Object> times) {
        this.first = flags;
        this.second = times;
    }
}
