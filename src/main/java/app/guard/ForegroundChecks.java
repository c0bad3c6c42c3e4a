/*
 * Decides whether a package acts as a Home launcher and which app the usage-stats log shows in
 * front, for the guard service and its helpers. isHomeLauncher checks the running service's home
 * map, then the static launcher lists, then the package manager. foregroundPackage reads the last
 * six hours of usage events and filters out this app and launchers. stopReason combines both with
 * GuardRevival's stop records to produce a reason text or null. Most platform queries are wrapped
 * so that a thrown exception becomes false or null instead of propagating.
 */
package app.guard;

import H0.ContextCompat;

import S0.Failures;

import kotlin.Result.Failure;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.main.ComposeHelperKt;

import com.talrora.app.guard.HomeGuardService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import m3.Intrinsics;

import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class ForegroundChecks {

   /**
    * The checks run in order: a package in the active service's homeMap or in launcherActivities
    * is a launcher, one in excludedLauncherPackages is not, and one in skippedLauncherPackages
    * counts only while it is the resolved default Home. Any other package is searched for among
    * the installed Home activities. result starts true and is cleared only when both searches find
    * nothing.
    */
   public static boolean isHomeLauncher(Context context, String packageName) {
      HomeGuardService active = HomeGuardService.activeInstance;
      boolean result = true;
      if (active != null) {
         Object homeMap = active.homeMap;
         if (homeMap != null && ((Map) homeMap).containsKey(packageName)) {
            return true;
         }
      }

      if (!((Map) HomeGuardService.launcherActivities).containsKey(packageName)) {
         if (HomeGuardService.excludedLauncherPackages.contains(packageName)) {
            return false;
         } else if (HomeGuardService.skippedLauncherPackages.contains(packageName)) {
            // 65536 = MATCH_DEFAULT_ONLY: the current default Home app
            ResolveInfo info = context.getPackageManager().resolveActivity((new Intent("android.intent.action.MAIN")).addCategory("android.intent.category.HOME"), 65536);
            ActivityInfo activityInfo;
            String defaultHome;
            // resolveActivity may return null or an entry without activityInfo; defaultHome then
            // stays null, and equals gives false.
            if (info != null && (activityInfo = info.activityInfo) != null) {
               defaultHome = activityInfo.packageName;
            } else {
               defaultHome = null;
            }

            return packageName.equals(defaultHome);
         } else {
            Object outcome;
            try {
               PackageManager packageManager = context.getPackageManager();
               // Pass one: a Home activity of this package counts if its resolve priority is zero
               // or more, or if its class name matches this package's entry in
               // homeActivityOverrides. A negative-priority Home activity therefore counts only
               // when it is named there.
               List<ResolveInfo> homes = packageManager.queryIntentActivities((new Intent("android.intent.action.MAIN")).addCategory("android.intent.category.HOME"), 65536);
               Intrinsics.checkNotNullExpressionValue(homes, "queryIntentActivities(...)");
               found: {
                  if (!homes.isEmpty()) {
                     for (ResolveInfo info : homes) {
                        if (Intrinsics.areEqual(info.activityInfo.packageName, packageName) && (info.priority >= 0 || Intrinsics.areEqual(info.activityInfo.name, HomeGuardService.homeActivityOverrides.get(packageName)))) {
                           break found;
                        }
                     }
                  }

                  // 64 = GET_RESOLVED_FILTER, so the declared categories can be read
                  List<ResolveInfo> launchables = packageManager.queryIntentActivities(new Intent("android.intent.action.MAIN"), 64);
                  Intrinsics.checkNotNullExpressionValue(launchables, "queryIntentActivities(...)");
                  // Pass two: any MAIN activity of the package counts if its filter declares a
                  // category starting with the HOME category plus a dot, or one ending in _HOME.
                  // SECONDARY_HOME is the one _HOME category that is skipped.
                  if (!launchables.isEmpty()) {
                     for (ResolveInfo info : launchables) {
                        if (Intrinsics.areEqual(info.activityInfo.packageName, packageName)) {
                           IntentFilter filter = info.filter;
                           if (filter != null) {
                              Iterator categories = filter.categoriesIterator();
                              if (categories != null) {
                                 for (Iterator iterator = SequencesKt.asSequence(categories).iterator(); iterator.hasNext();) {
                                    String category = (String) iterator.next();
                                    Intrinsics.checkNotNull(category);
                                    if (!StringsKt.startsWith(category, "android.intent.category.HOME.", false) && (!StringsKt.endsWith(category, "_HOME", false) || category.equals("android.intent.category.SECONDARY_HOME"))) {
                                       continue;
                                    }

                                    break found;
                                 }
                              }
                           }
                        }
                     }
                  }

                  // This line is reached only when neither pass broke out of the found block.
                  result = false;
               }

               outcome = result;
            } catch (Throwable e) {
               outcome = Failures.createFailure(e);
            }

            // An exception in either query gives false instead of propagating.
            return (Boolean) (outcome instanceof Failure ? Boolean.FALSE : outcome);
         }
      } else {
         return true;
      }
   }

   /**
    * Returns the package of the last type-1 (activity resumed) event in the past six hours. It
    * gives null when usage access is missing, when the manager or the events are unavailable, when
    * that package is this app itself, or when it is a Home launcher or a class ending in
    * .FallbackHome. Exceptions also give null.
    */
   public static String foregroundPackage(ForegroundChecks checks, Context context) {
      boolean allowed = hasUsageAccess(context);
      Object fallback = null;
      if (allowed) {
         Object result;
         try {
            long now = System.currentTimeMillis();
            UsageStatsManager usm = (UsageStatsManager) ContextCompat.getSystemService(context, UsageStatsManager.class);
            if (usm == null) {
               return null;
            }

            // usage events of the last six hours
            UsageEvents events = usm.queryEvents(now - 21600000L, now);
            if (events == null) {
               return null;
            }

            UsageEvents.Event event = new UsageEvents.Event();
            String foregroundPackage = null;
            result = null;
            String className = null;

            // Each later type-1 event overwrites the earlier ones, so only the newest survives the
            // loop.
            while(events.hasNextEvent()) {
               events.getNextEvent(event);
               if (event.getEventType() == 1) {
                  foregroundPackage = event.getPackageName();
                  result = foregroundPackage;
                  className = event.getClassName();
               }
            }

            if (result == null) {
               return null;
            }

            // When this app is in front, the answer is null; the method does not look further back
            // for an earlier package.
            if (result.equals(context.getPackageName())) {
               foregroundPackage = null;
               result = null;
            }

            if (result == null) {
               return null;
            }

            if ((className != null && StringsKt.endsWith(className, ".FallbackHome", false)) || isHomeLauncher(context, foregroundPackage)) {
               result = null;
            }
         } catch (Throwable e) {
            result = Failures.createFailure(e);
         }

         return (String) (!(result instanceof Failure) ? result : fallback);
      } else {
         return null;
      }
   }

   /**
    * Null when no service instance is running.
    */
   public static Map currentHomeMap() {
      HomeGuardService active = HomeGuardService.activeInstance;
      if (active != null) {
         return (Map) active.homeMap;
      }

      return null;
   }

   /**
    * True only when the usage-stats app op is MODE_ALLOWED (0) for this uid and package. A missing
    * AppOpsManager or an exception gives false.
    */
   public static boolean hasUsageAccess(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      Object granted;
      try {
         AppOpsManager appOps = (AppOpsManager) ContextCompat.getSystemService(context, AppOpsManager.class);
         granted = appOps != null && appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName()) == 0;
      } catch (Throwable e) {
         granted = Failures.createFailure(e);
      }

      return (Boolean) (granted instanceof Failure ? Boolean.FALSE : granted);
   }

   /**
    * Returns a reason text, or null when none applies. A known front package wins. Otherwise, if
    * GuardRevival says this app was not in front when stopped, that reason is given unless usage
    * access exists and the log holds any type-1 event. If the app was in front, only repeated
    * stops produce a reason.
    */
   public final String stopReason(Context context) {
      String front = foregroundPackage(this, context);
      if (front != null) {
         return ComposeHelperKt.concat("usage stats say ", front, " is in front");
      }

      if (!GuardRevival.wasInFrontWhenStopped(context)) {
         if (hasUsageAccess(context)) {
            boolean sawForeground;
            decided: {
               // The labelled blocks settle sawForeground: a type-1 event leaves it true, while an
               // exhausted iterator, an exception, or a missing manager or event list leaves it
               // false.
               unknown: {
                  if (hasUsageAccess(context)) {
                     Object outcome;
                     caught: {
                        try {
                           long now = System.currentTimeMillis();
                           UsageStatsManager usm = (UsageStatsManager) ContextCompat.getSystemService(context, UsageStatsManager.class);
                           if (usm != null) {
                              UsageEvents events = usm.queryEvents(now - 21600000L, now);
                              if (events != null) {
                                 UsageEvents.Event event = new UsageEvents.Event();
                                 int eventType;
                                 // This loop stops at the first type-1 event, whereas
                                 // foregroundPackage keeps the last one.
                                 do {
                                    if (!events.hasNextEvent()) {
                                       outcome = Boolean.FALSE;
                                       break caught;
                                    }

                                    events.getNextEvent(event);
                                    eventType = event.getEventType();
                                    sawForeground = true;
                                 } while (eventType != 1);

                                 break decided;
                              }
                           }

                           break unknown;
                        } catch (Throwable e) {
                           outcome = Failures.createFailure(e);
                        }
                     }

                     sawForeground = (Boolean) (outcome instanceof Failure ? Boolean.FALSE : outcome);
                     break decided;
                  }
               }

               sawForeground = false;
            }

            if (sawForeground) {
               return null;
            }
         }

         return "Aerial was not in front when stopped";
      }

      if (GuardRevival.keepsBeingStopped(context)) {
         return "keeps being stopped and the front is unknown";
      }

      return null;
   }
}
