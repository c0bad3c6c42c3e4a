/*
 * Runnable posted on the guard service's main handler, with kind choosing the job. Kind 0 repeats
 * every second and, when usage stats show a stock launcher activity in front, brings the app back.
 * Any other kind repeats a volume step at the key-repeat delay until the service's deadline
 * passes. Both kinds read and write timing fields that the broadcast receiver also updates.
 */
package app.guard;

import app.diagnostics.InputSourcesKt;

import kotlin.collections.EmptySet;

import android.os.SystemClock;
import android.util.Log;
import android.view.ViewConfiguration;

import com.talrora.app.guard.HomeGuardService;

import java.util.Map;
import java.util.Set;

import W2.Pair;

import m3.Intrinsics;

public final class GuardTicker implements Runnable {
   public final int kind;
   public final HomeGuardService service;

   public GuardTicker(HomeGuardService service, int kind) {
      this.kind = kind;
      this.service = service;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      boolean recentlyOn = true;
      HomeGuardService service = this.service;

      switch (kind) {
         case 0:
            long takeoverCheckMs = 1000L;

            // The run is reposted before any checks so the 1 s cadence continues even when this
            // run does nothing; stopping it needs removeCallbacks.
            service.mainHandler.postDelayed(this, takeoverCheckMs);
            if (!service.userUnlockedFlag && GuardRevival.shouldWatchUsage(service) && SystemClock.uptimeMillis() >= service.suppressUntil) {
               Pair foreground = service.lastFrontActivity(10000L);
               if (foreground != null) {
                  Pair component = (Pair) foreground.first;
                  long seenAt = ((Number) foreground.second).longValue();
                  // Only a front activity newer than the last stock-Home sighting counts, so the
                  // same sighting is not handled twice.
                  if (seenAt > service.lastStockHomeAt) {
                     if (((Map) service.homeMap).isEmpty()) {
                        service.refreshHomeLists();
                     }

                     String packageName = (String) component.first;
                     String className = (String) component.second;
                     // the Xiaomi boot screen counts as stock Home during the first three minutes after boot
                     boolean bootLogo = Intrinsics.areEqual(packageName, "com.mitv.tvhome") && Intrinsics.areEqual(className, "com.mitv.tvhome.BootActivity")
                             && SystemClock.elapsedRealtime() < 180000L;

                     Set set = (Set) ((Map) service.homeMap).get(packageName);

                     // A package missing from homeMap is treated as having no Home classes.
                     if ((set == null ? EmptySet.INSTANCE : set).contains(className) || bootLogo) {
                        service.lastStockHomeAt = seenAt;
                        if (SystemClock.uptimeMillis() - service.lastHomeShownAt >= 1000L) {
                           Log.i("AerialGuard", "stock launcher " + packageName + " in front by usage stats; bringing Aerial back");
                           // The argument is true only within 15 s after lastDismissAt; for
                           // example, screen on at 100 s and a sighting at 110 s passes true.
                           service.bringAerialHome(SystemClock.elapsedRealtime() - service.lastDismissAt >= 15000L ? false : recentlyOn);
                        }
                     }
                  }
               }
            }

            return;
         default:
            // Once uptime passes volumeRepeatUntil, the runnable logs and stops reposting itself,
            // which ends the repetition.
            if (SystemClock.uptimeMillis() > service.volumeRepeatUntil) {
               Log.i("AerialGuard", "volume key still not up after 8 s; no more steps");
            } else {
               boolean muted = InputSourcesKt.streamMuted;
               InputSourcesKt.adjustVolume(service.volumeDirection, service, true);
               service.mainHandler.postDelayed(this, ViewConfiguration.getKeyRepeatDelay());
            }
            return;
      }
   }
}
