/*
 * a timestamps the start with elapsedRealtime and builds a ScreensaverPlayerListener from that
 * timestamp and all the stored state. It adds the listener through the player's t.a, starts
 * playback at index 0, and returns a J.e_2 built from the handler, the player and that listener.
 * Every state object is passed in rather than created here, so it is shared with the code that
 * built this effect.
 */
package app.wallpaper2;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;

// Attaches a listener to the player and starts playback when the effect enters.
public final class ScreensaverDisposableEffect implements l3.c_2 {
    public final o1.q_2 videoPlayer;
    public final long touchGuardMillis;
    public final A.l0_2 settingsChanged;
    public final A.l0_2 launcherInstalled;
    public final A.s0_2 touchReceiver;
    public final A.s0_2 wifiReceiver;
    public final A.s0_2 hdmiReceiver;
    public final List files;
    public final Handler handler;
    public final A.l0_2 activeIndex;
    public final A.l0_2 isPrimed;

    public ScreensaverDisposableEffect(o1.q_2 videoPlayer, long touchGuardMillis, A.l0_2 settingsChanged, A.l0_2 launcherInstalled, A.s0_2 touchReceiver, A.s0_2 wifiReceiver, A.s0_2 hdmiReceiver, List files, Handler handler, A.l0_2 activeIndex, A.l0_2 isPrimed) {
        this.videoPlayer = videoPlayer;
        this.touchGuardMillis = touchGuardMillis;
        this.settingsChanged = settingsChanged;
        this.launcherInstalled = launcherInstalled;
        this.touchReceiver = touchReceiver;
        this.wifiReceiver = wifiReceiver;
        this.hdmiReceiver = hdmiReceiver;
        this.files = files;
        this.handler = handler;
        this.activeIndex = activeIndex;
        this.isPrimed = isPrimed;
    }

    @Override // l3.c_2
    public final Object a(Object obj) {
        m3.i_2.e((A.S_2) obj, "$this$DisposableEffect");
        // elapsedRealtime counts from boot and is not changed by wall-clock adjustments.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The listener is attached before startPlayback is called, and touchGuardMillis goes both
        // to the listener and to the start call.
        ScreensaverPlayerListener listener = new ScreensaverPlayerListener(this.videoPlayer, elapsedRealtime, this.settingsChanged, this.launcherInstalled, this.touchReceiver, this.wifiReceiver, this.hdmiReceiver, this.files, this.handler, this.activeIndex, this.isPrimed, this.touchGuardMillis);
        ((o1.C_2) this.videoPlayer).t.a(listener);
        ScreensaverComposables.startPlayback(this.videoPlayer, this.files, this.isPrimed, 0, this.touchGuardMillis);
        // The returned J.e_2 receives the same handler, player and listener instances used above,
        // with tag 1.
        return new J.e_2(this.handler, this.videoPlayer, listener, 1);
    }
}
