/*
 * Content observer that passes every change to GuardRevival.onSettingsChanged for the guard
 * service. StateProbe kind 1 creates it on the main handler.
 */
package app.guard;

import android.database.ContentObserver;
import android.os.Handler;

import com.talrora.app.guard.HomeGuardService;

public final class SettingsObserver extends ContentObserver {
   public final HomeGuardService service;

   public SettingsObserver(HomeGuardService service, Handler handler) {
      super(handler);
      this.service = service;
   }

   @Override
   public final void onChange(boolean selfChange) {
      GuardRevival.onSettingsChanged(this.service);
   }
}
