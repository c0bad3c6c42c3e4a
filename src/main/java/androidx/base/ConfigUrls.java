package androidx.base;

/**
 * URL helpers: resolves a "./name" entry of a config against the config's own URL.
 */
public final class ConfigUrls {

    public static String resolveRelative(String baseUrl, String relative) {
        if (relative == null || !relative.startsWith("./") || baseUrl == null) {
            return relative;
        }
        String base = baseUrl;
        int query = base.indexOf('?');
        if (query >= 0) {
            base = base.substring(0, query);
        }
        int scheme = base.indexOf("://");
        int slash = base.lastIndexOf('/');
        if (slash >= 0 && slash >= (scheme >= 0 ? scheme + 3 : 0)) {
            base = base.substring(0, slash + 1);
        } else {
            base = base + "/";
        }
        return base + relative.substring(2);
    }
}
