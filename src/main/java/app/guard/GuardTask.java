package app.guard;

import android.os.SystemClock;
import android.util.Log;

import com.talrora.app.guard.HomeGuardService;

import java.util.Map;
import java.util.Set;

import lang.Pair;

/**
 * HomeGuardService's posted work, by kind: 0 the takeover that scheduleTakeover queues, 1 a long
 * HDMI Home press, 2 a long Home press, 3 the second look at a stock home, 4 the delayed check
 * after boot, 5 the input watch, 6 a Home press with another app in front, 7 recent apps after
 * a double Home press.
 */
public final class GuardTask implements Runnable {
    public final HomeGuardService service;
    public final int kind;

    public GuardTask(HomeGuardService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HomeGuardService service = this.service;
        boolean woke = SystemClock.elapsedRealtime() - service.lastDismissAt < 15000L;
        switch (kind) {
            case 0:
                // A forced takeover lifts any wait first.
                service.lastTakeoverAt = SystemClock.uptimeMillis();
                if (service.forceRevive) {
                    service.suppressUntil = 0L;
                }
                service.checkFrontAndRevive(service.pendingReason, woke, SystemClock.elapsedRealtime() < 180000L);
                return;
            case 1:
                // The up of a long HDMI Home press does nothing more.
                service.cecLongPressed = true;
                Log.i("AerialGuard", "HDMI Home held; CEC Home already sent");
                return;
            case 2:
                // A long Home press opens recent apps, and its up does not bring Aerial back.
                service.recentsOpened = true;
                Log.i("AerialGuard", "Home held; opening recent apps");
                service.openRecentApps();
                return;
            case 3: {
                Pair front = service.frontComponent;
                Set names = front == null ? null : (Set) ((Map) service.homeMap).get(front.first);
                if (names != null && names.contains(front.second) && SystemClock.uptimeMillis() >= service.suppressUntil) {
                    Log.i("AerialGuard", "stock home " + front.first + " still in front; bringing Aerial back");
                    service.bringAerialHome(woke);
                }
                return;
            }
            case 4:
                service.checkFrontAndRevive("delayed check after boot", false, true);
                return;
            case 5:
                service.watchCurrentInput();
                return;
            case 6:
                // No window change since Home was pressed: the stock home did not show itself.
                if (service.eventCount == service.pendingSince) {
                    Log.i("AerialGuard", "Home pressed and no window came up; bringing Aerial back");
                    service.suppressUntil = 0L;
                    service.bringAerialHome(false);
                } else {
                    service.checkFrontAndRevive("Home pressed", false, false);
                }
                return;
            default:
                service.openRecentApps();
                return;
        }
    }
}
