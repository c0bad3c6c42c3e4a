package androidx.base;

/**
 * Event that asks the history and favourites screens to reload: type 1 means the stored records
 * changed; obj carries an optional payload.
 */
public class RefreshEvent {
    public static final int TYPE_REFRESH = 1;

    public int type;
    public Object obj;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public RefreshEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
