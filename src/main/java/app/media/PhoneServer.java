package app.media;

import android.content.Context;

import app.aerial.ActivationManager;

/**
 * The phone setup page: a page on the API server that the phone opens (RemoteServer's /setup sends it
 * there). Its address comes from the API base that activation hands out, so until the device is
 * activated there is none and RemoteServer says the page is unavailable.
 */
public final class PhoneServer {
    private PhoneServer() {
    }

    /** The phone setup page of this TV, or null while no API base is known. */
    public static String getSelectedWallpaper(Context context) {
        String base = ActivationManager.baseUrl();
        return base == null ? null : base + "/phone?pkg=" + context.getPackageName();
    }

    /** Asks for the activation again when it is due, then gives the page as getSelectedWallpaper does. */
    public static String getDefaultStyle(Context context) {
        ActivationManager.refresh();
        return getSelectedWallpaper(context);
    }
}
