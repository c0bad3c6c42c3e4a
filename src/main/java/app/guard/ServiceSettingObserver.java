/*
 * Content observer that, on any change, calls GuardRevival.restoreScreensaver with the guard
 * service. StateProbe kind 0 creates it on the service's main handler.
 */
package app.guard;

import android.database.ContentObserver;
import android.os.Handler;

import com.talrora.app.guard.HomeGuardService;

public final class ServiceSettingObserver extends ContentObserver {
   public final HomeGuardService service;

   public ServiceSettingObserver(HomeGuardService service, Handler handler) {
      super(handler);
      this.service = service;
   }

   @Override
   public final void onChange(boolean selfChange) {
      GuardRevival.restoreScreensaver(this.service);
   }
}
