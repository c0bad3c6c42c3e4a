/*
 * Supplies values for the guard service through invoke, with kind choosing the question. Kinds 0
 * and 1 build the two settings observers on the main handler. Kind 2 tells whether any
 * fallbackBlockedPackages entry is installed. Kinds 3 and 4 check for fixed packages, kind 4 only
 * above API 30. Any other kind looks for another enabled accessibility service that filters key
 * events, on API 23 and below only.
 */
package app.guard;

import H0.ContextCompat;

import S0.Failures;

import kotlin.Result.Failure;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.talrora.app.guard.HomeGuardService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import l3.Function0;

import m3.Intrinsics;

import kotlin.text.StringsKt;

public final class StateProbe implements l3.a_2.ByInvoke {
   public final int kind;
   public final HomeGuardService service;

   public StateProbe(HomeGuardService service, int kind) {
      this.kind = kind;
      this.service = service;
   }

   @Override
   public final Object invoke() {
      boolean result = false;
      HomeGuardService guard = service;

      switch(kind) {
         case 0: {
            Handler handler = guard.mainHandler;
            return new ServiceSettingObserver(guard, handler);
         }
         case 1: {
            Handler handler = guard.mainHandler;
            return new SettingsObserver(guard, handler);
         }
         case 2: {
            // A package counts as installed when getPackageInfo returns without throwing. A
            // missing package throws, becomes a Failure and moves the loop to the next name; the
            // first installed one gives true.
            List packages = HomeGuardService.fallbackBlockedPackages;
            if (packages != null && packages.isEmpty()) {
               return false;
            } else {
               Iterator iterator = packages.iterator();

               while(true) {
                  if (iterator.hasNext()) {
                     String packageName = (String) iterator.next();
                     Object packageInfo;

                     try {
                        packageInfo = guard.getPackageManager().getPackageInfo(packageName, 0);
                     } catch (Throwable e) {
                        packageInfo = Failures.createFailure(e);
                     }

                     if (packageInfo instanceof Failure) {
                        continue;
                     }

                     return true;
                  }

                  return false;
               }
            }
         }
         case 3: {
            ForegroundChecks checks = HomeGuardService.usageChecker;
            Object packageInfo;

            try {
               packageInfo = guard.getPackageManager().getPackageInfo("com.tcl.settings", 0);
            } catch (Throwable e) {
               packageInfo = Failures.createFailure(e);
            }

            return !(packageInfo instanceof Failure);
         }
         case 4: {
            ForegroundChecks checks = HomeGuardService.usageChecker;

            if (Build.VERSION.SDK_INT > 30) {
               Object packageInfo;

               try {
                  packageInfo = guard.getPackageManager().getPackageInfo("com.mitv.tvhome", 0);
               } catch (Throwable e) {
                  packageInfo = Failures.createFailure(e);
               }

               if (!(packageInfo instanceof Failure)) {
                  result = true;
               }
            }

            return result;
         }
         default: {
            ForegroundChecks checks = HomeGuardService.usageChecker;

            // On newer versions result stays false.
            if (Build.VERSION.SDK_INT <= 23) {
               ComponentName self = new ComponentName(guard, HomeGuardService.class);
               String enabled = Settings.Secure.getString(guard.getContentResolver(), "enabled_accessibility_services");
               // The secure setting is a colon-separated list of flattened component names. A null
               // setting yields one empty part, which unflattenFromString rejects.
               Iterable parts = StringsKt.split(enabled == null ? "" : enabled, new char[]{':'}, false, 0);
               ArrayList components = new ArrayList<>();
               for (String part : (Iterable<String>) parts) {
                  ComponentName component = ComponentName.unflattenFromString(part);
                  if (component != null) {
                     components.add(component);
                  }
               }

               Set enabledServices = CollectionsKt.toSet(components);
               AccessibilityManager manager = (AccessibilityManager) ContextCompat.getSystemService(guard, AccessibilityManager.class);
               List installed;
               if (manager != null) {
                  installed = manager.getInstalledAccessibilityServiceList();
               } else {
                  installed = null;
               }

               if (installed == null) {
                  installed = EmptyList.INSTANCE;
               }

               if (!installed.isEmpty()) {
                  for (AccessibilityServiceInfo info : (List<AccessibilityServiceInfo>) installed) {
                     ComponentName component = ComponentName.unflattenFromString(info.getId());
                     // This service itself is skipped; only services that are both installed and
                     // enabled are examined.
                     if (!Intrinsics.areEqual(component, self) && CollectionsKt.contains((Iterable) enabledServices, component)) {
                        // another enabled service that asks for and may filter key events
                        int flags = info.flags;
                        // A match needs FLAG_REQUEST_FILTER_KEY_EVENTS (0x20) set, DEFAULT (1)
                        // clear and CAPABILITY_CAN_REQUEST_FILTER_KEY_EVENTS (8); the first match
                        // ends the search.
                        if ((flags & 0x20) != 0 && (flags & 1) == 0 && (info.getCapabilities() & 8) != 0) {
                           result = true;
                           break;
                        }
                     }
                  }
               }
            }

            return result;
         }
      }
   }
}
