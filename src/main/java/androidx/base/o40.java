package androidx.base;

/**
 * App-wide settings read by the vendor API calls (the earlier build's HawkConfig): the app id, the
 * vendor API's base URL and the VPN/proxy check switch.
 */
public final class o40 {
    /** App id sent as {@code app=} to the vendor API (the same id FxmActivity puts in its URL). */
    public static String a = "10001";
    /** Base URL of the vendor API; App fills it from {@link AccountManager#a()} before its first request. */
    public static String b = AccountManager.DEFAULT_BASE_URL;
    /** VPN/proxy check switch: "0" turns the check on in BaseActivity and the other screens. */
    public static String d = "0";
}
