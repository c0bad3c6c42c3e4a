/*
 * Handles broadcasts for the guard service, with kind choosing the handling. Kind 0 reacts to Home
 * key presses reported through a reason extra, kind 1 to the screen turning on or off, and any
 * other kind to the user unlock, which refreshes lists and flags and may take over Home. All state
 * is held on the service; the receiver only reads and writes its fields and calls its methods.
 */
package app.guard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import com.talrora.app.guard.HomeGuardService;

import java.util.Map;

import H0.ContextCompat;

import W2.Pair;

import m3.Intrinsics;

public final class GuardEventReceiver extends BroadcastReceiver {
   public final int kind;
   public final HomeGuardService service;

   public GuardEventReceiver(HomeGuardService service, int kind) {
      super();
      this.kind = kind;
      this.service = service;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      int kind = this.kind;
      String frontPackage = null;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      switch(kind) {
         case 0:
            if (Intrinsics.areEqual(intent.getStringExtra("reason"), "homekey")) {
               long now = SystemClock.uptimeMillis();
               long homeStopDelay = 1500L;
               // Presses within 1.5 s of the last takeover are ignored completely; for example,
               // lastTakeoverAt 10 000 and now 11 200 gives 1 200 < 1 500.
               if (now - service.lastTakeoverAt >= 1500L) {
                  if (service.getQuickStandbyEnabled()) {
                     long pressedAt = SystemClock.uptimeMillis();
                     // A double press is tracked only while the app is in front or was shown under
                     // a second ago. Two presses less than 600 ms apart record lastRevivalAt.
                     if (HomeGuardService.aerialInFront || pressedAt - service.lastHomeShownAt <= 1000L) {
                        if (pressedAt - service.lastCheckAt < 600L) {
                           // far in the past, so a third press does not count as another double press
                           service.lastCheckAt = -4611686018427387904L;
                           service.lastRevivalAt = pressedAt;
                           Log.i("AerialGuard", "Home pressed twice; recent apps once Aerial is back");
                        } else {
                           service.lastCheckAt = pressedAt;
                        }

                        service.lastEventAt = pressedAt;
                     }
                  }

                  Pair front = service.frontComponent;
                  if (front != null) {
                     frontPackage = (String) front.first;
                  }
                  // With another app in front, pending Home runnables are removed first so only
                  // one stays queued. It runs after 150 ms once events have been seen, otherwise
                  // after 1.5 s.
                  if (frontPackage != null && !((Map) service.homeMap).containsKey(frontPackage)) {
                     service.pendingSince = service.eventCount;
                     service.lastHomeDownAt = SystemClock.uptimeMillis();
                     service.mainHandler.removeCallbacks(service.homeDownRunnable);
                     service.mainHandler.removeCallbacks(service.homeDoubleRunnable);
                     service.mainHandler.postDelayed(service.homeDownRunnable, service.eventSeen ? 150L : homeStopDelay);
                  } else if (SystemClock.uptimeMillis() - service.lastHomeShownAt >= 1000L) {
                     Log.i("AerialGuard", "Home pressed with " + (frontPackage == null ? "an unknown app" : frontPackage) + " in front; bringing Aerial back");
                     service.suppressUntil = 0L;
                     service.bringAerialHome(false);
                  }
               }
            }

            return;
         case 1: {
            // The flag is set true by SCREEN_OFF and false by any other action delivered to this
            // kind.
            service.userUnlockedFlag = Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF");
            service.updateServiceFlags();
            if (service.userUnlockedFlag) {
               SharedPreferences system = service.getSharedPreferences("system", 0);
               Intrinsics.checkNotNullExpressionValue(system, "getSharedPreferences(...)");
               SharedPreferences.Editor editor = system.edit();
               // Stores the elapsed realtime at screen off and the wall-clock boot time (now minus
               // elapsed); for example, wall 1 000 000 ms with elapsed 400 000 ms gives boot 600
               // 000.
               long elapsed = SystemClock.elapsedRealtime();
               long boot = System.currentTimeMillis() - SystemClock.elapsedRealtime();
               editor.putLong("screen_off_elapsed", elapsed).putLong("screen_off_boot", boot);
               editor.apply();
               GuardRevival revival = GuardRevival.INSTANCE;
               if (GuardRevival.isGuardOffInStandby(service)) {
                  revival.onScreenOff(service);
               }
            } else {
               // The dismissal time recorded here feeds the ticker's 15 s recently-on window.
               service.lastDismissAt = SystemClock.elapsedRealtime();
               service.scheduleTakeover("screen on", true);
            }
            return;
         }
         default: {
            ForegroundChecks checks = HomeGuardService.usageChecker;
            service.refreshHomeLists();
            service.watchCurrentInput();
            service.updateServiceFlags();
            GuardRevival.INSTANCE.ensureGuardEnabled(service);
            String skipped = null;
            // A takeover after unlock happens only within the first 180 s since boot and with an
            // interactive screen; otherwise the reason for skipping is logged.
            if (SystemClock.elapsedRealtime() >= 180000L) {
               skipped = "outside boot window";
            } else {
               PowerManager pm = (PowerManager) ContextCompat.getSystemService(service, PowerManager.class);
               if (pm == null || !pm.isInteractive()) {
                  skipped = "screen off";
               }
            }

            if (skipped == null) {
               service.scheduleTakeover("user unlocked", true);
            } else {
               Log.i("AerialGuard", "user unlocked; not taking over Home (" + skipped + ")");
            }
            return;
         }
      }
   }
}
