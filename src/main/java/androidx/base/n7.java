package androidx.base;

/**
 * Prepares a Yecao API reply for Gson: plain JSON passes through unchanged; a reply sent as
 * Base64 is undone the way the vendor API's replies are (SearchPageState.decode).
 */
public final class n7 {

    public static String d(String body) {
        if (body == null) {
            return null;
        }
        String trimmed = body.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            return trimmed;
        }
        return SearchPageState.decode(trimmed);
    }
}
