/*
 * Sets the view model's overlayState in one of five ways chosen by kind. Kind 0 picks
 * ControlCenter or the home page, 1 asks requestUnlock to run a kind-2 action later, 2 shows
 * HiddenApps, and 3 sets the given value. Any other kind clears the pin through AerialSettings
 * before setting the value.
 */
package app.wallpaper2;

import app.aerial.settings.AerialSettings;
import app.home.ControlCenter;
import app.home.HiddenApps;
import app.home.HomeDestination;
import app.home.HomePageState;
import app.home.LauncherViewModel;
import app.home.Wallpaper;

/** Updates the view model's overlay state; {@link #kind} selects which state is set. */
public final class StateSetterAction implements l3.a_2.ByInvoke {

   public final int kind;
   public final LauncherViewModel stateHolder;
   public final Wallpaper value;

   public StateSetterAction(LauncherViewModel stateHolder, Wallpaper value, int kind) {
      this.kind = kind;
      this.stateHolder = stateHolder;
      this.value = value;
   }

   @Override
   public Object invoke() {
      switch (kind) {
         case 0: {
            // A null value counts as not coming from the control center, so it falls back to
            // HomePageState.
            HomeDestination overlayState = value != null && value.fromControlCenter
                    ? new ControlCenter(null, 3)
                    : HomePageState.INSTANCE;

            stateHolder.overlayState.setValue(overlayState);
            break;
         }
         case 1: {
            // Nothing changes here; the overlay changes only if requestUnlock later invokes the
            // nested action.
            stateHolder.requestUnlock(
                    (kotlin.jvm.functions.Function0) new StateSetterAction(stateHolder, value, 2)
            );
            break;
         }
         case 2: {
            HomeDestination obj = new HiddenApps(value != null && value.fromControlCenter);

            stateHolder.overlayState.setValue(obj);
            break;
         }
         case 3: {

            stateHolder.overlayState.setValue(value);
            break;
         }
         default: {
            AerialSettings.setPin(null, false);

            stateHolder.overlayState.setValue(value);
            break;
         }
      }
      return base.Unit.INSTANCE;
   }
}
