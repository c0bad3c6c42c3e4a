package androidx.base;

import android.util.Log;

/**
 * Player core of the app's video views: 0 ExoPlayer, 1 IJK (the settings screen maps "play_type"
 * 2 and 1 to these).
 */
public final class PlayerHelper {

    /** The core chosen last, 0 until one is chosen. */
    public static int currentCore = 0;

    private PlayerHelper() {
    }

    public static void selectCore(int core) {
        currentCore = core;
        Log.d("PlayerHelper", "player core: " + (core == 1 ? "IJK" : "ExoPlayer"));
    }
}
