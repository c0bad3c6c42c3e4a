package androidx.base;

/**
 * Remote search event: type 2 carries the keyword (a String) sent from a phone or computer to the
 * local server.
 */
public class SearchEvent {
    public static final int TYPE_SEARCH = 2;

    public int type;
    public Object data;

    public SearchEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
