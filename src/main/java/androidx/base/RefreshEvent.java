package androidx.base;

/**
 * Event that asks the history and favourites screens to reload: type 1 means the stored records
 * changed.
 */
public class RefreshEvent {
    public int type;
}
