package androidx.base;

/**
 * Search result event of SosoActivity: type 6 carries one source's result (an AbsXml, or null
 * when the source failed) in data.
 */
public class ResultEvent {
    public static final int TYPE_SEARCH_RESULT = 6;

    public int type;
    public Object data;

    public ResultEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
