/*
 * Receives TV input framework callbacks for the guard service and handles every add, removal,
 * state change and update the same way. After a null check on the input id, the service recomputes
 * its flags; neither the id nor the state is passed on.
 */
package app.guard;

import android.media.tv.TvInputManager;

import com.talrora.app.guard.HomeGuardService;

import m3.Intrinsics;

public final class TvInputWatcher extends TvInputManager.TvInputCallback {
   public final HomeGuardService service;

   public TvInputWatcher(HomeGuardService service) {
      super();
      this.service = service;
   }

   @Override
   public final void onInputAdded(String inputId) {
      Intrinsics.checkNotNullParameter(inputId, "inputId");
      ForegroundChecks checks = HomeGuardService.usageChecker;
      this.service.updateServiceFlags();
   }

   @Override
   public final void onInputRemoved(String inputId) {
      Intrinsics.checkNotNullParameter(inputId, "inputId");
      ForegroundChecks checks = HomeGuardService.usageChecker;
      this.service.updateServiceFlags();
   }

   /**
    * The new state value is ignored; any state change simply triggers the same flag recomputation.
    */
   @Override
   public final void onInputStateChanged(String inputId, int state) {
      Intrinsics.checkNotNullParameter(inputId, "inputId");
      ForegroundChecks checks = HomeGuardService.usageChecker;
      this.service.updateServiceFlags();
   }

   @Override
   public final void onInputUpdated(String inputId) {
      Intrinsics.checkNotNullParameter(inputId, "inputId");
      ForegroundChecks checks = HomeGuardService.usageChecker;
      this.service.updateServiceFlags();
   }
}
