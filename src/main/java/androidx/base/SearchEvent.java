package androidx.base;

/**
 * Remote search event: type 2 carries the keyword (a String) sent from a phone or computer to the
 * local server.
 */
public class SearchEvent {
    public int type;
    public Object data;
}
