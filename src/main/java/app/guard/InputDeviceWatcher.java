/*
 * Forwards every input device add, change and removal to the guard service's detectInputDevices.
 * The device id is not passed on, so each event triggers the same detection.
 */
package app.guard;

import android.hardware.input.InputManager;

import com.talrora.app.guard.HomeGuardService;

public final class InputDeviceWatcher implements InputManager.InputDeviceListener {
   public final HomeGuardService service;

   public InputDeviceWatcher(HomeGuardService service) {
      this.service = service;
   }

   @Override
   public final void onInputDeviceAdded(int deviceId) {
      ForegroundChecks checks = HomeGuardService.usageChecker;
      this.service.detectInputDevices();
   }

   @Override
   public final void onInputDeviceChanged(int deviceId) {
      ForegroundChecks checks = HomeGuardService.usageChecker;
      this.service.detectInputDevices();
   }

   @Override
   public final void onInputDeviceRemoved(int deviceId) {
      ForegroundChecks checks = HomeGuardService.usageChecker;
      this.service.detectInputDevices();
   }
}
